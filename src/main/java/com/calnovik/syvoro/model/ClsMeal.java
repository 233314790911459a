package com.calnovik.syvoro.model;

import java.util.List;

/**
 * The menus of one day (getListMeal), per meal: each entry names the food and where it is served
 * (LOKASI_MEALS, "Mess" or "Office/Tambang").
 */
public class ClsMeal extends BaseReturn {
    public List<ClsMealDetail> dataBreakfast;
    public List<ClsMealDetail> dataLunch;
    public List<ClsMealDetail> dataDinner;

    public List<ClsMealDetail> getDataBreakfast() {
        return dataBreakfast;
    }

    public List<ClsMealDetail> getDataLunch() {
        return dataLunch;
    }

    public List<ClsMealDetail> getDataDinner() {
        return dataDinner;
    }

    public static class ClsMealDetail {
        public String LOKASI_MEALS;
        public String NAMA_MAKANAN;
    }
}
