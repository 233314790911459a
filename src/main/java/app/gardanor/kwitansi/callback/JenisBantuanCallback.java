/*
 * Fills the help-type spinner on InputKwitansi from a list response. Each entry's label is its
 * code and description joined by a hyphen, and choosing an entry stores its code in
 * jenisBantuanKode. Progress is hidden on every path, and the master layout is shown after any
 * HTTP response but not after a network failure.
 */
package app.gardanor.kwitansi.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.gardanor.activity.InputKwitansi;
import com.calnovik.onepama.brcb.gardanor.model.ClsGetJenisBantuan;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JenisBantuanCallback implements Callback<List<ClsGetJenisBantuan>> {
    public final InputKwitansi activity;

    public JenisBantuanCallback(InputKwitansi activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsGetJenisBantuan>> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsGetJenisBantuan>> call, Response<List<ClsGetJenisBantuan>> response) {
        if (response.isSuccessful()) {
            try {
                final List<ClsGetJenisBantuan> results = response.body();
                for (int i = 0; i < results.size(); i++) {
                    // Entries are appended to the activity's existing list without clearing it.
                    // For example, code "01" with description "Rawat" becomes "01-Rawat".
                    activity.jenisBantuanItems.add(results.get(i).getJnsbantu_kode() + "-" + results.get(i).getJnsbantu_desc());
                }

                activity.pasienAdapter = new ArrayAdapter<String>(activity, R.layout.item_spinner, activity.jenisBantuanItems);
                activity.pasienAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                activity.kategoriSpinner.setAdapter(activity.pasienAdapter);
                activity.kategoriSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position i maps straight to results.get(i), because the labels were
                        // added in the same order as results. Android also calls this for the
                        // spinner's initial selection, so the first entry's code is stored without
                        // a tap.
                        activity.jenisBantuanKode = results.get(i).getJnsbantu_kode();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } catch (Exception e) {
                // A null body or any exception while building the adapter is caught and logged
                // here. The screen then goes on with whatever labels were already added.
                ViewUtils.logExceptionWithPrefix(" ", e, "Error Jenis Bantuan :");
            }
            activity.progressLayout.setVisibility(View.GONE);
        } else {
            activity.progressLayout.setVisibility(View.GONE);
        }
        // Runs after both successful and unsuccessful HTTP responses, so the form appears even
        // when the list could not be loaded.
        activity.masterLayout.setVisibility(View.VISIBLE);
    }
}
