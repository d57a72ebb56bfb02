/*
 * Supplies four ViewPager tabs, mapping positions 0 to 3 to the Account, Marketing, Features and
 * Business fragments, with titles in the same order. getItem builds a new fragment on each call,
 * and FragmentPagerAdapter keeps the fragments it has created in the FragmentManager.
 */
package com.pelsara.learnmarketing.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelsara.learnmarketing.fragment.AccountFragment;
import com.pelsara.learnmarketing.fragment.BusinessFragment;
import com.pelsara.learnmarketing.fragment.FeaturesFragment;
import com.pelsara.learnmarketing.fragment.MarketingFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new AccountFragment();
            case 1:
                return new MarketingFragment();

            case 2:
                return new FeaturesFragment();

            case 3:
                return new BusinessFragment();

            // Out-of-range positions fall back to Account, matching the title default below.
            default:
                return new AccountFragment();
        }
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in both switches; positions at or past this are never
        // requested.
        return 4;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Account";
            case 1:
                return "Marketing";

            case 2:
                return "Features";

            case 3:
                return "Business";

            default:
                return "Account";
        }
    }
}
