/*
 * Fills the category spinner of MessExGeoFormApprovalActivity from a list response and locks it on
 * the activity's current purpose. Distinct getKeperluan values other than the exact string "All"
 * are kept in arrival order and wrapped in an ArrayAdapter. The spinner is then set to the entry
 * equal to activity.purpose and disabled. Network failures, unsuccessful responses and empty lists
 * leave the spinner unchanged.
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

public class FormApprovalSpinnerCallback implements Callback<List<ClsSuhu>> {

    public final MessExGeoFormApprovalActivity activity;

    public FormApprovalSpinnerCallback(MessExGeoFormApprovalActivity activity) {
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
                        // contains compares with equals, so only exact repeats are dropped:
                        // "Dinas" and "dinas" both stay.
                        if (!listString.contains(r.getKeperluan())){
                            if (!r.getKeperluan().equals("All")){
                                listString.add(r.getKeperluan());
                            }
                        }
                    }

                    // FormApprovalDestCallback writes this same activity field, so it keeps the
                    // adapter from the later response, while each spinner holds its own.
                    activity.spinnerAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, listString);
                    activity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.categorySpinner.setAdapter(activity.spinnerAdapter);
                    // indexOf also uses equals, so the purpose must match an entry exactly, case
                    // included, to be selected.
                    activity.categorySpinner.setSelection(listString.indexOf(activity.purpose));
                    activity.categorySpinner.setEnabled(false);
                    activity.categorySpinner.setClickable(false);
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }

    }

    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {}
}
