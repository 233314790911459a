package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The candidate feedback answers. */
public class ClsUmpanBalikAsesiPost {
    public List<ClsUmpanBalikAsesi> data;

    public List<ClsUmpanBalikAsesi> getData() {
        return data;
    }

    public void setData(List<ClsUmpanBalikAsesi> data) {
        this.data = data;
    }
}
