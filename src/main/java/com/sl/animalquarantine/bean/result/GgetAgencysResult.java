package com.sl.animalquarantine.bean.result;

import java.util.List;

/**
 * The agencies (veterinary stations) a certificate can be reported to. MyJsonModelBean only holds
 * MyModelBean, the callers' name for one agency.
 */
public class GgetAgencysResult extends BaseResult<List<GgetAgencysResult.MyJsonModelBean.MyModelBean>> {

    public static class MyJsonModelBean {

        public static class MyModelBean {
            private int AgencyID;
            private String AgencyName;

            public int getAgencyID() {
                return AgencyID;
            }

            public String getAgencyName() {
                return AgencyName;
            }
        }
    }
}
