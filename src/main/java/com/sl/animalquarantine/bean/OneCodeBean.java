/*
 * Mutable list item with public fields, so an adapter can flip isSelect in place. The no-argument
 * constructor leaves CodeInfo null and isSelect false.
 */
package com.sl.animalquarantine.bean;

/**
 * One ear mark in a grouped list: the code after its 12-digit group prefix, and whether it is selected.
 */
public class OneCodeBean {
    public String CodeInfo;
    public boolean isSelect;

    public OneCodeBean() {
    }

    public OneCodeBean(String codeInfo, boolean isSelect) {
        CodeInfo = codeInfo;
        this.isSelect = isSelect;
    }
}
