/*
 * Translates between the server's numeric enum values and their display texts, and supplies fixed
 * period and disinfectant pick lists. Enum lookups read the "ServerEnums" list from the store
 * again on every call, so a dictionary saved by saveServerEnums is used from the next lookup on.
 * Period helpers use local lists instead: some match by id, others by position counted from 1.
 */
package com.sl.animalquarantine.base;

import com.sl.animalquarantine.bean.CommonBean;
import com.sl.animalquarantine.bean.EnumTextArrayBean;
import com.sl.animalquarantine.bean.ServerEnumBean;
import com.sl.animalquarantine.util.SpHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Texts of the server's enum values (type 290 = object type, 610 = use, 620 = transport ...).
 * The dictionary lives in the store under "ServerEnums", its version under "EnumsVersion".
 */
public class DictionaryUtil {

    /**
     * The entries a picker offers before and after the dictionary's own: nothing chosen, another one.
     */
    public static final String DEFAULT_OPTION = "请选择";
    /**
     * This text is the same as the last entry of getDisinfectionList, so comparing a choice with
     * it tells when the user must type their own value.
     */
    public static final String OTHER_OPTION = "其他";

    /**
     * Replaces the stored dictionary with the one the server sent.
     */
    public static void saveServerEnums(int enumsVersion, List<ServerEnumBean> serverEnums) {
        SpHelper spHelper = SpHelper.getInstance(MyApplication.getContext());
        // The old list is overwritten as a whole; no entries are merged from the previous
        // dictionary.
        spHelper.putList("ServerEnums", serverEnums);
        spHelper.put("EnumsVersion", enumsVersion);
    }

    /**
     * The text of value in the enum of the given type, "" when the dictionary lacks it.
     */
    public static String getEnumText(int value, int type) {
        List<ServerEnumBean> serverEnums = SpHelper.getInstance(MyApplication.getContext()).getList("ServerEnums", ServerEnumBean.class);
        // Keeps searching later entries of the same type when the first one lacks the value. For
        // example, value 3 of type 610 gives its text if any type-610 entry holds 3, and ""
        // otherwise.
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

    /**
     * The values of the enum of the given type, in the server's order; empty if the dictionary lacks it.
     */
    public static List<EnumTextArrayBean> getEnumList(int type) {
        for (ServerEnumBean serverEnum : SpHelper.getInstance(MyApplication.getContext()).getList("ServerEnums", ServerEnumBean.class)) {
            if (serverEnum.getEnumType() == type && serverEnum.getEnumTextArray() != null) {
                // Returns the first entry of that type that has an array; later entries of the
                // same type are ignored. The list handed back is the one read from the store.
                return serverEnum.getEnumTextArray();
            }
        }
        return new ArrayList<>();
    }

    /**
     * The value whose text this is in the enum of the given type, 0 if none.
     */
    public static int getEnumValue(String text, int type) {
        for (EnumTextArrayBean bean : getEnumList(type)) {
            // Text must match exactly and the first match wins. DEFAULT_OPTION gives 0 unless the
            // dictionary itself holds that text.
            if (bean.getText().equals(text)) {
                return bean.getValue();
            }
        }
        return 0;
    }

    /**
     * How long a certificate stays valid (cross-province transport); bees have their own periods.
     */
    public static List<CommonBean> getValidityPeriods() {
        // Each id equals its day count, so "3天" maps to 3. Arrays.asList makes a fixed-size list,
        // so callers cannot add entries to it.
        return Arrays.asList(new CommonBean("1天", 1), new CommonBean("2天", 2), new CommonBean("3天", 3),
                new CommonBean("4天", 4), new CommonBean("5天", 5), new CommonBean("6天", 6), new CommonBean("7天", 7));
    }

    public static List<CommonBean> getBeeValidityPeriods() {
        // Ids are 10, 20 and 30, again equal to the day counts.
        return Arrays.asList(new CommonBean("10天", 10), new CommonBean("20天", 20), new CommonBean("30天", 30));
    }

    /**
     * An unknown name gives 0, so "8天" gives 0.
     */
    public static int getValidityPeriodType(String name) {
        return periodValue(getValidityPeriods(), name);
    }

    public static int getBeeValidityPeriodType(String name) {
        return periodValue(getBeeValidityPeriods(), name);
    }

    /**
     * An unknown value gives "", so 15 gives "".
     */
    public static String getValidityPeriodText(int value) {
        return periodName(getValidityPeriods(), value);
    }

    public static String getBeeValidityPeriodText(int value) {
        return periodName(getBeeValidityPeriods(), value);
    }

    /**
     * The periods 分销申请 offers (壹天..柒天, bees 壹月..陆月); a period's value is its place, from 1.
     */
    private static final List<String> DAY_PERIODS = Arrays.asList("壹天", "贰天", "叁天", "肆天", "伍天", "陆天", "柒天");
    private static final List<String> MONTH_PERIODS = Arrays.asList("壹月", "贰月", "叁月", "肆月", "伍月", "陆月");

    public static int getDayPeriodValue(String text) {
        // indexOf returns -1 for unknown text, so the result is 0. "叁天" sits at index 2 and gives
        // 3.
        return DAY_PERIODS.indexOf(text) + 1;
    }

    public static int getMonthPeriodValue(String text) {
        return MONTH_PERIODS.indexOf(text) + 1;
    }

    public static String getDayPeriodText(int value) {
        // The bounds check keeps 0, negative values and 8 from indexing the list; those give "".
        return value >= 1 && value <= DAY_PERIODS.size() ? DAY_PERIODS.get(value - 1) : "";
    }

    public static String getMonthPeriodText(int value) {
        // "陆月" gives 6 and "壹月" gives 1; value 7 gives "".
        return value >= 1 && value <= MONTH_PERIODS.size() ? MONTH_PERIODS.get(value - 1) : "";
    }

    private static int periodValue(List<CommonBean> periods, String name) {
        // Returns the id of the first exact name match; periodName below does the reverse lookup
        // by id.
        for (CommonBean period : periods) {
            if (period.getName().equals(name)) {
                return period.getId();
            }
        }
        return 0;
    }

    private static String periodName(List<CommonBean> periods, int value) {
        for (CommonBean period : periods) {
            if (period.getId() == value) {
                return period.getName();
            }
        }
        return "";
    }

    /**
     * The usual disinfectants; the last entry lets the user type one.
     */
    public static List<String> getDisinfectionList() {
        // A fixed-size list built on every call; its last entry equals OTHER_OPTION.
        return Arrays.asList("过氧乙酸", "漂白粉", "二氧化氯", "戊二醛", "其他");
    }
}
