/*
 * Wraps one reply: a status flag, a title, a paragraph and a remark, beside one nested
 * ClsEvviviaCovidOmas under the "data" key, which Gson fills through that class's own annotated
 * fields. Both classes carry "title" and "paragraph" keys, and nesting keeps the two levels apart.
 */
package com.calnovik.omas.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsEvviviaCovidResultOmas {

    @SerializedName("data")
    @Expose
    public ClsEvviviaCovidOmas data;
    @SerializedName("paragraph")
    @Expose
    public String paragraph;
    @SerializedName("remark")
    @Expose
    public String remark;
    /**
     * A Boolean wrapper, so a missing "status" key leaves it null, and unboxing getStatus() into a
     * boolean then throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("title")
    @Expose
    public String title;

    public ClsEvviviaCovidOmas getData() {
        return data;
    }

    public String getParagraph() {
        return paragraph;
    }

    public String getRemark() {
        return remark;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setData(ClsEvviviaCovidOmas data) {
        this.data = data;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
