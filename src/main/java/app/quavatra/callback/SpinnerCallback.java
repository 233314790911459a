/*
 * Builds the dashboard's point selector from a list of readings, then starts the three dashboard
 * loads for the selected point. Point numbers are deduplicated in first-seen order. When the list
 * is empty, nothing changes.
 */
package app.quavatra.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quavatra.activity.QuavatraDashboard;
import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListGrafik;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpinnerCallback implements Callback<List<ClsQuavatraListGrafik>>{
    QuavatraDashboard dashboard;
    public SpinnerCallback(QuavatraDashboard quavatraDashboard){
        this.dashboard = quavatraDashboard;
    }

    @Override
    public void onResponse(Call<List<ClsQuavatraListGrafik>> call, Response<List<ClsQuavatraListGrafik>> response) {
        if (response.isSuccessful()) {
            List<ClsQuavatraListGrafik> body = response.body();
            try {

                ArrayList<String> pointno = new ArrayList<String>();

                // A null body throws here, and the catch logs it.
                if (body.size() > 0) {
                    for (ClsQuavatraListGrafik data : body) {
                        // The contains check keeps one entry per point, so readings P1, P2, P1
                        // give [P1, P2]. It is a linear scan, so its cost grows with the square of
                        // the list length.
                        if (!pointno.contains(data.getPointno())){
                            pointno.add(data.getPointno());
                        }
                    }

                    //Inisialisasi terlebih dahulu adapternya
                    dashboard.categoryAdapter = new ArrayAdapter<String>(dashboard, R.layout.temp_item_spinner3, pointno);
                    dashboard.categoryAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    dashboard.categorySpinner.setAdapter(dashboard.categoryAdapter);

                    // Right after setAdapter the spinner selects position 0, so the first point
                    // number is used for chart one, chart two and the section list.
                    QuavatraDashboard.fetchChartOne(dashboard, dashboard.categorySpinner.getSelectedItem().toString());
                    QuavatraDashboard.fetchChartTwo(dashboard, dashboard.categorySpinner.getSelectedItem().toString());
                    QuavatraDashboard.fetchSectionList(dashboard, dashboard.categorySpinner.getSelectedItem().toString());

                }
            }catch(Exception e){
                ViewUtils.logDebugException(e,"error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsQuavatraListGrafik>> call, Throwable t) {

    }
}
