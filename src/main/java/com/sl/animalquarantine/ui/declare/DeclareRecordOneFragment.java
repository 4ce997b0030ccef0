/*
 * Passes status codes 1, 2 and 3 to DeclareRecordFragment as its request filter.
 */
package com.sl.animalquarantine.ui.declare;

import java.util.Arrays;

/**
 * Declarations in progress: 待受理, 已受理 and 已驳回.
 */
public class DeclareRecordOneFragment extends DeclareRecordFragment {

    public DeclareRecordOneFragment() {
        super(Arrays.asList(1, 2, 3));
    }
}
