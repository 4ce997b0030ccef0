/*
 * Describes the single object a certificate query returns: BaseResult's type argument makes the
 * payload one MyModelBean, not a list. Every field is private with a getter and no setter. Values
 * therefore arrive only when something fills the object reflectively, and Java code can read them
 * but never change them. If Gson with default naming fills it, each field name, capitals included,
 * is the JSON key, so renaming a field loses that value.
 */
package com.sl.animalquarantine.bean.result;

/**
 * A certificate that can be split (分销): its animal and product, unit, production unit and the place
 * it was issued for.
 */
public class QueryQCertificateResult extends BaseResult<QueryQCertificateResult.MyJsonModelBean.MyModelBean> {

    /**
     * Has no fields of its own. It only nests MyModelBean, so the row type is named
     * QueryQCertificateResult.MyJsonModelBean.MyModelBean, as the superclass's type argument
     * spells out.
     */
    public static class MyJsonModelBean {
        /**
         * One certificate row. Numeric fields stay 0 and text fields stay null whenever the source
         * leaves them unset, so a real 0 cannot be told apart from an absent value.
         */
        public static class MyModelBean {
            private int CertificateType;
            private int QCEnterID;
            private int QCProductID;
            private int AnimalSecondType;
            private int ProductFirstType;
            private int AmountUnitType;
            /**
             * The province, city and county IDs each have a matching ...IDName text field below.
             * The two are filled independently, and nothing here checks that a name belongs to its
             * ID.
             */
            private int ProductionUnitProvinceID;
            private int ProductionUnitCityID;
            private int ProductionUnitCountyID;
            private int ProductionUnitPlaceType;
            /**
             * Held as a String, unlike the numeric province, city and county IDs beside it, so it
             * is compared and shown as text, never as a number.
             */
            private String ProductionUnitRegionCode;
            private String ObjAddress;
            private String AnimalSecondTypeName;
            private String ProductFirstTypeName;
            private String AmountUnitTypeName;
            private String ProductionUnitName;
            private String ProductionUnitProvinceIDName;
            private String ProductionUnitCityIDName;
            private String ProductionUnitCountyIDName;
            private String ProductionUnitAddress;
            private String BeginPlaceTypeName;
            /**
             * Kept as text, so this bean neither parses nor range-checks whatever it holds.
             */
            private String QuarantineFlagNum;
            private String ProductionAddress;

            public int getCertificateType() {
                return CertificateType;
            }

            public int getQCEnterID() {
                return QCEnterID;
            }

            public int getQCProductID() {
                return QCProductID;
            }

            public int getAnimalSecondType() {
                return AnimalSecondType;
            }

            public int getProductFirstType() {
                return ProductFirstType;
            }

            public int getAmountUnitType() {
                return AmountUnitType;
            }

            public int getProductionUnitProvinceID() {
                return ProductionUnitProvinceID;
            }

            public int getProductionUnitCityID() {
                return ProductionUnitCityID;
            }

            public int getProductionUnitCountyID() {
                return ProductionUnitCountyID;
            }

            public int getProductionUnitPlaceType() {
                return ProductionUnitPlaceType;
            }

            public String getProductionUnitRegionCode() {
                return ProductionUnitRegionCode;
            }

            public String getObjAddress() {
                return ObjAddress;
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

            public String getProductionUnitName() {
                return ProductionUnitName;
            }

            public String getProductionUnitProvinceIDName() {
                return ProductionUnitProvinceIDName;
            }

            public String getProductionUnitCityIDName() {
                return ProductionUnitCityIDName;
            }

            public String getProductionUnitCountyIDName() {
                return ProductionUnitCountyIDName;
            }

            public String getProductionUnitAddress() {
                return ProductionUnitAddress;
            }

            public String getBeginPlaceTypeName() {
                return BeginPlaceTypeName;
            }

            public String getQuarantineFlagNum() {
                return QuarantineFlagNum;
            }

            public String getProductionAddress() {
                return ProductionAddress;
            }
        }
    }
}
