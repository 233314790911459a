package app.wos.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.mtbu.wos.activity.WosMappingGL;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import v.b;
import v.d_2;
import v.n_2;

public class WosMappingShiftCallback implements d_2<List<ClsSpinnerShiftFatigueCheck>> {
    private final WosMappingGL activity;

    public WosMappingShiftCallback(WosMappingGL activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(b<List<ClsSpinnerShiftFatigueCheck>> call, n_2<List<ClsSpinnerShiftFatigueCheck>> response) {
        if (response.b()) {
            List<ClsSpinnerShiftFatigueCheck> spinnerList = response.b;
            try {
                List<String> mList = new ArrayList<String>();
                if(spinnerList.size() >0){
                    for (ClsSpinnerShiftFatigueCheck s : spinnerList){
                        if (!mList.contains(s.getShift()) && s.getMapping() == true){
                            mList.add(s.getShift());
                        }
                    }
                    activity.shiftAdapter = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3, mList);
                    activity.shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.shiftSpinner.setAdapter(activity.shiftAdapter);
                    activity.selectedShift = activity.shiftSpinner.getSelectedItem().toString();
                }
            }catch (Exception e){
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(b<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {

    }
}
