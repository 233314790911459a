/*
 * Gson model for a hauling response: "status", "remark" and "data" map onto the three fields, and
 * items stays null when "data" is absent.
 */
package app.nexthaul.remote.model;

import java.util.List;

public class HaulingResponse {
    @com.google.gson.annotations.SerializedName("status") @com.google.gson.annotations.Expose
    public Boolean status;

    @com.google.gson.annotations.SerializedName("remark") @com.google.gson.annotations.Expose
    public String remark;

    @com.google.gson.annotations.SerializedName("data") @com.google.gson.annotations.Expose
    public List<HaulingItem> items = null;

}
