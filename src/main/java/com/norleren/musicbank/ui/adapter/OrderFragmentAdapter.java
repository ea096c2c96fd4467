/*
 * Supplies the pages of an order screen to a ViewPager. Page count and titles come from the
 * my_orders string array, read once through the application's resources, and positions 0 to 3 map
 * to AllOrdersFragment, WaitpayOrdersFragment, PaidOrdersFragment and RefundedOrdersFragment.
 */
package com.norleren.musicbank.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norleren.musicbank.R;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.ui.fragment.AllOrdersFragment;
import com.norleren.musicbank.ui.fragment.BaseOrdersFragment;
import com.norleren.musicbank.ui.fragment.PaidOrdersFragment;
import com.norleren.musicbank.ui.fragment.RefundedOrdersFragment;
import com.norleren.musicbank.ui.fragment.WaitpayOrdersFragment;

public class OrderFragmentAdapter extends FragmentPagerAdapter {
    String mTitles[];

    public OrderFragmentAdapter(FragmentManager fm) {
        super(fm);
        mTitles = MusicBankApp.get().getResources().getStringArray(R.array.my_orders);
    }

    @Override
    public Fragment getItem(int position) {
        BaseOrdersFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new AllOrdersFragment();
                break;
            case 1:
                fragment = new WaitpayOrdersFragment();
                break;
            case 2:
                fragment = new PaidOrdersFragment();
                break;
            case 3:
                fragment = new RefundedOrdersFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
