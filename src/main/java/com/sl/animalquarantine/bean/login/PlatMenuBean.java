/*
 * Carries the menu list for one object type: a list of menu entries plus the type they belong to.
 * Each entry records its own ID, a parent ID, a sort value, a title, a URI and extra content.
 * Nothing here orders or nests the entries.
 */
package com.sl.animalquarantine.bean.login;

import java.util.List;

public class PlatMenuBean {
    private List<ObjMenusBean> ObjMenus;

    private int ObjType;

    public List<ObjMenusBean> getObjMenus() {
        return ObjMenus;
    }

    public int getObjType() {
        return ObjType;
    }

    public void setObjMenus(List<ObjMenusBean> ObjMenus) {
        this.ObjMenus = ObjMenus;
    }

    public void setObjType(int ObjType) {
        this.ObjType = ObjType;
    }

    /**
     * Static, so entries can be created without an outer PlatMenuBean. Its fields are public, so
     * the getters and setters are not the only way to read or change them.
     */
    public static class ObjMenusBean {
        public String ExContent;
        public int MenuID;
        public int ParentID;
        public int Sort;
        public String Title;
        public String Uri;

        public String getExContent() {
            return ExContent;
        }

        public int getMenuID() {
            return MenuID;
        }

        public int getParentID() {
            return ParentID;
        }

        public int getSort() {
            return Sort;
        }

        public String getTitle() {
            return Title;
        }

        public String getUri() {
            return Uri;
        }

        public void setExContent(String ExContent) {
            this.ExContent = ExContent;
        }

        public void setMenuID(int MenuID) {
            this.MenuID = MenuID;
        }

        public void setParentID(int ParentID) {
            this.ParentID = ParentID;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setUri(String Uri) {
            this.Uri = Uri;
        }
    }
}
