/*
 * Generic envelope Gson fills from the JSON keys status, message, remark and data, with data typed
 * per call.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * response data class from API
 */

public class ApiResponse<T> {

    @SerializedName("status")
    public boolean status;
    @SerializedName("message")
    public String message;
    @SerializedName("remark")
    public String remark;
    @SerializedName("data")
    public T data;

}
