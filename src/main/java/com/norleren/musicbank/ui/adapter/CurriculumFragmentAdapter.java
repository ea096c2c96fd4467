/*
 * Supplies the curriculum pager's fragments and tab titles; page count and titles both come from a
 * string array read once in the constructor.
 */
package com.norleren.musicbank.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norleren.musicbank.R;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.ui.fragment.BaseCurriculumFragment;
import com.norleren.musicbank.ui.fragment.FinishedCurriculumFragment;
import com.norleren.musicbank.ui.fragment.WaitCurriculumFragment;

public class CurriculumFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles;

    public CurriculumFragmentAdapter(FragmentManager fm) {
        super(fm);
        mTitles = MusicBankApp.get().getResources().getStringArray(R.array.my_courses);

    }

    @Override
    public Fragment getItem(int position) {
        BaseCurriculumFragment fragment = null;
        // Position 0 creates a WaitCurriculumFragment and 1 a FinishedCurriculumFragment; any
        // other position leaves fragment null.
        switch (position) {
            case 0:
                fragment = new WaitCurriculumFragment();
                break;
            case 1:
                fragment = new FinishedCurriculumFragment();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // The count follows the title array, so each title index needs a matching case in getItem.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
