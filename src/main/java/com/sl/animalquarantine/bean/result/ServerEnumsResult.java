/*
 * Gives BaseResult a payload of a version number and a list of ServerEnumBean entries, both read
 * through getters only.
 */
package com.sl.animalquarantine.bean.result;

import com.sl.animalquarantine.bean.ServerEnumBean;

import java.util.List;

/**
 * ServerEnums is empty when the client already has EnumsVersion.
 */
public class ServerEnumsResult extends BaseResult<ServerEnumsResult.MyModelBean> {

    public static class MyModelBean {
        /**
         * An int, so it reads 0 when never set.
         */
        private int EnumsVersion;
        private List<ServerEnumBean> ServerEnums;

        public int getEnumsVersion() {
            return EnumsVersion;
        }

        public List<ServerEnumBean> getServerEnums() {
            return ServerEnums;
        }
    }
}
