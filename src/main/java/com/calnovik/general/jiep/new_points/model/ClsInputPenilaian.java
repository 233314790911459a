/*
 * Wraps one list of ClsItemCategorySelect entries behind a getter and setter with no checks; the
 * list is null until set.
 */
package com.calnovik.general.jiep.new_points.model;

import java.util.List;

public class ClsInputPenilaian {

    public List<ClsItemCategorySelect> inputPenilaian;

    public List<ClsItemCategorySelect> getInputPenilaian() {
        return inputPenilaian;
    }

    public void setInputPenilaian(List<ClsItemCategorySelect> inputPenilaian) {
        this.inputPenilaian = inputPenilaian;
    }
}
