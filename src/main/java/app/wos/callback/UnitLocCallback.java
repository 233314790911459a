/*
 * Fills WosCreateWOActivity's unit spinner from a list of unit locations. The spinner shows a "-
 * Pilih Unit -" entry first, then the getUnit value of each item in response order.
 */
package app.wos.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.wos.activity.WosCreateWOActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitLocCallback implements Callback<List<ClsWosUnitActLoc>> {
    private final WosCreateWOActivity activity;

    public UnitLocCallback(WosCreateWOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
        if(response.isSuccessful()){
            List<ClsWosUnitActLoc> unitDetails = response.body();
            try{
                List<String> unitLocTemp = new ArrayList<>();
                // Units are not deduplicated; an empty list leaves the spinner as it was, and a
                // null body throws inside the try and is logged.
                if(unitDetails.size()>0){
                    // The placeholder takes position 0, so each unit sits one index higher in the
                    // spinner than in unitDetails.
                    unitLocTemp.add("- Pilih Unit -");
                    for(ClsWosUnitActLoc t: unitDetails){
                        unitLocTemp.add(t.getUnit());
                    }
                    activity.unitAdapter = new ArrayAdapter<>(activity,
                            R.layout.temp_item_spinner3, unitLocTemp);
                    activity.unitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.spn_unit.setAdapter(activity.unitAdapter);
                }
            }catch (Exception e){
                ViewUtils.logDebugException(e, "error");
            }

        }
    }

    /**
     * Failures are ignored, and the spinner keeps its previous adapter.
     */
    @Override
    public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {

    }
}
