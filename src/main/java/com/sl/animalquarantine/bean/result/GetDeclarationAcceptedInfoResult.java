/*
 * Typed answer for one declaration's acceptance: getMyJsonModel().getMyModel() returns a
 * DeclarationAcceptedInfo whose fields are strings with getters. The nested MyJsonModelBean hides
 * BaseResult's wrapper by name but is not the wrapper Gson fills.
 */
package com.sl.animalquarantine.bean.result;

/**
 * The acceptance (受理) of a declaration: what the vet noted before quarantine, when, who declared it
 * and the vet who took it. MyJsonModelBean here only holds the model's type, named as the callers
 * spell it.
 */
public class GetDeclarationAcceptedInfoResult extends BaseResult<GetDeclarationAcceptedInfoResult.MyJsonModelBean.DeclarationAcceptedInfo> {

    public static class MyJsonModelBean {

        public static class DeclarationAcceptedInfo {
            private String PreQuarantineInfo;
            /**
             * AcceptedDate stays the answer's date string; nothing here parses it.
             */
            private String AcceptedDate;
            private String DeclarationUserName;
            /**
             * VeterinaryTel is a String, so the number's leading zeros and separators are kept.
             */
            private String VeterinaryTel;
            private String VeterinaryName;

            public String getPreQuarantineInfo() {
                return PreQuarantineInfo;
            }

            public String getAcceptedDate() {
                return AcceptedDate;
            }

            public String getDeclarationUserName() {
                return DeclarationUserName;
            }

            public String getVeterinaryTel() {
                return VeterinaryTel;
            }

            public String getVeterinaryName() {
                return VeterinaryName;
            }
        }
    }
}
