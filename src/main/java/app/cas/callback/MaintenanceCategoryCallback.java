/*
 * Retrofit callback that loads the category choices for the CasMaintenance form. The body's
 * category list becomes the activity's statusList and backs an ArrayAdapter for the category
 * spinner. In update mode the spinner is moved to the entry equal to originalCategory. An
 * exception while building the spinner is logged and the progress layout is still hidden. A
 * transport failure hides it and shows the master layout.
 */
package app.cas.callback;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.cas.activity.CasMaintenance;
import com.calnovik.onepama.indo.cas.model.ClsCasCategory;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceCategoryCallback implements Callback<ClsCasCategory> {

    public final CasMaintenance maintenance;

    public MaintenanceCategoryCallback(CasMaintenance maintenance) {
        this.maintenance = maintenance;
    }

    @Override
    public void onResponse(Call<ClsCasCategory> call, Response<ClsCasCategory> response) {
        if (response.isSuccessful()) {
            try {
                ClsCasCategory temp = response.body();
                maintenance.statusList = temp.getDataCategory();
                // The closed spinner uses item_spinner, while its dropdown rows use
                // spinner_dropdown_item, set on the next line.
                maintenance.spinnerAdapter = new ArrayAdapter<>(maintenance, R.layout.item_spinner, maintenance.statusList);
                maintenance.spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                maintenance.categorySpinner.setAdapter(maintenance.spinnerAdapter);
                // updateMode must not be null here; a null throws and lands in the catch below,
                // which skips the preselection.
                if (maintenance.updateMode.equals("UPDATE"))
                    maintenance.categorySpinner.setSelection(((ArrayAdapter)maintenance.categorySpinner.getAdapter()).getPosition(maintenance.originalCategory));
            } catch (Exception e) {
                ViewUtils.logExceptionWithPrefix(" ", e, "Error CAS :");
            }
            maintenance.progressLayout.setVisibility(View.GONE);
        } else {
            maintenance.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ClsCasCategory> call, Throwable t) {
        maintenance.progressLayout.setVisibility(View.GONE);
        maintenance.masterLayout.setVisibility(View.VISIBLE);
    }
}
