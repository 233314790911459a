package app.base.core.phd.list.callback;

import com.calnovik.general.mtbu.phd.activity.PHDListTidakBolehBekerjaSubcont;
import com.calnovik.general.mtbu.phd.model.ClsDeptMtbu;
import com.calnovik.onepama.general.R;

import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the department spinner of the subcontractors' stop list with the departments the server
 * sends.
 */
public class SectionListCallback implements Callback<List<ClsDeptMtbu>> {

    private final PHDListTidakBolehBekerjaSubcont activity;

    public SectionListCallback(PHDListTidakBolehBekerjaSubcont activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsDeptMtbu>> call, Response<List<ClsDeptMtbu>> response) {
        if (!response.isSuccessful() || response.body() == null) {
            PHDListTidakBolehBekerjaSubcont.showEmptyState(activity);
            return;
        }
        activity.departmentItems = new ArrayList<>();
        for (ClsDeptMtbu dept : response.body()) {
            activity.departmentItems.add(dept.getDept_code());
        }
        activity.adapterSpnDept = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner, activity.departmentItems);
        activity.adapterSpnDept.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        activity.departmentSpinner.setAdapter(activity.adapterSpnDept);
        activity.departmentSpinner.setSelection(0);
        PHDListTidakBolehBekerjaSubcont.fetchFilteredData(activity);
    }

    @Override
    public void onFailure(Call<List<ClsDeptMtbu>> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(android.view.View.VISIBLE);
        activity.progressLayout.setVisibility(android.view.View.GONE);
        activity.masterLayout.setVisibility(android.view.View.GONE);
    }
}
