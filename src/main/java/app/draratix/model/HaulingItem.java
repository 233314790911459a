package app.draratix.model;

/**
 * Same keys as DraratixRecord but fewer fields, and the letters differ: here c is DATESHIFT, while
 * in DraratixRecord it is DATETRANSACTION.
 */
public class HaulingItem {
    @h.k.d.u.SerializedName("pid") @h.k.d.u.Expose
    public String a;

    @h.k.d.u.SerializedName("TruckName") @h.k.d.u.Expose
    public String b;

    @h.k.d.u.SerializedName("DATESHIFT") @h.k.d.u.Expose
    public String c;

    @h.k.d.u.SerializedName("SHIFT") @h.k.d.u.Expose
    public String d;

    @h.k.d.u.SerializedName("DRARATIX") @h.k.d.u.Expose
    public String e;

    @h.k.d.u.SerializedName("TONAGE") @h.k.d.u.Expose
    public String f;

    @h.k.d.u.SerializedName("COMPANY") @h.k.d.u.Expose
    public String g;

    @h.k.d.u.SerializedName("DISTRICT") @h.k.d.u.Expose
    public String h;


}
