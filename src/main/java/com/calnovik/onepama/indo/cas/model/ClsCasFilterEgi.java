/*
 * Carries the EGI names that setData binds to the EGI spinner; setData shows the failed view when
 * the object or its list is null.
 */
package com.calnovik.onepama.indo.cas.model;

import java.util.List;

public class ClsCasFilterEgi {
    public List<String> dataEgi;

    public ClsCasFilterEgi() {
    }

    /**
     * Returns the field itself, so the spinner adapter built over it in setData works on this same
     * list.
     */
    public List<String> getdataEgi() {
        return this.dataEgi;
    }
}
