/*
 * Fills the location spinner of MessExGeoInOutCutiActivity with the distinct getDest values of a
 * list response, leaving out the exact string "All" and keeping arrival order. Every non-empty
 * successful response replaces the spinner's adapter. Only when activity.isViewOnly is true is the
 * spinner also moved to activity.destination and locked. Network failures, unsuccessful responses
 * and empty lists change nothing.
 */
package app.mess.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutCutiActivity;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InOutCutiDestCallback implements Callback<List<ClsSuhu>> {

    public final MessExGeoInOutCutiActivity activity;

    public InOutCutiDestCallback(MessExGeoInOutCutiActivity activity) {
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
                        if (!listString.contains(r.getDest())){
                            if (!r.getDest().equals("All")){
                                listString.add(r.getDest());
                            }
                        }
                    }

                    // InOutCutiKeperluanCallback writes the same activity.spinnerAdapter field, so
                    // the field holds the adapter from whichever response came last, while each
                    // spinner keeps its own.
                    activity.spinnerAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, listString);
                    activity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.locationSpinner.setAdapter(activity.spinnerAdapter);
                    // isViewOnly is a Boolean and null counts as false, which leaves the user free
                    // to pick a location.
                    if (activity.isViewOnly != null && activity.isViewOnly) {
                        // Exceptions in this block are dropped without logging and never reach the
                        // outer catch.
                        try {
                            activity.locationSpinner.setSelection(listString.indexOf(activity.destination));
                            activity.locationSpinner.setEnabled(false);
                            activity.locationSpinner.setClickable(false);
                        } catch (Exception e) {
                        }


                    }
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }

    }

    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {}
}
