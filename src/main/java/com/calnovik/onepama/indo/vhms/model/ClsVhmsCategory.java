/*
 * Holds a list of category strings, null until the public field is assigned.
 */
package com.calnovik.onepama.indo.vhms.model;

import java.util.List;

public class ClsVhmsCategory {
    public List<String> dataCategory;

    public List<String> getDataCategory() {
        return dataCategory;
    }
}
