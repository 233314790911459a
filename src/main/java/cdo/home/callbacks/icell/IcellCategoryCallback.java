/*
 * Populates the ICELL category spinner on the create screen from the category response. When the
 * body reports a true status, the categories are appended to kategoryIcellList, their names are
 * shown in the spinner in the same order, and CategorySelectListener is attached to react to
 * choices. A missing body is ignored, and a transport failure is only logged.
 */
package cdo.home.callbacks.icell;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.calnovik.cdo.model.icell.KategoryIcell;
import com.calnovik.cdo.views.menu.icell.CreateICELLActivity;
import com.calnovik.onepama.cdo.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IcellCategoryCallback implements Callback<KategoryIcell> {
    public final CreateICELLActivity activity;

    public IcellCategoryCallback(CreateICELLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<KategoryIcell> call, Response<KategoryIcell> response) {
        if (response.body() != null) {
            if (response.body().isStatus()) {
                activity.kategoryIcellList.addAll(response.body().getData());
                // Fill the category spinner with the category names
                ArrayList<String> names = new ArrayList<>();
                for (int i = 0; i < activity.kategoryIcellList.size(); i++) {
                    names.add(activity.kategoryIcellList.get(i).getNAMA_CATEGORY());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.item_spinner_cdo, names);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.kategoriIcellSpinner.setAdapter(adapter);
                // The listener is attached after the adapter; it maps spinner positions onto
                // kategoryIcellList, whose order matches the names list.
                activity.kategoriIcellSpinner.setOnItemSelectedListener(new CategorySelectListener(activity));
            }
            // Logged for any non-null body, whether the status was true or false.
            Log.d("STATUS", "status " + response.body().isStatus() + " remarks = " + response.body().getRemarks());
        }
    }

    @Override
    public void onFailure(Call<KategoryIcell> call, Throwable t) {
        Log.d("error", t.toString());
    }
}
