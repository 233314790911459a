/*
 * Holds one record as Gson binds it from JSON. Each public field takes the value of the key in its
 * SerializedName annotation. Every field is a String, so a key that is absent leaves its field
 * null and no value is converted. NextHaulDetailResponse carries a list of these under its data
 * key.
 */
package app.nexthaul.remote.model;

/**
 * Wire names live only in the SerializedName annotations and mix casing (pid, TruckName,
 * DATETRANSACTION). Keep them exactly as written.
 */
public class DraratixRecord {

    /**
     * pid is the only lowercase key here, and Gson matches names case-sensitively, so a payload
     * sending PID would leave this field null.
     */
    @com.google.gson.annotations.SerializedName("pid") @com.google.gson.annotations.Expose
    public String pid;
    @com.google.gson.annotations.SerializedName("TruckName") @com.google.gson.annotations.Expose
    public String truckName;
    @com.google.gson.annotations.SerializedName("DATETRANSACTION") @com.google.gson.annotations.Expose
    public String date;
    /**
     * The transaction date and time arrive as two separate strings, so join them if one timestamp
     * is needed.
     */
    @com.google.gson.annotations.SerializedName("TIMETRANSACTION") @com.google.gson.annotations.Expose
    public String time;
    /**
     * DATESHIFT is kept apart from DATETRANSACTION, so a record holds its shift date and its
     * transaction date separately.
     */
    @com.google.gson.annotations.SerializedName("DATESHIFT") @com.google.gson.annotations.Expose
    public String dateShift;
    @com.google.gson.annotations.SerializedName("SHIFT") @com.google.gson.annotations.Expose
    public String shift;
    @com.google.gson.annotations.SerializedName("DRARATIX") @com.google.gson.annotations.Expose
    public String draratix;
    @com.google.gson.annotations.SerializedName("Product") @com.google.gson.annotations.Expose
    public String product;
    @com.google.gson.annotations.SerializedName("Source") @com.google.gson.annotations.Expose
    public String source;
    /**
     * TONAGE, like DRARATIX and the date fields, arrives as text, so parse it before doing
     * arithmetic.
     */
    @com.google.gson.annotations.SerializedName("TONAGE") @com.google.gson.annotations.Expose
    public String tonnage;
    @com.google.gson.annotations.SerializedName("Destination") @com.google.gson.annotations.Expose
    public String destination;
    @com.google.gson.annotations.SerializedName("COMPANY") @com.google.gson.annotations.Expose
    public String company;
    @com.google.gson.annotations.SerializedName("DISTRICT") @com.google.gson.annotations.Expose
    public String district;
    @com.google.gson.annotations.SerializedName("CreateDate") @com.google.gson.annotations.Expose
    public String createDate;
}
