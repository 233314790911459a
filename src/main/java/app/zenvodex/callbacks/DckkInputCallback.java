/*
 * Fills the DckkInput form from the server's master-data response. When a body arrives, any
 * location or unit list in it replaces its local table. Both option lists are then rebuilt from
 * local storage, so cached rows still fill them when the server leaves a list out. The user's
 * profile fields and the current date and time are also filled in. A failed call or an empty body
 * swaps the progress layout for the connection-failure layout.
 */
package app.zenvodex.callbacks;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.activity.DckkInput;
import com.calnovik.onepama.brcb.dckk.model.GetDataDetail;
import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.table.belnetra.tbl_dckk_data_unit;
import com.calnovik.onepama.table.belnetra.tbl_dckk_lokasi;

import app.util.ApiContainer;

import com.orm.SugarRecord;
import com.orm.query.Select;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DckkInputCallback implements Callback<GetDataDetail> {
    public final DckkInput dckkInput;

    public DckkInputCallback(DckkInput dckkInput) {
        this.dckkInput = dckkInput;
    }

    /**
     * Unlike onResponse, this path does not touch ApiContainer.progressDialog; it only changes the
     * two layouts.
     */
    @Override
    public void onFailure(@NonNull Call<GetDataDetail> call, @NonNull Throwable t) {
        this.dckkInput.progressLayout.setVisibility(View.GONE);
        this.dckkInput.failedConnectLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(@NonNull Call<GetDataDetail> call, @NonNull Response<GetDataDetail> response) {
        try { ApiContainer.progressDialog.dismiss(); } catch (Exception ignored) {}

        if (response.body() != null) {
            // Profile values come from the stored preferences, not from the response.
            dckkInput.nrpText.setText(this.dckkInput.preferences.getString("nrp"));
            this.dckkInput.nameText.setText(this.dckkInput.preferences.getString("name"));
            this.dckkInput.districtText.setText(this.dckkInput.preferences.getString("district"));

            List<tbl_dckk_lokasi> llokasi = response.body().getLokasi();
            List<tbl_dckk_data_unit> dataunit = response.body().getUnitdetail();

            Log.d("dilogin", "llokasi "+ llokasi);

            Log.d("dilogin", "dataunit "+ dataunit);

            // A null list leaves the cached table as it is; a non-null list, even an empty one,
            // wipes the table and saves the new rows.
            if (llokasi != null) {
                SugarRecord.deleteAll(tbl_dckk_lokasi.class);
                SugarRecord.saveInTx(llokasi);
            }
            if (dataunit != null) {
                SugarRecord.deleteAll(tbl_dckk_data_unit.class);
                SugarRecord.saveInTx(dataunit);
            }

            // Read back from the database rather than from the response, so this list reflects
            // either the fresh rows or the earlier cache.
            List<tbl_dckk_lokasi> locationList = SugarRecord.listAll(tbl_dckk_lokasi.class);

            // units of the selected type
            Select<tbl_dckk_data_unit> unitQuery = new Select<>(tbl_dckk_data_unit.class);
            // Locations are not filtered, but a unit becomes a choice only if its JENIS equals
            // dckkInput.jenis exactly.
            unitQuery.where("JENIS = ? ", new String[]{this.dckkInput.jenis});
            List<tbl_dckk_data_unit> unitList = unitQuery.list();
            Log.d("dilogin", "pesan " + unitList);

            // Clearing first keeps a repeated response from duplicating entries; every item uses
            // the same string as its text and value.
            this.dckkInput.locationItems.clear();
            for (tbl_dckk_lokasi location : locationList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(location.getLokasi());
                item.setValue(location.getLokasi());
                this.dckkInput.locationItems.add(item);
            }

            this.dckkInput.unitItems.clear();
            for (tbl_dckk_data_unit unit : unitList) {
                ClsItemGeneral item = new ClsItemGeneral();
                item.setText(unit.getUnit());
                item.setValue(unit.getUnit());
                this.dckkInput.unitItems.add(item);
            }

            // HH is a 24-hour clock, so two in the afternoon shows as 14:00.
            dckkInput.dateInput.setText(ApiContainer.formatNow("yyyy-MM-dd"));
            dckkInput.timeInput.setText(ApiContainer.formatNow("HH:mm"));


            this.dckkInput.progressLayout.setVisibility(View.GONE);
        } else {
            // Empty body: same layouts as onFailure plus an alert; the profile fields and option
            // lists keep their previous contents.
            this.dckkInput.progressLayout.setVisibility(View.GONE);
            this.dckkInput.failedConnectLayout.setVisibility(View.VISIBLE);

            ApiContainer.showAlertQuiet(this.dckkInput, "Info", "Gagal terhubung ke server !", R.drawable.ic_info);
        }
    }
}
