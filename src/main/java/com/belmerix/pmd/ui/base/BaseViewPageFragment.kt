package com.belmerix.pmd.ui.base

/**
 * A fragment shown as one page of a view pager (ContentViewPagerAdapter).
 */
abstract class BaseViewPageFragment : BaseFragment()
