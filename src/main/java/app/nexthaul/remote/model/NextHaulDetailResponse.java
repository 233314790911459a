/*
 * Wraps a reply holding a status flag, a remark and a data list of DraratixRecord entries.
 */
package app.nexthaul.remote.model;

import java.util.List;

public class NextHaulDetailResponse {

    /**
     * This is a boxed Boolean left null when the key is absent, so unboxing it then throws.
     */
    @com.google.gson.annotations.SerializedName("status") @com.google.gson.annotations.Expose
    public Boolean status;

    @com.google.gson.annotations.SerializedName("remark") @com.google.gson.annotations.Expose
    public String remark;

    /**
     * Starts as null, so check it before iterating the records.
     */
    @com.google.gson.annotations.SerializedName("data") @com.google.gson.annotations.Expose
    public List<DraratixRecord> items = null;

}
