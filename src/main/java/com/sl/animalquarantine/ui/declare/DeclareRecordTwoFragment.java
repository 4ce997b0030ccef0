/*
 * Shows the declaration records filtered to the single status value 4, reusing
 * DeclareRecordFragment's list with that one-element filter.
 */
package com.sl.animalquarantine.ui.declare;

import java.util.Collections;

/**
 * Declarations done: 已出证.
 */
public class DeclareRecordTwoFragment extends DeclareRecordFragment {

    public DeclareRecordTwoFragment() {
        super(Collections.singletonList(4));
    }
}
