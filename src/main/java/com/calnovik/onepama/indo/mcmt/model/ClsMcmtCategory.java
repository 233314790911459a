/*
 * Holds one list of category strings, read back through its getter.
 */
package com.calnovik.onepama.indo.mcmt.model;

import java.util.List;

public class ClsMcmtCategory {

    public List<String> dataCategory;

    public List<String> getDataCategory() {
        return dataCategory;
    }
}
