package com.sl.animalquarantine.base;

import com.sl.animalquarantine.bean.EnumTextArrayBean;
import com.sl.animalquarantine.bean.ServerEnumBean;
import com.sl.animalquarantine.util.SpHelper;

import java.util.List;

/**
 * Texts of the server's enum values (type 290 = object type, 610 = use, 620 = transport ...).
 * The dictionary lives in the store under "ServerEnums", its version under "EnumsVersion".
 */
public class DictionaryUtil {

    /**
     * Replaces the stored dictionary with the one the server sent.
     */
    public static void saveServerEnums(int enumsVersion, List<ServerEnumBean> serverEnums) {
        SpHelper spHelper = SpHelper.getInstance(MyApplication.getContext());
        spHelper.putList("ServerEnums", serverEnums);
        spHelper.put("EnumsVersion", enumsVersion);
    }

    /**
     * The text of value in the enum of the given type, "" when the dictionary lacks it.
     */
    public static String getName(int value, int type) {
        List<ServerEnumBean> serverEnums = SpHelper.getInstance(MyApplication.getContext()).getList("ServerEnums", ServerEnumBean.class);
        for (ServerEnumBean serverEnum : serverEnums) {
            if (serverEnum.getEnumType() == type && serverEnum.getEnumTextArray() != null) {
                for (EnumTextArrayBean bean : serverEnum.getEnumTextArray()) {
                    if (bean.getValue() == value) {
                        return bean.getText();
                    }
                }
            }
        }
        return "";
    }
}
