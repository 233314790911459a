/*
 * Fills the location spinner of MessExGeoFormApprovalActivity from a list response and locks it on
 * the activity's current destination. Distinct getDest values other than the exact string "All"
 * are kept in the order they arrive and wrapped in an ArrayAdapter. The spinner is then set to the
 * entry equal to activity.destination and disabled. Network failures, unsuccessful responses and
 * empty lists leave the spinner unchanged.
 */
package app.mess.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.mess.activity.MessExGeoFormApprovalActivity;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormApprovalDestCallback implements Callback<List<ClsSuhu>> {

    public final MessExGeoFormApprovalActivity activity;

    public FormApprovalDestCallback(MessExGeoFormApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        if (response.isSuccessful()) {
            List<ClsSuhu> spinnerResponse = response.body();
            try {
                List<String> listString = new ArrayList<>();
                if (spinnerResponse.size() > 0) {
                    for (ClsSuhu r : spinnerResponse) {
                        // Example: Mess A, All, Mess A, Mess B yields [Mess A, Mess B].
                        if (!listString.contains(r.getDest())){
                            if (!r.getDest().equals("All")){
                                listString.add(r.getDest());
                            }
                        }
                    }

                    // FormApprovalSpinnerCallback assigns the same activity field, so the field
                    // ends up holding the adapter from whichever response was handled last.
                    activity.spinnerAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, listString);
                    activity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.locationSpinner.setAdapter(activity.spinnerAdapter);
                    activity.locationSpinner.setSelection(listString.indexOf(activity.destination));
                    activity.locationSpinner.setEnabled(false);
                    activity.locationSpinner.setClickable(false);
                }
            } catch (Exception e) {
                // Exceptions, such as one from a null body, are logged and not rethrown, and steps
                // done before the throw stay applied.
                ViewUtils.logDebugException(e, "error");
            }
        }

    }

    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {}
}
