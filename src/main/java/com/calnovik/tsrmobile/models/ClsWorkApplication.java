/*
 * Holds one work-application entry that Gson parses from the category_work_application,
 * code_work_application and desc_work_application keys; the accessors pass values through
 * unchanged.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsWorkApplication {

    @SerializedName("category_work_application")
    @Expose
    public String categoryWorkApplication;
    /**
     * The code and the description arrive as separate strings, and this class does no lookup or
     * pairing between them.
     */
    @SerializedName("code_work_application")
    @Expose
    public String codeWorkApplication;
    @SerializedName("desc_work_application")
    @Expose
    public String descWorkApplication;

    /**
     * Returns null when the JSON lacked the category key.
     */
    public String getCategoryWorkApplication() {
        return categoryWorkApplication;
    }

    public String getCodeWorkApplication() {
        return codeWorkApplication;
    }

    public String getDescWorkApplication() {
        return descWorkApplication;
    }

    public void setCategoryWorkApplication(String categoryWorkApplication) {
        this.categoryWorkApplication = categoryWorkApplication;
    }

    public void setCodeWorkApplication(String codeWorkApplication) {
        this.codeWorkApplication = codeWorkApplication;
    }

    public void setDescWorkApplication(String descWorkApplication) {
        this.descWorkApplication = descWorkApplication;
    }
}
