/*
 * Retrofit callback that loads the maintenance categories into the category spinner of
 * VhmsMaintenance. A successful body replaces the activity's items and adapter, and in UPDATE mode
 * selects the category the activity already holds. Every outcome hides the progress layout.
 */
package app.torvalix.callback;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.vhms.activity.VhmsMaintenance;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsCategory;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryCallback implements Callback<ClsVhmsCategory> {

    public final VhmsMaintenance activity;

    public CategoryCallback(VhmsMaintenance activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsVhmsCategory> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsVhmsCategory> call, Response<ClsVhmsCategory> response) {
        if (response.isSuccessful()) {
            try {
                ClsVhmsCategory data = response.body();
                // The adapter below is built over this same list, so getPosition searches exactly
                // what the spinner shows.
                activity.items = data.getDataCategory();

                activity.adapter = new ArrayAdapter<>(activity, R.layout.item_spinner, activity.items);
                activity.adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                activity.categorySpinner.setAdapter(activity.adapter);

                // A null body, list or updateMode throws here and is only logged by the catch. The
                // progress layout is still hidden afterwards.
                if (activity.updateMode.equals("UPDATE")) {
                    // The position is found by matching the stored category against the list
                    // items.
                    activity.categorySpinner.setSelection(((ArrayAdapter) activity.categorySpinner.getAdapter()).getPosition(activity.category));
                }
            }
            catch (Exception e) {
                ViewUtils.logExceptionWithPrefix( " ", e, "Error CAS :");
            }

            activity.progressLayout.setVisibility(View.GONE);
        }
        else {
            activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
