/*
 * Binds one entry of HaulingResponse's data list through Gson, with all eight fields held as
 * Strings taken from the keys in their SerializedName annotations.
 */
package app.nexthaul.remote.model;

/**
 * Same keys as DraratixRecord but fewer fields, and the letters differ: here c is DATESHIFT, while
 * in DraratixRecord it is DATETRANSACTION.
 */
public class HaulingItem {
    @com.google.gson.annotations.SerializedName("pid") @com.google.gson.annotations.Expose
    public String pid;

    @com.google.gson.annotations.SerializedName("TruckName") @com.google.gson.annotations.Expose
    public String truckName;

    /**
     * The field named date is filled from DATESHIFT. Copying between this type and DraratixRecord
     * by field name would therefore put a shift date into a transaction date.
     */
    @com.google.gson.annotations.SerializedName("DATESHIFT") @com.google.gson.annotations.Expose
    public String date;

    @com.google.gson.annotations.SerializedName("SHIFT") @com.google.gson.annotations.Expose
    public String shift;

    @com.google.gson.annotations.SerializedName("DRARATIX") @com.google.gson.annotations.Expose
    public String draratix;

    /**
     * TONAGE arrives as text here too, so parse it before summing.
     */
    @com.google.gson.annotations.SerializedName("TONAGE") @com.google.gson.annotations.Expose
    public String tonnage;

    @com.google.gson.annotations.SerializedName("COMPANY") @com.google.gson.annotations.Expose
    public String company;

    @com.google.gson.annotations.SerializedName("DISTRICT") @com.google.gson.annotations.Expose
    public String district;


}
