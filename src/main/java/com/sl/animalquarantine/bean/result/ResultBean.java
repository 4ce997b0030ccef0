/*
 * Data is typed Object, so each caller must cast or convert it to its own bean type.
 */
package com.sl.animalquarantine.bean.result;

import com.sl.animalquarantine.bean.ResultPublic;

/**
 * A second-server answer whose Data the screens read as a list of their own beans.
 */
public class ResultBean extends ResultPublic {
    private Object Data;

    public Object getData() {
        return Data;
    }
}
