/*
 * Fills the shift spinner on the review list screen. It keeps only rows whose mapping flag is
 * true, and each shift name once, in the order first seen. It then records the spinner's current
 * selection in selectedShift. No selection listener is set here, so selectedShift holds the value
 * read right after the adapter is attached.
 */
package app.wos.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.mtbu.wos.activity.WosListReviewActivity;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewShiftCallback implements Callback<List<ClsSpinnerShiftFatigueCheck>> {

    public final WosListReviewActivity activity;

    public ReviewShiftCallback(final WosListReviewActivity wosListReviewActivity) {
        activity = wosListReviewActivity;
    }

    @Override
    public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
        if (response.isSuccessful()) {
            List<ClsSpinnerShiftFatigueCheck> items = response.body();

            try {
                ArrayList<String> shift = new ArrayList<>();
                if (items.size() > 0) {
                    for (ClsSpinnerShiftFatigueCheck item : items) {
                        // Both conditions must hold; for example, rows (1, true), (1, true), (2,
                        // false), (3, true) give [1, 3].
                        if (!shift.contains(item.getShift()) && item.getMapping()) {
                            shift.add(item.getShift());
                        }
                    }
                    activity.spinnerAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, shift);
                    activity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.shiftSpinner.setAdapter(activity.spinnerAdapter);
                    // This is read straight after setAdapter, so it takes the spinner's current
                    // item, normally the first shift. If no row passes the filter, getSelectedItem
                    // returns null and toString throws. The catch below then logs it, and
                    // selectedShift keeps its old value.
                    activity.selectedShift = activity.shiftSpinner.getSelectedItem().toString();
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }


        }
    }

    @Override
    public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {

    }
}
