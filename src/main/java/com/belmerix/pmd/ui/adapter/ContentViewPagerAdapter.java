/*
 * Serves a ready-made list of page fragments to a ViewPager, one page per entry.
 */
package com.belmerix.pmd.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belmerix.pmd.ui.base.BaseViewPageFragment;

import java.util.List;

/**
 * Adapter for Content View Pager
 */
public class ContentViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<BaseViewPageFragment> baseFragmentList;

    public ContentViewPagerAdapter(@NonNull FragmentManager fm, List<BaseViewPageFragment> baseFragmentList) {
        super(fm);
        this.baseFragmentList = baseFragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // Returns the stored instance rather than building one, so if FragmentStatePagerAdapter
        // asks again after destroying a page, the same fragment object is reused.
        return baseFragmentList.get(i);
    }

    @Override
    public int getCount() {
        return baseFragmentList.size();
    }
}
