/*
 * Parses an ear-mark check. The error flag comes from ResultPublic, and Data lists one status per
 * checked mark; Data is null if the answer omits it.
 */
package com.sl.animalquarantine.bean.result;

import com.sl.animalquarantine.bean.ResultPublic;

import java.util.List;

/**
 * Answer of CheckEarmark: one entry per ear mark checked, with its state.
 */
public class CheckResulr extends ResultPublic {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private int Status;

        public int getStatus() {
            return Status;
        }
    }
}
