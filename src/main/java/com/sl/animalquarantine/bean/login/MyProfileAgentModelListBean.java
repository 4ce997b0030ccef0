/*
 * Holds one agent entry: its name, phone, status and owning profile object; only the name, phone
 * and parent have getters.
 */
package com.sl.animalquarantine.bean.login;

public class MyProfileAgentModelListBean {
    private int AgentID;
    private String AgentName;
    private MySSOUserProfileModelBean ParentObj;
    private int Status;
    private String Phone;

    public String getAgentName() {
        return AgentName;
    }

    public MySSOUserProfileModelBean getParentObj() {
        return ParentObj;
    }

    public String getPhone() {
        return Phone;
    }
}
