/*
 * Retrofit callback for header reference data. A successful response replaces cached locations,
 * units and PIC departments in SugarRecord tables, then P2HInputHeader reloads its pick lists from
 * the database. A failure or a false status skips the cache update but still reloads, so the form
 * works from whatever was stored before.
 */
package app.p2h.inspection.listener;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.p2h.activity.P2HInputHeader;
import com.calnovik.general.model.ResponseP2H;
import com.calnovik.onepama.table.general.tbl_p2h_lokasi;
import com.calnovik.onepama.table.general.tbl_p2h_pic_dept;
import com.calnovik.onepama.table.general.tbl_p2h_unit;

import java.util.List;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class P2HHeaderCallback implements Callback<ResponseP2H> {
    public final P2HInputHeader header;

    public P2HHeaderCallback(P2HInputHeader header) {
        this.header = header;
    }

    @Override
    public void onFailure(Call<ResponseP2H> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        }catch(Exception ignored){}
        P2HInputHeader.loadItemLists(header);
    }

    @Override
    public void onResponse(Call<ResponseP2H> call, Response<ResponseP2H> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        }catch(Exception ignored){}
        // Each list is replaced only when present; a null list keeps the old rows.
        if (response.body() != null && response.body().isStatus()) {
            List<tbl_p2h_lokasi> listLocation = response.body().getListLokasi();
            List<tbl_p2h_unit> listUnit = response.body().getListUnit();
            List<tbl_p2h_pic_dept> tbl_p2h_pic_dept = response.body().getListDept();
            if(listLocation != null){
                SugarRecord.deleteAll(tbl_p2h_lokasi.class);
                SugarRecord.saveInTx(listLocation);
            }
            if(listUnit != null){
                // Units are cleared only for the header's current unit type and the district saved
                // under p2h_distrik, so units of other types or districts stay cached.
                SugarRecord.deleteAll(tbl_p2h_unit.class,
                        "JENIS = ? AND DSTRCTCODE = ?", header.jenisUnit,
                        header.prefs.getString("p2h_distrik", ""));
                SugarRecord.saveInTx(listUnit);
            }
            if(tbl_p2h_pic_dept != null){
                SugarRecord.deleteAll(com.calnovik.onepama.table.general.tbl_p2h_pic_dept.class);
                SugarRecord.saveInTx(tbl_p2h_pic_dept);
            }
        }
        P2HInputHeader.loadItemLists(header);
    }
}
