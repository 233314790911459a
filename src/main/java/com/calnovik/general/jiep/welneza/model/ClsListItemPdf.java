package com.calnovik.general.jiep.welneza.model;

/**
 * One downloadable PDF of the list: its address and three description lines (the first and third also
 * make up the saved file's name).
 */
public class ClsListItemPdf {
    public String url;
    public String description_1;
    public String description_2;
    public String description_3;

    public String getUrl() {
        return url;
    }

    public String getDescription_1() {
        return description_1;
    }

    public String getDescription_2() {
        return description_2;
    }

    public String getDescription_3() {
        return description_3;
    }
}
