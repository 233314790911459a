/*
 * Holds a string list, null until assigned; the getter is spelled getdataEgi.
 */
package com.calnovik.onepama.indo.vhms.model;

import java.util.List;

public class ClsVhmsFilterEgi {
    public List<String> dataEgi;

    public List<String> getdataEgi() {
        return dataEgi;
    }
}
