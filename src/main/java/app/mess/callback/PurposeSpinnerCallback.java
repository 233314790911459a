/*
 * Builds the purpose spinner on the geofence activity from a ClsSuhu list. It takes the distinct
 * getKeperluan values in first-seen order, excludes "All", stores the new adapter on the activity
 * and sets it on purposeSpinner. When restoreSelection is true it selects savedPurpose and
 * disables the spinner so it cannot be changed. A failed call logs the error and shows a short
 * toast; exceptions while building the list are only logged.
 */
package app.mess.callback;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutActivity;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurposeSpinnerCallback implements Callback<List<ClsSuhu>> {
    public final MessExGeoInOutActivity activity;

    public PurposeSpinnerCallback(MessExGeoInOutActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {
        // The throwable is wrapped so the logging helper receives an Exception, and the toast
        // tells the user the list could not load.
        ViewUtils.logDebugException(new Exception(t), "error");
        Toast.makeText(activity, "Failed to load purposes", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        if (response.isSuccessful()) {
            final List<ClsSuhu> dataArray = response.body();
            ArrayList<String> purpose;
            try {
                purpose = new ArrayList<>();
                if (dataArray.size() > 0) {
                    for (ClsSuhu d : dataArray) {
                        // Duplicates and the "All" entry are dropped; [Rest, All, Meal, Rest]
                        // becomes [Rest, Meal].
                        if (!purpose.contains(d.getKeperluan()) && !d.getKeperluan().equals("All")) {
                            purpose.add(d.getKeperluan());
                        }
                    }
                    activity.dropdownAdapter = new ArrayAdapter<>(
                            activity,
                            R.layout.temp_item_spinner3,
                            purpose);
                    activity.dropdownAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.purposeSpinner.setAdapter(activity.dropdownAdapter);
                    // A null or false restoreSelection leaves the spinner on its first item and
                    // still editable.
                    if (activity.restoreSelection == null) {
                        return;
                    }
                    if (!activity.restoreSelection) {
                        return;
                    }
                    try {
                        // If selection throws, the lines after it are skipped and the spinner
                        // stays enabled.
                        activity.purposeSpinner.setSelection(purpose.indexOf(activity.savedPurpose));
                        activity.purposeSpinner.setEnabled(false);
                        activity.purposeSpinner.setClickable(false);
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }
}
