/*
 * Groups one small page class per main screen section. Each extends BasePage and returns its
 * section's fragment from getFragment. Callers pick a page type and ask it for the fragment to
 * show, and no page holds state.
 */
package com.belmerix.pmd.ui.page;

import com.belmerix.pmd.ui.base.BaseFragment;
import com.belmerix.pmd.ui.module.main.biomark.BiomarkFragment;
import com.belmerix.pmd.ui.module.main.landscape_readings.LandscapeReadingsFragment;
import com.belmerix.pmd.ui.module.main.overall.OverallStatusFragment;
import com.belmerix.pmd.ui.module.main.reading.BGReadingsFragment;
import com.belmerix.pmd.ui.module.main.remark.RemarkOverallFragment;

public class PageFactory {

    public static class OverallStatusPage extends BasePage {

        @Override
        public BaseFragment getFragment() {
            // Each page delegates to its fragment's own static factory.
            return OverallStatusFragment.newInstance();
        }
    }

    public static class BGReadingsPage extends BasePage {

        @Override
        public BaseFragment getFragment() {
            return BGReadingsFragment.newInstance();
        }
    }

    public static class BiomarkPage extends BasePage {

        @Override
        public BaseFragment getFragment() {
            return BiomarkFragment.newInstance();
        }
    }

    public static class LandscapeReadingsPage extends BasePage {

        @Override
        public BaseFragment getFragment() {
            // LandscapeReadingsFragment's factory sits on its Kotlin companion object, so it is
            // reached through Companion rather than a plain static call.
            return LandscapeReadingsFragment.Companion.newInstance();

        }
    }

    public static class RemarkPage extends BasePage {

        @Override
        public BaseFragment getFragment() {
            return RemarkOverallFragment.newInstance();
        }
    }
}
