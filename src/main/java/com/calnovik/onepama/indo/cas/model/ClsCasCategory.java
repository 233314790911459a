/*
 * Holds a list of category strings, exposed through a public field and a getter only.
 */
package com.calnovik.onepama.indo.cas.model;

import java.util.List;

public class ClsCasCategory {
    /**
     * Null until assigned, so callers must check it before iterating.
     */
    public List<String> dataCategory;

    public ClsCasCategory() {
    }

    public List<String> getDataCategory() {
        return this.dataCategory;
    }
}
