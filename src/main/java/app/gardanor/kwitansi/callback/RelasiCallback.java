/*
 * Fills pasienSpinner on InputKwitansi with relation names from a list response. Choosing an entry
 * writes "relation-description" into relasiEdit and stores the relation code in activity.relasi.
 * Progress is hidden on every path, and the master layout is shown after any HTTP response.
 */
package app.gardanor.kwitansi.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.gardanor.activity.InputKwitansi;
import com.calnovik.onepama.brcb.gardanor.model.ClsGetRelasi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RelasiCallback implements Callback<List<ClsGetRelasi>> {
    public final InputKwitansi activity;

    public RelasiCallback(InputKwitansi activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsGetRelasi>> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsGetRelasi>> call, Response<List<ClsGetRelasi>> response) {
        if (response.isSuccessful()) {
            try {
                final List<ClsGetRelasi> results = response.body();
                for (int i = 0; i < results.size(); i++) {
                    // Names are appended to rsList without clearing it first, so the spinner lists
                    // them in response order.
                    activity.rsList.add(results.get(i).getNama());
                }

                activity.kategoriAdapter = new ArrayAdapter<String>(activity, R.layout.item_spinner, activity.rsList);
                activity.kategoriAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                activity.pasienSpinner.setAdapter(activity.kategoriAdapter);
                activity.pasienSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position i indexes results directly because rsList was filled in the
                        // same order. For example, relation "02" with description "Anak" shows
                        // "02-Anak".
                        activity.relasiEdit.setText(results.get(i).getRelation() + "-" + results.get(i).getRelasi_desc());
                        activity.relasi = results.get(i).getRelation();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } catch (Exception e) {
                // A null body or any failure while building the adapter is logged with the same
                // prefix text that the help-type callback uses.
                ViewUtils.logExceptionWithPrefix(" ", e, "Error Jenis Bantuan :");
            }
            activity.progressLayout.setVisibility(View.GONE);
        } else {
            activity.progressLayout.setVisibility(View.GONE);
        }
        // The master layout is shown after both successful and unsuccessful HTTP responses, though
        // not after onFailure.
        activity.masterLayout.setVisibility(View.VISIBLE);
    }

}
