/*
 * Parses the splittable certificates into rows read through getters. Each row identifies a
 * certificate by guid, numeric id and code, gives display names for its animal, product and unit,
 * and gives the amount still left.
 */
package com.sl.animalquarantine.bean.result;

import java.util.List;

/**
 * The certificates the user received that can still be split (分销), with the amount left.
 */
public class NeedBeenSplitCertificatesResult extends BaseResult<List<NeedBeenSplitCertificatesResult.MyModelBean>> {

    public static class MyModelBean {
        private String QCGuid;
        /**
         * QCGuid, QCID and QCCode are three separate identifiers of one certificate; nothing here
         * links or checks them.
         */
        private int QCID;
        private String QCCode;
        private int CertificateType;
        private String AnimalSecondTypeName;
        private String ProductFirstTypeName;
        private String AmountUnitTypeName;
        /**
         * Amount is a double, so fractional amounts such as 12.5 in the named unit are kept.
         */
        private double Amount;

        public String getQCGuid() {
            return QCGuid;
        }

        public int getQCID() {
            return QCID;
        }

        public String getQCCode() {
            return QCCode;
        }

        public int getCertificateType() {
            return CertificateType;
        }

        public String getAnimalSecondTypeName() {
            return AnimalSecondTypeName;
        }

        public String getProductFirstTypeName() {
            return ProductFirstTypeName;
        }

        public String getAmountUnitTypeName() {
            return AmountUnitTypeName;
        }

        public double getAmount() {
            return Amount;
        }
    }
}
