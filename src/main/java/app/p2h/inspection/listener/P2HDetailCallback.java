/*
 * Retrofit callback for loading inspection check items. On success it replaces the locally stored
 * items of the activity's category with the server list. On any outcome it hides the shared
 * progress dialog and has P2HInputDetail fill its details from local storage.
 */
package app.p2h.inspection.listener;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.p2h.activity.P2HInputDetail;
import com.calnovik.general.model.ResponseP2H;
import com.calnovik.onepama.table.general.tbl_p2h_pemeriksaan;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.ApiContainer;

public class P2HDetailCallback implements Callback<ResponseP2H> {
    public final P2HInputDetail detail;

    public P2HDetailCallback(P2HInputDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onFailure(Call<ResponseP2H> call, Throwable t) {
        try {
            // The shared progress dialog may be absent or already gone, so any error from
            // dismissing it is ignored.
            ApiContainer.secondaryProgress.dismiss();
        }catch(Exception ignored){}
        P2HInputDetail.fillDetails(detail);
    }

    @Override
    public void onResponse(Call<ResponseP2H> call, Response<ResponseP2H> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        }catch(Exception ignored){}
        if (response.body() != null) {
            if (response.body().isStatus()) {
                List<tbl_p2h_pemeriksaan> list = response.body().getListPemeriksaan();
                if (list != null) {
                    // Deleting only this category before saving keeps the cached items of other
                    // categories; a null list leaves the cache as it is.
                    SugarRecord.deleteAll(tbl_p2h_pemeriksaan.class,
                            "KATEGORI = ?", detail.category);
                    SugarRecord.saveInTx(list);
                }
            }
        }
        P2HInputDetail.fillDetails(detail);
    }
}
