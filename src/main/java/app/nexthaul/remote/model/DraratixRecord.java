package app.nexthaul.remote.model;

/**
 * Wire names live only in the SerializedName annotations and mix casing (pid, TruckName,
 * DATETRANSACTION). Keep them exactly as written.
 */
public class DraratixRecord {

    @com.google.gson.annotations.SerializedName("pid") @com.google.gson.annotations.Expose
    public String a;
    @com.google.gson.annotations.SerializedName("TruckName") @com.google.gson.annotations.Expose
    public String b;
    @com.google.gson.annotations.SerializedName("DATETRANSACTION") @com.google.gson.annotations.Expose
    public String c;
    @com.google.gson.annotations.SerializedName("TIMETRANSACTION") @com.google.gson.annotations.Expose
    public String d;
    @com.google.gson.annotations.SerializedName("DATESHIFT") @com.google.gson.annotations.Expose
    public String e;
    @com.google.gson.annotations.SerializedName("SHIFT") @com.google.gson.annotations.Expose
    public String f;
    @com.google.gson.annotations.SerializedName("DRARATIX") @com.google.gson.annotations.Expose
    public String g;
    @com.google.gson.annotations.SerializedName("Product") @com.google.gson.annotations.Expose
    public String h;
    @com.google.gson.annotations.SerializedName("Source") @com.google.gson.annotations.Expose
    public String i;
    /**
     * TONAGE, like DRARATIX and the date fields, arrives as text, so parse it before doing
     * arithmetic.
     */
    @com.google.gson.annotations.SerializedName("TONAGE") @com.google.gson.annotations.Expose
    public String j;
    @com.google.gson.annotations.SerializedName("Destination") @com.google.gson.annotations.Expose
    public String k;
    @com.google.gson.annotations.SerializedName("COMPANY") @com.google.gson.annotations.Expose
    public String l;
    @com.google.gson.annotations.SerializedName("DISTRICT") @com.google.gson.annotations.Expose
    public String m;
    @com.google.gson.annotations.SerializedName("CreateDate") @com.google.gson.annotations.Expose
    public String n;
}
