/*
 * Typed answer for one regulatory object: the Principal string and its ID card and licence
 * numbers, all strings read through getMyJsonModel().getMyModel().
 */
package com.sl.animalquarantine.bean.result;

public class GetRegulatoryObjectResult extends BaseResult<GetRegulatoryObjectResult.MyModelBean> {

    public static class MyModelBean {
        private String Principal;
        private String IDCardNum;
        private String LicenseNum;

        public String getPrincipal() {
            return Principal;
        }

        public String getIDCardNum() {
            return IDCardNum;
        }

        public String getLicenseNum() {
            return LicenseNum;
        }
    }
}
