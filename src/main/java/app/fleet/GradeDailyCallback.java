/*
 * Retrofit callback that fills the road-name spinner of an FPTGradeDaily screen and wires it to
 * reload grades. It keeps only entries on the same side of the "FRONT" split as the screen's
 * namaJalan, collects their distinct road names in first-seen order and installs them as the
 * locationSpinner adapter. On the first fill, marked by defaultFilter "0", it selects namaJalan
 * and sets the flag to "1"; any selection then calls daily.loadGrades().
 */
package app.fleet;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.fpt.activity.FPTGradeDaily;
import com.calnovik.general.mtbu.fpt.model.ClsListGrade;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GradeDailyCallback implements Callback<List<ClsListGrade>> {
    public final FPTGradeDaily daily;

    public GradeDailyCallback(FPTGradeDaily daily) {
        this.daily = daily;
    }

    @Override
    public void onResponse(Call<List<ClsListGrade>> call, Response<List<ClsListGrade>> response) {
        if (response.isSuccessful()) {
            // Any exception, such as a null body or a null road name, is ignored and leaves the
            // spinner unchanged.
            try {
                List<ClsListGrade> jsonResponse = response.body();
                List<ClsListGrade> segmentList = new ArrayList<>();
                // Entries are split on whether the road name contains "FRONT": with namaJalan
                // "FRONT A", an entry named "FRONT B" is kept and one named "RAMP 1" is dropped.
                if (daily.namaJalan.contains("FRONT")) {
                    for (ClsListGrade segment : jsonResponse) {
                        if (segment.getNamajalan().contains("FRONT")) {
                            segmentList.add(segment);
                        }
                    }
                } else {
                    for (ClsListGrade segment : jsonResponse) {
                        if (!segment.getNamajalan().contains("FRONT")) {
                            segmentList.add(segment);
                        }
                    }
                }

                // With no matching entries the spinner keeps its previous adapter and listener.
                if (segmentList.size() > 0) {

                    // FILTER AND ADD NAMA JALAN IF NEEDED
                    List<String> segmentJalan = new ArrayList<>();
                    for (ClsListGrade segment : segmentList) {
                        // Each road name is added once, so the spinner shows no repeats.
                        if (!segmentJalan.contains(segment.getNamajalan())) {
                            segmentJalan.add(segment.getNamajalan());
                        }
                    }

                    //SET ADAPTER
                    ArrayAdapter adapter = new ArrayAdapter(daily, R.layout.temp_item_spinner3, segmentJalan);
                    adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    daily.locationSpinner.setAdapter(adapter);
                    if (daily.defaultFilter == "0") {
                        daily.locationSpinner.setSelection(adapter.getPosition(daily.namaJalan));
                        daily.defaultFilter = "1";
                    }

                    daily.locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            daily.loadGrades();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }
            } catch (Exception error) {

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsListGrade>> call, Throwable t) {

    }
}
