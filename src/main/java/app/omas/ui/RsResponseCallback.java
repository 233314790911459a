/*
 * Loads the hospital choices and permit types for the HRGA permit review screen. On a successful
 * reply it fills rsList with a fixed first entry followed by the names of hospitals in district
 * MTBU, binds that list to rsSpinner, appends each data_izin string to izinList and then shows the
 * content layout. A network failure shows a long toast with the error message.
 */
package app.omas.ui;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.calnovik.omas.activity.HrgaPermohonanIzinMTBUReview;
import com.calnovik.onepama.model.ClsRS;
import com.calnovik.onepama.model.ClsRsResult;
import com.calnovik.onepama.omas.R;

import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RsResponseCallback implements Callback<ClsRsResult> {
    public final HrgaPermohonanIzinMTBUReview activity;

    public RsResponseCallback(HrgaPermohonanIzinMTBUReview act) {
        this.activity = act;
    }

    @Override
    public void onFailure(Call<ClsRsResult> call, Throwable t) {
        // Tell the user the hospital list could not be loaded
        Toast.makeText(activity, "Gagal memuat data: " + t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<ClsRsResult> call, Response<ClsRsResult> response) {
        // A non-2xx reply does nothing, so the content layout keeps its current visibility.
        if (response.isSuccessful()) {
            ClsRsResult result = response.body();

            // The fixed first entry is added only when the server returns at least one hospital,
            // even if none of them is in MTBU.
            if (result.data.size() > 0) {
                activity.rsList.add("Belum/Tidak Terdaftar");
                Iterator it = result.data.iterator();
                while (it.hasNext()) {
                    ClsRS entry = (ClsRS) it.next();
                    // The district match is exact and case-sensitive; for districts MTBU, ABC,
                    // MTBU the spinner shows the fixed entry plus two names.
                    if (entry.getDistrik_rs().equals("MTBU")) {
                        activity.rsList.add(entry.getNama_rs());
                    }
                }
                activity.rsAdapter = new ArrayAdapter(activity, R.layout.temp_item_spinner3_omas, activity.rsList);
                activity.rsAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                activity.rsSpinner.setAdapter(activity.rsAdapter);
            }

            // Permit types are appended to izinList; no adapter is built for them in this
            // callback.
            if (result.data_izin.size() > 0) {
                Iterator it = result.data_izin.iterator();
                while (it.hasNext()) {
                    String izinItem = (String) it.next();
                    activity.izinList.add(izinItem);
                }
            }

            // Runs for any successful reply, even when both lists came back empty.
            activity.contentLayout.setVisibility(View.VISIBLE);
        }
    }
}
