/*
 * Gives a ViewPager2 one page for each fragment in the given list, in list order, and
 * createFragment returns the stored instance rather than building a new one.
 */
package com.belmerix.pmd.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder

class ReadingsViewPagerFragmentAdapter(fragment: Fragment, fragmentList: ArrayList<Fragment>) : FragmentStateAdapter(fragment) {
    private var arrayList = fragmentList

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun createFragment(position: Int): Fragment {
        return arrayList[position]
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }
}
