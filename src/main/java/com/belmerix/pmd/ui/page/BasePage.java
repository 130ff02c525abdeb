/*
 * Abstract page whose one job is to supply its fragment.
 */
package com.belmerix.pmd.ui.page;

import com.belmerix.pmd.ui.base.BaseFragment;

public abstract class BasePage {
    public abstract BaseFragment getFragment();
}
