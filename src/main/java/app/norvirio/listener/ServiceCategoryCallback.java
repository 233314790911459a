/*
 * Loads the maintenance categories into the service screen's spinner. The reply's category list
 * becomes the activity's statusList and backs a new ArrayAdapter. In UPDATE mode the spinner then
 * selects the category passed in categoryExtra. Exceptions during this are logged through
 * ViewUtils, and the progress layout is hidden on every path.
 */
package app.norvirio.listener;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.mcmt.activity.McmtServiceActivity;
import com.calnovik.onepama.indo.mcmt.model.ClsMcmtCategory;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceCategoryCallback implements Callback<ClsMcmtCategory> {


    private final McmtServiceActivity activity;

    public ServiceCategoryCallback(McmtServiceActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsMcmtCategory> call, Response<ClsMcmtCategory> response) {
        if (response.isSuccessful()) {

            try {
                ClsMcmtCategory data = response.body();

                // A null body throws here; the catch logs it and the spinner keeps its previous
                // adapter.
                activity.statusList = data.getDataCategory();

                // The adapter shows the list in item_spinner rows and uses spinner_dropdown_item
                // for the open dropdown.
                activity.listAdapter = new ArrayAdapter<>(activity, R.layout.item_spinner, activity.statusList);
                activity.listAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

                activity.spinnerCategory.setAdapter(activity.listAdapter);

                // updateMode must be non-null, since equals is called on it; a null value throws
                // and is logged by the catch.
                if (activity.updateMode.equals("UPDATE")) {
                    ArrayAdapter arrayAdapter = (ArrayAdapter) activity.spinnerCategory.getAdapter();
                    // getPosition compares with equals, so categoryExtra must match a list entry
                    // exactly to be found.
                    activity.spinnerCategory.setSelection(arrayAdapter.getPosition(activity.categoryExtra));
                }


            } catch (Exception e) {
                ViewUtils.logExceptionWithPrefix(" ", e, "Error CAS :");
            }
            // Hidden after the try, so both success and a logged exception clear the progress
            // layout.
            activity.progressLayout.setVisibility(View.GONE);
        } else {
            activity.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ClsMcmtCategory> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
    }
}
