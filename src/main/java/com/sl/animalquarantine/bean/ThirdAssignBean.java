/*
 * Request body set in a single constructor call and never changed afterwards; it has no getters.
 */
package com.sl.animalquarantine.bean;

import java.util.List;

/**
 * Body of ThirdAssign: ear marks of a source farm's pack handed to a feed record.
 */
public class ThirdAssignBean {
    private String Code;
    /**
     * An int here, although FpdRecordBean carries FeedRecordId as a string, so the caller must
     * convert it.
     */
    private int FeedRecordId;
    private String PolicyId;
    private String Pack;
    private String Box;
    /**
     * Each ear mark as a number, for example one piece of QuareEarmarkBean's comma-joined Earmark
     * string parsed as a long.
     */
    private List<Long> Earmarks;

    public ThirdAssignBean(String code, int feedRecordId, String policyId, String pack, String box, List<Long> earmarks) {
        Code = code;
        FeedRecordId = feedRecordId;
        PolicyId = policyId;
        Pack = pack;
        Box = box;
        Earmarks = earmarks;
    }
}
