package app.nexthaul.remote.model;

/**
 * Same keys as DraratixRecord but fewer fields, and the letters differ: here c is DATESHIFT, while
 * in DraratixRecord it is DATETRANSACTION.
 */
public class HaulingItem {
    @com.google.gson.annotations.SerializedName("pid") @com.google.gson.annotations.Expose
    public String a;

    @com.google.gson.annotations.SerializedName("TruckName") @com.google.gson.annotations.Expose
    public String b;

    @com.google.gson.annotations.SerializedName("DATESHIFT") @com.google.gson.annotations.Expose
    public String c;

    @com.google.gson.annotations.SerializedName("SHIFT") @com.google.gson.annotations.Expose
    public String d;

    @com.google.gson.annotations.SerializedName("DRARATIX") @com.google.gson.annotations.Expose
    public String e;

    @com.google.gson.annotations.SerializedName("TONAGE") @com.google.gson.annotations.Expose
    public String f;

    @com.google.gson.annotations.SerializedName("COMPANY") @com.google.gson.annotations.Expose
    public String g;

    @com.google.gson.annotations.SerializedName("DISTRICT") @com.google.gson.annotations.Expose
    public String h;


}
