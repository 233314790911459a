/*
 * Fills the shift spinner on the GL mapping screen. From the returned list it keeps each distinct
 * shift name whose mapping flag is true. It builds an ArrayAdapter over those names, installs it
 * on the spinner and stores the spinner's current selection in the activity. Exceptions are logged
 * and network failures are ignored.
 */
package app.wos.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.mtbu.wos.activity.WosMappingGL;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosMappingShiftCallback implements Callback<List<ClsSpinnerShiftFatigueCheck>> {
    private final WosMappingGL activity;

    public WosMappingShiftCallback(WosMappingGL activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
        if (response.isSuccessful()) {
            List<ClsSpinnerShiftFatigueCheck> spinnerList = response.body();
            try {
                List<String> mList = new ArrayList<String>();
                // An empty list leaves the spinner and selectedShift untouched.
                if(spinnerList.size() >0){
                    for (ClsSpinnerShiftFatigueCheck s : spinnerList){
                        // The contains check keeps first-seen order and drops repeats. For
                        // example, rows (A,true), (B,false), (A,true), (C,true) give [A, C].
                        if (!mList.contains(s.getShift()) && s.getMapping() == true){
                            mList.add(s.getShift());
                        }
                    }
                    activity.shiftAdapter = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3, mList);
                    activity.shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.shiftSpinner.setAdapter(activity.shiftAdapter);
                    // If every row was filtered out, the adapter is empty and getSelectedItem
                    // returns null. The toString call then throws, and the catch logs it.
                    activity.selectedShift = activity.shiftSpinner.getSelectedItem().toString();
                }
            }catch (Exception e){
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {

    }
}
