/*
 * Request body for fetching server enums; the constructor stores both values unchecked. EnumTypes
 * is typed Object, so any list, or null, passes through as given.
 */
package com.sl.animalquarantine.bean.request;

/**
 * EnumsVersion is the version the client holds (0 = none). EnumTypes limits the answer to some
 * enum types; null asks for all of them.
 */
public class ServerEnumsRequest {
    public ServerEnumsRequest(int enumsVersion, Object enumTypes) {
        EnumsVersion = enumsVersion;
        EnumTypes = enumTypes;
    }

    int EnumsVersion;
    Object EnumTypes;

}
