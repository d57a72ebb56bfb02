/*
 * Shows the long text for one topic, chosen by the tab and pos extras, and raises the session
 * count on each creation; CertificateActivity requires that count to exceed 15. Banners are filled
 * from session settings, and the title extra becomes the action bar title.
 */
package com.pelsara.learnmarketing.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import com.pelsara.learnmarketing.R;
import com.pelsara.learnmarketing.common.BannerAds;
import com.pelsara.learnmarketing.common.Constant;
import com.pelsara.learnmarketing.helper.SessionManager;

/*Details Activity
 * @int :pos,--Item position within the tab's details
 * @String:tab,--Tab name
 * @String:Title
 *
 * */
public class DetailsActivity extends AppCompatActivity {
    private String tab, title;
    private int pos;
    private SessionManager sessionManager;
    private TextView txt_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // initUi must run before the text is set, and sessionManager must exist before bannerAd
        // reads it.
        initUi();
        sessionManager = new SessionManager(this);
        // The count is stored as a string, so a stored 3 becomes "4".
        sessionManager.setCount(String.valueOf(sessionManager.getCount() + 1));
        bannerAd();
        // pos defaults to 0 when absent, but tab must be present because contains is called on it.
        pos = getIntent().getIntExtra("pos", 0);
        tab = getIntent().getStringExtra("tab");
        title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Tabs are matched by substring in this order, so the first word found picks the array:
        // marketing uses tab2details, business tab4detail, features tab3details and account
        // tab1detail. For example, tab "marketing" with pos 2 shows the third entry of
        // tab2details. If nothing matches, the layout's text stays, and a pos past the array's end
        // throws.
        if (tab.contains("marketing")) {
            String[] marketings = getResources().getStringArray(R.array.tab2details);
            txt_details.setText(marketings[pos]);
        } else if (tab.contains("business")) {
            String[] business = getResources().getStringArray(R.array.tab4detail);
            txt_details.setText(business[pos]);
        } else if (tab.contains("features")) {
            String[] features = getResources().getStringArray(R.array.tab3details);
            txt_details.setText(features[pos]);
        } else if (tab.contains("account")) {
            String[] accounts = getResources().getStringArray(R.array.tab1detail);
            txt_details.setText(accounts[pos]);
        }
    }

    private void initUi() {
        txt_details = findViewById(R.id.txt_details);
    }

    private void bannerAd() {
        BannerAds bannerAds = new BannerAds(this);
        bannerAds.adMob(sessionManager.getBoolean(Constant.isAdmobBanner), sessionManager.getString(Constant.AdmobBannerId, Constant.staticAdmobBannerid), R.id.details_banner_container);
        bannerAds.ourbanner(sessionManager.getBoolean(Constant.isCustomBanner), sessionManager.getString(Constant.CustomBannerimgUrl, Constant.staticCustomImgUrl), sessionManager.getString(Constant.CustomBannerClickUrl, Constant.staticCustomClickUrl), R.id.details_bottom_banner);
        bannerAds.facebanner(sessionManager.getBoolean(Constant.isFaceBanner), sessionManager.getString(Constant.FaceBannerId, Constant.staticFaceBannerid), R.id.details_face_container);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back, and the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
