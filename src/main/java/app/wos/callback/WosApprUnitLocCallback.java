package app.wos.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.activity.WosListApprActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The MTBU units' locations for WosListApprActivity (its loadUnitLocation), written from that screen and its twin
 * WosListResponseCallback (WosListNeedValidateWOActivity's): "All" and each unit's EGI once go into the EGI spinner,
 * whose pick is the list's EGI (the screen's districtCode) and reads the list again; the list is read at once too.
 * An empty or failed answer leaves the spinner as it is.
 */
public class WosApprUnitLocCallback implements Callback<List<ClsWosUnitActLoc>> {
    public final WosListApprActivity activity;

    public WosApprUnitLocCallback(WosListApprActivity activity) {
        this.activity = activity;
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
            activity.unitAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, egis);
            activity.unitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            activity.egiSpinner.setAdapter(activity.unitAdapter);
            activity.districtCode = activity.egiSpinner.getSelectedItem().toString();
            activity.egiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    activity.districtCode = activity.egiSpinner.getSelectedItem().toString();
                    activity.GetList();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            activity.GetList();
        } catch (Exception e) {
            ViewUtils.logDebugException(e, "error");
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
    }
}
