/*
 * Parses the declaration list into MyModelBean rows whose three parts are greenDAO entity types.
 * One answer's declaration, farmers and ear marks therefore share the types used by the local
 * database.
 */
package com.sl.animalquarantine.bean.result;

import com.sl.animalquarantine.greendao.DeclareBean;
import com.sl.animalquarantine.greendao.EarmarkBean;
import com.sl.animalquarantine.greendao.FarmerBean;

import java.util.List;

/**
 * A page of the user's declarations, each with its farmers and ear marks.
 */
public class DeclareRecordResult extends BaseResult<List<DeclareRecordResult.MyModelBean>> {

    public static class MyModelBean {
        private DeclareBean DeclarationAnimal;
        private List<FarmerBean> DeclarationAndFarmers;
        private List<EarmarkBean> DeclarationEarmarks;

        /**
         * Besides Gson filling a row, this constructor builds one from existing entities. It keeps
         * references to the given lists, not copies.
         */
        public MyModelBean(DeclareBean declarationAnimal, List<FarmerBean> declarationAndFarmers, List<EarmarkBean> declarationEarmarks) {
            DeclarationAnimal = declarationAnimal;
            DeclarationAndFarmers = declarationAndFarmers;
            DeclarationEarmarks = declarationEarmarks;
        }

        public DeclareBean getDeclarationAnimal() {
            return DeclarationAnimal;
        }

        public List<FarmerBean> getDeclarationAndFarmers() {
            return DeclarationAndFarmers;
        }

        public List<EarmarkBean> getDeclarationEarmarks() {
            return DeclarationEarmarks;
        }
    }
}
