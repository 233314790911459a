/*
 * Fills the unit spinner on the plan PA/UA screen. A placeholder goes first, followed by each
 * returned unit name. The spinner then selects the unit named by the "unit" extra of the launching
 * intent. Empty results leave the spinner unchanged, exceptions are logged and network failures
 * are ignored.
 */
package app.wos.callback;

import android.content.Intent;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.activity.WosUpdatePlanPaUa;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosUnitSpinnerCallback implements Callback<List<ClsWosUnitActLoc>> {
    private final WosUpdatePlanPaUa activity;

    public WosUnitSpinnerCallback(WosUpdatePlanPaUa activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
        if (response.isSuccessful()) {
            List<ClsWosUnitActLoc> model = response.body();
            try {
                List<String> mList = new ArrayList<String>();
                if(model.size() >0){
                    // The placeholder sits at index 0, so real units start at 1. For example,
                    // units [X, Y] give ["- Pilih Unit -", X, Y].
                    mList.add("- Pilih Unit -");
                    for (ClsWosUnitActLoc s : model){
                        mList.add(s.getUnit());
                    }

                    activity.unitAdapter = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3, mList);
                    activity.unitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.unitSpinner.setAdapter(activity.unitAdapter);

                    // The preselected unit comes from the intent that started the activity, not
                    // from the response.
                    Intent data = activity.getIntent();

                    String unit = data.getStringExtra("unit");

                    // getPosition returns -1 when the extra is missing or matches no unit name in
                    // the list.
                    activity.unitSpinner.setSelection(activity.unitAdapter.getPosition(unit));
                }
            }catch (Exception e){
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {

    }
}
