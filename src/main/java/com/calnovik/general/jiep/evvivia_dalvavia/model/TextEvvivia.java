/*
 * Gson-mapped text of the pact: a status, three paragraphs and the list of points, under the same
 * JSON keys that ClsEvvivia uses. Every field is annotated with @Expose and an explicit
 * @SerializedName.
 */
package com.calnovik.general.jiep.evvivia_dalvavia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TextEvvivia {

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("paragraf1")
    @Expose
    public String paragraf1;
    @SerializedName("paragraf2")
    @Expose
    public String paragraf2;
    @SerializedName("paragraf3")
    @Expose
    public String paragraf3;
    @SerializedName("point")
    @Expose
    public List<String> point = null;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getParagraf1() {
        return paragraf1;
    }

    public void setParagraf1(String paragraf1) {
        this.paragraf1 = paragraf1;
    }

    public String getParagraf2() {
        return paragraf2;
    }

    public void setParagraf2(String paragraf2) {
        this.paragraf2 = paragraf2;
    }

    public String getParagraf3() {
        return paragraf3;
    }

    public void setParagraf3(String paragraf3) {
        this.paragraf3 = paragraf3;
    }

    public List<String> getPoint() {
        return point;
    }

    public void setPoint(List<String> point) {
        this.point = point;
    }

}
