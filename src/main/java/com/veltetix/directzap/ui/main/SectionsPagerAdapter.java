/*
 * Supplies the main screen's pager with its two pages and their tab titles. TAB_TITLES drives both
 * the titles and getCount, so the page count and the titles can't drift apart.
 */
package com.veltetix.directzap.ui.main;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.veltetix.directzap.Fragment1;
import com.veltetix.directzap.Fragment2;
import com.veltetix.directzap.R;

/**
 * A {@link FragmentPagerAdapter} with the two tabs: 0 sends a chat ({@link Fragment1}), 1 lists
 * the chat history ({@link Fragment2}).
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Entry i is the string resource for the title of page i.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2};
    private final Context mContext;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gives a new Fragment2, so getCount alone decides how many
        // pages exist.
        return position == 0 ? new Fragment1() : new Fragment2();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 1 throws ArrayIndexOutOfBoundsException.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
