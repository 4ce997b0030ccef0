/*
 * Passes state 3 to WhhRecordFragment, which loads and lists those reports.
 */
package com.sl.animalquarantine.ui.wuhaihua;

/**
 * The 已驳回 tab of 病死畜申报受理: the user's rejected reports.
 */
public class WhhBohuiFragment extends WhhRecordFragment {

    public WhhBohuiFragment() {
        super(3);
    }
}
