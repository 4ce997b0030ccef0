/*
 * Passes state 1 to WhhRecordFragment, which loads and lists those reports.
 */
package com.sl.animalquarantine.ui.wuhaihua;

/**
 * The 待处理 tab of 病死畜申报受理: the user's pending reports.
 */
public class WhhDaiFragment extends WhhRecordFragment {

    public WhhDaiFragment() {
        super(1);
    }
}
