/*
 * Handles the response listing assistance types for the declaration input screen. On success it
 * turns each type into a "code-description" spinner entry and binds the spinner. Choosing an entry
 * stores that type's code in the activity's keterangan field. Every path hides the progress view,
 * and the content view is shown unless the request failed outright.
 */
package app.gardanor.kwitansi.callback;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.gardanor.activity.InputPengajuanDeklarasi;
import com.calnovik.onepama.brcb.gardanor.model.ClsGetJenisBantuan;

import app.text.ViewUtils;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class DeklarasiJenisBantuanCallback implements Callback<List<ClsGetJenisBantuan>> {

    public final InputPengajuanDeklarasi activity;

    public DeklarasiJenisBantuanCallback(InputPengajuanDeklarasi activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsGetJenisBantuan>> call, Response<List<ClsGetJenisBantuan>> response) {
        if (response.isSuccessful()) {
            try {
                final List<ClsGetJenisBantuan> list = response.body();
                // Entries are appended to activity.items without clearing it first; for example,
                // code "B1" with description "Medis" becomes "B1-Medis".
                for (int i = 0; i < list.size(); i++) {
                    //Memasukkan nilai getter kedalam ArrayList
                    activity.items.add(list.get(i).getJnsbantu_kode() + "-" + list.get(i).getJnsbantu_desc());
                }
                activity.adapter = new ArrayAdapter<String>(activity, R.layout.item_spinner, activity.items);
                activity.adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                activity.jenisBantuanSpinner.setAdapter(activity.adapter);
                activity.jenisBantuanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        // The spinner position indexes the response list, so the two line up only
                        // while activity.items held no entries before this response; selecting
                        // position 0 stores the first type's code.
                        activity.keterangan = list.get(position).getJnsbantu_kode();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {

                    }
                });
            } catch (Exception e) {
                // A null body or any error while building the spinner is only logged; the progress
                // view is still hidden below and the content view shown.
                Log.e("Gagal Mengambi Data  :", ViewUtils.newBuilder("").append(e.toString()).toString());
            }
            activity.progressLayout.setVisibility(View.GONE);
        } else {
            // An unsuccessful HTTP status shows the failure view, and the content view below is
            // still made visible.
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
        activity.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<List<ClsGetJenisBantuan>> call, Throwable t) {
        // A transport failure leaves the content view as it was.
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
