/*
 * Parses one page of assignment records. ResultPublic carries the error flag, Data wraps Rows, and
 * each row gives an assignment's time, count and first and last ear marks. Callers check
 * getIsError first, then walk getData().getRows(). Data and Rows are both null when the answer
 * lacks them.
 */
package com.sl.animalquarantine.bean.result;

import com.sl.animalquarantine.bean.ResultPublic;

import java.util.List;

/**
 * Answer of QueryBizDeptUsePack: one page of ear-mark assignment records.
 */
public class AssignRecordResult extends ResultPublic {
    private DataBean Data;

    /**
     * The error flag under the getter name the record callbacks use.
     */
    public boolean getIsError() {
        return isIsError();
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        /**
         * One assignment: when it was made, how many ear marks, and the first and last of them.
         */
        public static class RowsBean {
            private String UseId;
            private String CreateTime;
            /**
             * QarmarkQty keeps the answer's own key spelling, because the field names are matched
             * to the JSON keys; renaming the field leaves it at 0.
             */
            private int QarmarkQty;
            private String BeginEarmark;
            private String EndEarmark;

            public String getUseId() {
                return UseId;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public int getQarmarkQty() {
                return QarmarkQty;
            }

            public String getBeginEarmark() {
                return BeginEarmark;
            }

            public String getEndEarmark() {
                return EndEarmark;
            }
        }
    }
}
