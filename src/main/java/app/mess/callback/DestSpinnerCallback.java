/*
 * Builds the destination spinner from a ClsSuhu list. It collects the distinct getDest values in
 * first-seen order, leaves out "All", puts them in a new adapter stored on the activity, and sets
 * that adapter on destSpinner. When restoreSelection is true it selects savedDest and locks the
 * spinner. An empty list leaves the earlier adapter in place, and exceptions are only logged.
 */
package app.mess.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutActivity;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DestSpinnerCallback implements Callback<List<ClsSuhu>> {
    public final MessExGeoInOutActivity activity;

    public DestSpinnerCallback(MessExGeoInOutActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        if (response.isSuccessful()) {
            final List<ClsSuhu> dataArray = response.body();
            ArrayList<String> destData;
            try {
                destData = new ArrayList<>();
                if (dataArray.size() > 0) {
                    for (ClsSuhu d : dataArray) {
                        // Keeps the first occurrence of each destination and drops "All"; for
                        // example [A, All, B, A] becomes [A, B].
                        if (!destData.contains(d.getDest()) && !d.getDest().equals("All")) {
                            destData.add(d.getDest());
                        }
                    }
                    activity.dropdownAdapter = new ArrayAdapter<>(
                            activity,
                            R.layout.temp_item_spinner3,
                            destData);
                    activity.dropdownAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.destSpinner.setAdapter(activity.dropdownAdapter);
                    // restoreSelection is a nullable Boolean; null and false both leave the
                    // spinner editable on its first item.
                    if (activity.restoreSelection == null) {
                        return;
                    }
                    if (!activity.restoreSelection) {
                        return;
                    }
                    try {
                        // If this throws, the disabling steps below are skipped and the spinner
                        // stays usable.
                        activity.destSpinner.setSelection(destData.indexOf(activity.savedDest));
                        activity.destSpinner.setEnabled(false);
                        activity.destSpinner.setClickable(false);
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    /**
     * Failures are ignored; the spinner keeps whatever it showed before.
     */
    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {

    }
}
