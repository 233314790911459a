/*
 * Fills the spare-part spinner of a RequestedSparepartFragment from the reply to the
 * available-parts request. On success it stores the parts on the fragment and builds the spinner
 * entries: a placeholder first, then the part names in order. It also attaches a
 * SparepartItemSelectedListener, which depends on that one-place offset, and swaps the progress
 * layout for the content layout. An HTTP error, a null body, a false status or a network failure
 * all show the failed-connection layout instead.
 */
package app.zaldara.repair;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.zaldara.model.ClsZALDARAPartReturn;
import com.calnovik.onepama.general.R;

public class PartListCallback implements Callback<ClsZALDARAPartReturn> {
    public final RequestedSparepartFragment fragment;

    public PartListCallback(RequestedSparepartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ClsZALDARAPartReturn> call, Response<ClsZALDARAPartReturn> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    // Load data dari response.body().getData
                    fragment.parts = response.body().data;

                    // The placeholder takes position 0 and pushes every name down by one. For
                    // example, parts [A, B] give ["--Pilih Sparepart--", "A", "B"], and position 2
                    // maps back to parts.get(1).
                    fragment.listSpinner.add("--Pilih Sparepart--");

                    for (int i = 0; i < fragment.parts.size(); i++) {
                        fragment.listSpinner.add(fragment.parts.get(i).getName());
                    }

                    // The adapter wraps the fragment's listSpinner itself, so the spinner shows
                    // exactly the strings added above.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(fragment.getActivity()
                            , R.layout.temp_item_spinner4
                            , fragment.listSpinner);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    fragment.sparepartSpinner.setAdapter(adapter);
                    fragment.sparepartSpinner.setOnItemSelectedListener(new SparepartItemSelectedListener(fragment));

                    // Exactly one of the four state layouts is visible after each branch; here it
                    // is the content layout.
                    fragment.failedConnectLayout.setVisibility(View.GONE);
                    fragment.noDataLayout.setVisibility(View.GONE);
                    fragment.progressLayout.setVisibility(View.GONE);
                    fragment.contentLayout.setVisibility(View.VISIBLE);
                } else {
                    // A false status is shown the same way as a failed connection; the no-data
                    // layout is never used here.
                    fragment.failedConnectLayout.setVisibility(View.VISIBLE);
                    fragment.noDataLayout.setVisibility(View.GONE);
                    fragment.progressLayout.setVisibility(View.GONE);
                    fragment.contentLayout.setVisibility(View.GONE);
                }
            } else {
                fragment.failedConnectLayout.setVisibility(View.VISIBLE);
                fragment.noDataLayout.setVisibility(View.GONE);
                fragment.progressLayout.setVisibility(View.GONE);
                fragment.contentLayout.setVisibility(View.GONE);
            }
        } else {
            fragment.failedConnectLayout.setVisibility(View.VISIBLE);
            fragment.noDataLayout.setVisibility(View.GONE);
            fragment.progressLayout.setVisibility(View.GONE);
            fragment.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ClsZALDARAPartReturn> call, Throwable throwable) {
        throwable.printStackTrace();
        fragment.failedConnectLayout.setVisibility(View.VISIBLE);
        fragment.noDataLayout.setVisibility(View.GONE);
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.contentLayout.setVisibility(View.GONE);
    }
}
