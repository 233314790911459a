/*
 * Holds one environment condition as a code, a description and a category, each mapped by Gson to
 * the JSON key named in its annotation. The getters and setters only read and write the public
 * fields.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsEnvironmentCondition {
    @SerializedName("code_enviro_condition")
    @Expose
    public String codeEnviroCondition;
    @SerializedName("desc_enviro_condition")
    @Expose
    public String descEnviroCondition;
    /**
     * A third value beyond the code and description, taken from category_enviro_condition; Gson
     * leaves it null when the JSON lacks that key, so callers grouping by it must handle null.
     */
    @SerializedName("category_enviro_condition")
    @Expose
    public String categoryEnviroCondition;

    public String getCategoryEnviroCondition() {
        return categoryEnviroCondition;
    }

    public String getCodeEnviroCondition() {
        return codeEnviroCondition;
    }

    public String getDescEnviroCondition() {
        return descEnviroCondition;
    }

    public void setCategoryEnviroCondition(String categoryEnviroCondition) {
        this.categoryEnviroCondition = categoryEnviroCondition;
    }

    public void setCodeEnviroCondition(String codeEnviroCondition) {
        this.codeEnviroCondition = codeEnviroCondition;
    }

    public void setDescEnviroCondition(String descEnviroCondition) {
        this.descEnviroCondition = descEnviroCondition;
    }
}
