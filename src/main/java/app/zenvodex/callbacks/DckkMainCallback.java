/*
 * Loads DckkMain's unit list and question set from the server. A non-null body makes the main
 * layout visible and replaces the cached unit and question tables with any lists the server sent.
 * It then refreshes the screen's adapter from the cached unit table. A failed call or an empty
 * body swaps the progress layout for the connection-failure layout.
 */
package app.zenvodex.callbacks;

import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.activity.DckkMain;
import com.calnovik.onepama.brcb.dckk.model.GetResponData;
import com.calnovik.onepama.table.belnetra.tbl_dckk_pertanyaan;
import com.calnovik.onepama.table.belnetra.tbl_dckk_unit;

import app.util.ApiContainer;

import com.orm.SugarRecord;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DckkMainCallback implements Callback<GetResponData> {
    public final DckkMain main;

    public DckkMainCallback(DckkMain inputMain) {
        this.main = inputMain;
    }

    @Override
    public void onFailure(@NonNull Call<GetResponData> call, @NonNull Throwable t) {
        // This path leaves ApiContainer.progressDialog alone and shows no alert, unlike the
        // empty-body branch.
        this.main.lnrPrgsMaster.setVisibility(View.GONE);
        this.main.lnrFailedConnect.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(@NonNull Call<GetResponData> call, @NonNull Response<GetResponData> response) {
        try { ApiContainer.progressDialog.dismiss(); } catch (Exception ignored) { }

        if (response.body() != null) {
            this.main.layoutMain.setVisibility(View.VISIBLE);

            List<tbl_dckk_pertanyaan> listPertanyaan = response.body().getPertanyaan();
            List<tbl_dckk_unit> listUnitDckk = response.body().getUnit();

            // A null list keeps the existing cached rows; a non-null list replaces the whole
            // table, so an empty list clears it.
            if (listUnitDckk != null) {
                SugarRecord.deleteAll(tbl_dckk_unit.class);
                SugarRecord.saveInTx(listUnitDckk);
            }

            if (listPertanyaan != null) {
                SugarRecord.deleteAll(tbl_dckk_pertanyaan.class);
                SugarRecord.saveInTx(listPertanyaan);
            }

            this.main.nrpText.setText(this.main.preferences.getString("nrp"));
            this.main.nameText.setText(this.main.preferences.getString("name"));
            this.main.districtText.setText(this.main.preferences.getString("district"));

            // Units are read back from the database, so the screen shows the cached units when the
            // server omitted them; questions are only stored, not displayed here.
            List<tbl_dckk_unit> targetUnitDckk = SugarRecord.listAll(tbl_dckk_unit.class);
            // unitList is cleared and refilled in place rather than reassigned, then
            // notifyDataSetChanged redraws the adapter.
            this.main.unitList.clear();
            this.main.unitList.addAll(targetUnitDckk);

            this.main.adapter.notifyDataSetChanged();

            this.main.lnrPrgsMaster.setVisibility(View.GONE);
        } else {
            this.main.lnrPrgsMaster.setVisibility(View.GONE);
            this.main.lnrFailedConnect.setVisibility(View.VISIBLE);

            ApiContainer.showAlertQuiet(this.main, "Info", "Gagal terhubung ke server !", R.drawable.ic_info);
        }
    }
}
