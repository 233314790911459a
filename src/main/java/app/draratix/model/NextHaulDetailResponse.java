package app.draratix.model;

import java.util.List;

public class NextHaulDetailResponse {

    @h.k.d.u.SerializedName("status") @h.k.d.u.Expose
    public Boolean a;

    @h.k.d.u.SerializedName("remark") @h.k.d.u.Expose
    public String b;

    /**
     * Starts as null, so check it before iterating the records.
     */
    @h.k.d.u.SerializedName("data") @h.k.d.u.Expose
    public List<DraratixRecord> c = null;

}
