/*
 * Handles the family member list for PengajuanTiket. With no members, it shows an error dialog,
 * sets selectionState to 0 and calls applyEmployeeMode. With members, it fills spinnerKeluargaCuti
 * with their names, hides the typed name input, prefills district and age from the first member
 * and rewrites the local tbl_r_detail_keluarga table with one row per member. The master layout
 * becomes visible before the list is checked, so the form appears in both cases.
 */
package app.talrevio.callback;

import android.view.View;
import android.widget.ArrayAdapter;

import app.util.ApiContainer;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.activity.PengajuanTiket;
import com.calnovik.onepama.aria.hrga.model.ClsKeluarga;
import com.calnovik.onepama.aria.hrga.model.ClsPenerbangan;
import com.calnovik.onepama.table.general.tbl_r_detail_keluarga;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TiketKeluargaCallback implements Callback<ClsPenerbangan> {

    public final PengajuanTiket activity;

    public TiketKeluargaCallback(PengajuanTiket activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsPenerbangan> call, Throwable t) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsPenerbangan> call, Response<ClsPenerbangan> response) {
        if(response.isSuccessful()) {
            List<ClsKeluarga> getKeluarga = response.body().getKeluarga();

            try {
                activity.masterLayout.setVisibility(View.VISIBLE);
                activity.loadingLayout.setVisibility(View.GONE);

                // selectionState is set to the member count before applyEmployeeMode runs: 0 on
                // this path, and for example 3 for three members on the other path.
                if(getKeluarga.size() < 1) {
                    ApiContainer.showErrorDialog(activity, "Anda belum menikah saat ini.");
                    activity.selectionState = getKeluarga.size();
                    activity.applyEmployeeMode();
                }else {
                    if(getKeluarga.size() > 0) {
                        // The names are collected in reply order. The spinner's positions
                        // therefore match the order of the saved rows and of getKeluarga.
                        activity.stringListY = new ArrayList<>();

                        if(getKeluarga.size() > 0) {
                            for(int i=0; i<getKeluarga.size(); i++) {
                                activity.stringListY.add(getKeluarga.get(i).nama_keluarga.toString());
                            }
                        }

                        activity.selectionState = getKeluarga.size();
                        // The typed name field is hidden in favour of the spinner, whose selected
                        // item SubmitTiketClickListener uses as the name in "Keluarga" mode.
                        activity.inputNama.setVisibility(View.GONE);

                        activity.spinnerKeluargaCuti.setVisibility(View.VISIBLE);
                        // Only the member at index 0 supplies the prefilled district and age,
                        // whatever name is later picked in the spinner.
                        activity.inputDistrik.setText(getKeluarga.get(0).dstrct_code);
                        activity.inputUmur.setText(String.valueOf(getKeluarga.get(0).umur));

                        // The table is cleared first so rows from an earlier load do not mix with
                        // this list. Each member then becomes one saved row.
                        SugarRecord.deleteAll(tbl_r_detail_keluarga.class);

                        for (int ix = 0; ix<getKeluarga.size(); ix++) {
                            tbl_r_detail_keluarga keluarga = new tbl_r_detail_keluarga();
                                  keluarga.pid_keluarga = getKeluarga.get(ix).getPid_keluarga();
                                  keluarga.nrp = getKeluarga.get(ix).getNrp();
                                  keluarga.desc_keluarga = getKeluarga.get(ix).getDesc_keluarga();
                                  keluarga.nama_keluarga = getKeluarga.get(ix).getNama_keluarga();
                                  keluarga.umur_actual = getKeluarga.get(ix).getUmur();
                                  keluarga.dstrct_code = getKeluarga.get(ix).getDstrct_code();
                                  keluarga.save();
                        }

                        SugarRecord.listAll(tbl_r_detail_keluarga.class);

                        activity.spinnerAdapterD = new ArrayAdapter(activity, R.layout.item_spinner, activity.stringListY);
                        activity.spinnerAdapterD.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        activity.spinnerKeluargaCuti.setAdapter(activity.spinnerAdapterD);
                        // getPosition returns the index of the first "-" name, or -1 when no
                        // member has that name.
                        activity.spinnerKeluargaCuti.setSelection(activity.spinnerAdapterD.getPosition("-"));

                        activity.applyEmployeeMode();
                    }
                }
            }catch (Exception e) {
                // Any exception, such as a null name, clears the partly filled local table and
                // shows the failed layout instead of the partly set up form.
                e.getMessage();
                SugarRecord.deleteAll(tbl_r_detail_keluarga.class);
                activity.masterLayout.setVisibility(View.GONE);
                activity.loadingLayout.setVisibility(View.GONE);
                activity.failedLayout.setVisibility(View.VISIBLE);
            }
        }else {
            // A failed HTTP status leaves the master layout as it was and shows the failed layout.
            activity.loadingLayout.setVisibility(View.GONE);
            activity.failedLayout.setVisibility(View.VISIBLE);
        }
    }
}
