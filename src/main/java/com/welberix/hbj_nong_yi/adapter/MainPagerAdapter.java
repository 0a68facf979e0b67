/*
 * Pages through a fixed list of fragments, with one title per page. Pages are shown and hidden
 * through the fragment manager rather than removed. instantiateItem shows the fragment the base
 * class returns. destroyItem hides it without calling the base class, so a fragment leaving the
 * page window stays added and keeps its state until it is shown again.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 导航适配器
 */
@SuppressWarnings("all")
public class MainPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> mFragments;
    private String[] mTitles;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {

        super(fm);
        this.fragmentManager = fm;
        mFragments = list;
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles needs at least as many entries as the fragment list, or this throws.
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {

        // The position is stored in the fragment's arguments under the "position" key each time
        // the page is requested, so the fragment can read its own index.
        Fragment f = mFragments.get(position);
        Bundle data = new Bundle();
        data.putInt("position", position);
        f.setArguments(data);
        return f;
    }

    public List<Fragment> getFragmentList() {
        return mFragments;
    }

    /**
     * 当 Fragment 新显示时
     *
     * @param container Fragment 容器
     * @param position  当前页面位置
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    /**
     * 隐藏旧 Fragment
     *
     * @param container Fragment 容器
     * @param position  当前页面位置
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        Fragment fragment = mFragments.get(position);
        fragmentManager.beginTransaction().hide(fragment).commit();
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
