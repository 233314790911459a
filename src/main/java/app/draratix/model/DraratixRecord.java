package app.draratix.model;

/**
 * Wire names live only in the SerializedName annotations and mix casing (pid, TruckName,
 * DATETRANSACTION). Keep them exactly as written.
 */
public class DraratixRecord {

    @h.k.d.u.SerializedName("pid") @h.k.d.u.Expose
    public String a;
    @h.k.d.u.SerializedName("TruckName") @h.k.d.u.Expose
    public String b;
    @h.k.d.u.SerializedName("DATETRANSACTION") @h.k.d.u.Expose
    public String c;
    @h.k.d.u.SerializedName("TIMETRANSACTION") @h.k.d.u.Expose
    public String d;
    @h.k.d.u.SerializedName("DATESHIFT") @h.k.d.u.Expose
    public String e;
    @h.k.d.u.SerializedName("SHIFT") @h.k.d.u.Expose
    public String f;
    @h.k.d.u.SerializedName("DRARATIX") @h.k.d.u.Expose
    public String g;
    @h.k.d.u.SerializedName("Product") @h.k.d.u.Expose
    public String h;
    @h.k.d.u.SerializedName("Source") @h.k.d.u.Expose
    public String i;
    /**
     * TONAGE, like DRARATIX and the date fields, arrives as text, so parse it before doing
     * arithmetic.
     */
    @h.k.d.u.SerializedName("TONAGE") @h.k.d.u.Expose
    public String j;
    @h.k.d.u.SerializedName("Destination") @h.k.d.u.Expose
    public String k;
    @h.k.d.u.SerializedName("COMPANY") @h.k.d.u.Expose
    public String l;
    @h.k.d.u.SerializedName("DISTRICT") @h.k.d.u.Expose
    public String m;
    @h.k.d.u.SerializedName("CreateDate") @h.k.d.u.Expose
    public String n;
}
