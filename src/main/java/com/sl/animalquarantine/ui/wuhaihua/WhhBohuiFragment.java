package com.sl.animalquarantine.ui.wuhaihua;

import android.support.v4.app.Fragment;

/**
 * The 已驳回 tab of 病死畜申报受理 (no content of its own).
 */
public class WhhBohuiFragment extends Fragment {
}
