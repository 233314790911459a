/*
 * Retrofit callback that fills the summary screen's section spinner and then loads its data. It
 * appends "ALL" and each new section from the response to the activity's dataS. It binds them to
 * spn_kode_unit through a new adapter kept in the shared summary.Adapter field, then calls
 * loadData. Empty, failed or erroring responses do none of this.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexSensitivitySummary;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterSection;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SectionSpinnerCallback implements Callback<List<ClsDashboardRedoFilterSection>> {
    public final DashboardIndexSensitivitySummary summary;

    public SectionSpinnerCallback(DashboardIndexSensitivitySummary summary) {
        this.summary = summary;
    }

    @Override
    public void onResponse(Call<List<ClsDashboardRedoFilterSection>> call, final Response<List<ClsDashboardRedoFilterSection>> response) {
        if (response.isSuccessful()) {
            List<ClsDashboardRedoFilterSection> data_filter = response.body();
            try {
                if (data_filter.size() > 0) {
                    // Added ahead of this response's sections; unlike them, it is not checked
                    // against what dataS already holds.
                    summary.dataS.add("ALL");
                    for (ClsDashboardRedoFilterSection data : data_filter) {
                        // dataS is not cleared here, so the contains check keeps a section from
                        // being listed twice across responses.
                        if (!summary.dataS.contains(data.getSect()) || summary.dataS == null) {
                            summary.dataS.add(data.getSect());
                        }
                    }
                    summary.Adapter = new ArrayAdapter<>(summary, R.layout.temp_item_spinner3, summary.dataS);
                    summary.Adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    summary.spn_kode_unit.setAdapter(summary.Adapter);
                    // Runs only once the spinner has its adapter, and only for a non-empty section
                    // list.
                    DashboardIndexSensitivitySummary.loadData(summary);
                    String text = (String) summary.spn_kode_unit.getSelectedItem();
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsDashboardRedoFilterSection>> call, Throwable t) {

    }
}
