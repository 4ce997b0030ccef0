/*
 * Describes the calling user and device: login name, user name, device ID or MAC, and version
 * number. It is the user part that BaseBean carries alongside a request model.
 */
package com.sl.animalquarantine.bean.request;

public class MyApiUserModelBean {

    private String LoginName;
    private String UserName;
    private String DeviceIDOrMAC;
    private String VersionNum;

    /**
     * No user: the calls that need none (GetCargoTypes) send it empty.
     */
    public MyApiUserModelBean() {
    }

    /**
     * Fills all four fields at once. With the empty constructor, every field stays null until its
     * setter is called.
     */
    public MyApiUserModelBean(String loginName, String userName, String deviceIDOrMAC, String versionNum) {
        LoginName = loginName;
        UserName = userName;
        DeviceIDOrMAC = deviceIDOrMAC;
        VersionNum = versionNum;
    }

    public String getDeviceIDOrMAC() {
        return DeviceIDOrMAC;
    }

    public String getLoginName() {
        return LoginName;
    }

    public String getUserName() {
        return UserName;
    }

    public String getVersionNum() {
        return VersionNum;
    }

    public void setDeviceIDOrMAC(String DeviceIDOrMAC) {
        this.DeviceIDOrMAC = DeviceIDOrMAC;
    }

    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setVersionNum(String VersionNum) {
        this.VersionNum = VersionNum;
    }
}
