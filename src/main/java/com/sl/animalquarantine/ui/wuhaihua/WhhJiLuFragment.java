/*
 * Passes state 2 to WhhRecordFragment, which loads and lists those reports.
 */
package com.sl.animalquarantine.ui.wuhaihua;

/**
 * The 已处理 tab of 病死畜申报受理: the user's processed reports.
 */
public class WhhJiLuFragment extends WhhRecordFragment {

    public WhhJiLuFragment() {
        super(2);
    }
}
