/*
 * Robolectric tests of the lesson lists on the course tabs. Tapping a lesson opens its detail
 * screen, with the title and text taken at the same position from the tab's string arrays, counts
 * one read in SessionManager, and moves the interstitial rotation kept in the static
 * Constant.adstype.
 */
package com.pelsara.learnmarketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelsara.learnmarketing.activity.DetailsActivity;
import com.pelsara.learnmarketing.activity.MainActivity;
import com.pelsara.learnmarketing.common.Constant;
import com.pelsara.learnmarketing.helper.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    @Test
    public void tappingALessonOpensItsDetailAndCountsTheRead() throws Exception {
        StartApp.serve();
        MainActivity main = StartApp.toMain();
        SessionManager session = new SessionManager(main);
        // Tab index 1 pairs with tab2title and tab2details, because the arrays are numbered from 1
        // and the tabs from 0.
        RecyclerView list = MainActivityTest.list(main, 1);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppCompatActivity details = (AppCompatActivity) StartApp.follow(main);
        assertEquals(DetailsActivity.class, details.getClass());
        assertEquals(main.getResources().getStringArray(R.array.tab2details)[2],
                ((TextView) details.findViewById(R.id.txt_details)).getText().toString());
        assertEquals(main.getResources().getStringArray(R.array.tab2title)[2],
                details.getSupportActionBar().getTitle().toString());
        // The count starts at 0 in each test's fresh application, so one tap makes it 1.
        assertEquals(1, session.getCount());

        // The action bar's home item closes the detail screen.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }

    @Test
    public void lessonTapsAdvanceTheInterstitialRotation() throws Exception {
        StartApp.serve("intersAds=true");
        MainActivity main = StartApp.toMain();
        RecyclerView list = MainActivityTest.list(main, 0);
        // adstype is static and shared, so it is set first. From admob, the next two taps move it
        // to none and then to face.
        Constant.adstype = "admob";
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("none", Constant.adstype);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("face", Constant.adstype);
    }
}
