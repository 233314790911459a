package app.base.core.wos.list.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.activity.WosListExpired;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The MTBU units' locations for WosListExpired (its fetchUnitLocation), written from that screen and its sisters'
 * callbacks (WosApprUnitLocCallback of WosListApprActivity, WosListResponseCallback of WosListNeedValidateWOActivity):
 * "All" and each unit's EGI once go into the EGI spinner, whose pick is the list's EGI (the screen's unitFilter)
 * and reads the list of the given status again; the list is read at once too. An empty or failed answer leaves the
 * spinner and the list as they are.
 */
public class UnitLocationCallback implements Callback<List<ClsWosUnitActLoc>> {
    public final WosListExpired activity;
    public final String status;

    public UnitLocationCallback(WosListExpired activity, String status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
        if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) return;
        try {
            List<String> egis = new ArrayList<>();
            egis.add("All");
            for (ClsWosUnitActLoc unit : response.body()) {
                if (!egis.contains(unit.getEgi())) egis.add(unit.getEgi());
            }
            activity.spinnerAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, egis);
            activity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            activity.egiSpinner.setAdapter(activity.spinnerAdapter);
            activity.unitFilter = activity.egiSpinner.getSelectedItem().toString();
            activity.egiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    activity.unitFilter = activity.egiSpinner.getSelectedItem().toString();
                    activity.loadList(status);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            activity.loadList(status);
        } catch (Exception e) {
            ViewUtils.logDebugException(e, "error");
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
    }
}
