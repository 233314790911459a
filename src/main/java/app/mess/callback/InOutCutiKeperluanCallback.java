/*
 * Fills the category spinner of MessExGeoInOutCutiActivity with the distinct getKeperluan values
 * of a list response, leaving out the exact string "All" and keeping arrival order. The spinner's
 * adapter is replaced on every non-empty successful response. When activity.isViewOnly is true,
 * the spinner is also set to activity.purpose and locked. A network failure shows a short toast,
 * while unsuccessful responses and empty lists change nothing.
 */
package app.mess.callback;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutCutiActivity;
import com.calnovik.general.mtbu.mess.model.ClsSuhu;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InOutCutiKeperluanCallback implements Callback<List<ClsSuhu>> {

    public final MessExGeoInOutCutiActivity activity;

    public InOutCutiKeperluanCallback(MessExGeoInOutCutiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsSuhu>> call, Throwable t) {
        Toast.makeText(activity, "Failed to load purpose list", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<List<ClsSuhu>> call, Response<List<ClsSuhu>> response) {
        if (response.isSuccessful()) {
            List<ClsSuhu> spinnerResponse = response.body();
            try {
                List<String> listString = new ArrayList<>();
                // A null body makes this call throw, and the outer catch logs it before any
                // spinner change.
                if (spinnerResponse.size() > 0) {
                    for (ClsSuhu r : spinnerResponse) {
                        if (!listString.contains(r.getKeperluan())){
                            if (!r.getKeperluan().equals("All")){
                                listString.add(r.getKeperluan());
                            }
                        }
                    }

                    // This shares activity.spinnerAdapter with InOutCutiDestCallback, and the
                    // field keeps the adapter from the later response.
                    activity.spinnerAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, listString);
                    activity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.categorySpinner.setAdapter(activity.spinnerAdapter);

                    // A null isViewOnly is treated as not view-only, so the spinner stays
                    // editable.
                    if (activity.isViewOnly != null && activity.isViewOnly) {
                        // A failure inside this block is swallowed without logging, and the
                        // adapter set above stays in place.
                        try {
                            activity.categorySpinner.setSelection(listString.indexOf(activity.purpose));
                            activity.categorySpinner.setEnabled(false);
                            activity.categorySpinner.setClickable(false);
                        } catch (Exception e) {
                        }

                    }
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }

    }
}
