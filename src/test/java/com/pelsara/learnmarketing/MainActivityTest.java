/*
 * Robolectric tests of the course tabs screen. Each of the four tabs lists the titles from its
 * string array in order. A promo dialog and the app's own bottom banner, when switched on by
 * remote settings, each open their link. Back asks for confirmation before the screen finishes.
 * list() is shared with LessonTest.
 */
package com.pelsara.learnmarketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelsara.learnmarketing.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Both arrays are in tab order and share indexes: LISTS[i] is the list shown by tab i, and
     * TITLES[i] holds the titles it must show.
     */
    static final int[] LISTS = {R.id.accountView, R.id.MarketingView, R.id.featureView, R.id.businessView};
    static final int[] TITLES = {R.array.tab1title, R.array.tab2title, R.array.tab3title, R.array.tab4title};

    /**
     * Shows the tab, as a tap on it does, and returns its lesson list.
     */
    static RecyclerView list(MainActivity main, int tab) {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(tab);
        // Lets the page change and the list's layout run before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(LISTS[tab]);
    }

    static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabListsItsLessonTitles() throws Exception {
        StartApp.serve();
        MainActivity main = StartApp.toMain();
        for (int tab = 0; tab < LISTS.length; tab++) {
            RecyclerView list = list(main, tab);
            String[] titles = main.getResources().getStringArray(TITLES[tab]);
            assertEquals(titles.length, list.getAdapter().getItemCount());
            for (int i = 0; i < titles.length; i++) {
                // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
                // this check needs every title of a tab to fit on screen.
                TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_title);
                assertEquals(titles[i], title.getText().toString());
            }
        }
    }

    @Test
    public void promoDialogAndOwnBannerOpenTheirUrls() throws Exception {
        // The banner image is given as an absolute path to the launcher icon in the source tree.
        String image = new File("src/main/res/mipmap-mdpi/ic_launcher.png").getAbsolutePath();
        // enable switches on the promo dialog and custom_banner switches on the bottom banner. The
        // dialog's texts and links are not among the overrides.
        StartApp.serve("enable=true", "custom_banner=true", "custom_bannerImage=" + image);
        MainActivity main = StartApp.toMain();
        AlertDialog promo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Try our other course", text(promo, android.support.v7.appcompat.R.id.alertTitle));
        assertEquals("A new course is out now.", text(promo, android.R.id.message));
        assertEquals("Open", promo.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Later", promo.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        promo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/course", open.getDataString());

        // The banner shows only because custom_banner is true, and its link differs from the
        // promo's.
        View banner = main.findViewById(R.id.mainbottom_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/", open.getDataString());
    }

    @Test
    public void backAsksBeforeExit() throws Exception {
        StartApp.serve();
        MainActivity main = StartApp.toMain();
        // Back shows an exit dialog, and its positive button is what finishes the screen.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Really Exit?", text(exit, android.support.v7.appcompat.R.id.alertTitle));
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
