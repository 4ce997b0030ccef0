/*
 * Asks for a page of declaration records created by one user, filtered by a list of status codes.
 */
package com.sl.animalquarantine.bean.request;

import com.sl.animalquarantine.util.ToastUtil;

import java.util.List;

public class DeclareRecordRequest {
    private int CreateUserID;
    private int DeclarationPersonType;
    private int pageSize;
    private int pageNumber;
    private List<Integer> StatusList;

    /**
     * Takes the page size before the page number.
     */
    public DeclareRecordRequest(int createUserID, int pageSize, int pageNumber, List<Integer> statusList) {
        CreateUserID = createUserID;
        // Chosen from the running package name: 30 when it equals com.sl.animalquarantine, 20 for
        // any other. It is read once here and has no setter, so it cannot change afterwards.
        DeclarationPersonType = ToastUtil.getPackageName().equals("com.sl.animalquarantine") ? 30 : 20;

        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        StatusList = statusList;
    }

    public int getCreateUserID() {
        return CreateUserID;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<Integer> getStatusList() {
        return StatusList;
    }

    public void setCreateUserID(int CreateUserID) {
        this.CreateUserID = CreateUserID;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatusList(List<Integer> StatusList) {
        this.StatusList = StatusList;
    }
}
