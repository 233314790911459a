/*
 * Retrofit callback that fills the segment spinner of an FPTGradeDetail screen and wires it to
 * reload grades. From a non-empty response it builds a list that starts with "All", then adds each
 * distinct segment whose entry matches the screen's dateKey and namaJalan, in first-seen order. On
 * the first fill, marked by defaultFilter "0", it selects the screen's segmentJalan and sets the
 * flag to "1"; any selection then calls detail.loadGrades().
 */
package app.fleet;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.fpt.activity.FPTGradeDetail;
import com.calnovik.general.mtbu.fpt.model.ClsListGrade;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GradeSegmentCallback implements Callback<List<ClsListGrade>> {
    public final FPTGradeDetail detail;

    public GradeSegmentCallback(FPTGradeDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(Call<List<ClsListGrade>> call, Response<List<ClsListGrade>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsListGrade> jsonResponse = response.body();
                // An empty list leaves the existing adapter and listener in place; a null body
                // throws here and is ignored below.
                if (jsonResponse.size() > 0) {

                    // FILTER AND ADD SEGMENT JALAN IF NEEDED
                    List<String> segmentJalan = new ArrayList<>();
                    // "All" sits at position 0 and stays even when no entry matches, so the
                    // spinner then holds that single item.
                    segmentJalan.add("All");
                    for (ClsListGrade segment : jsonResponse) {
                        // A segment is added once, and only when an entry matches detail's date and
                        // road name.
                        if (!segmentJalan.contains(segment.getSegmentjalan()) && (segment.getTanggal().equals(detail.dateKey) && segment.getNamajalan().equals(detail.namaJalan))) {
                            segmentJalan.add(segment.getSegmentjalan());
                        }
                    }

                    //SET ADAPTER
                    ArrayAdapter adapter = new ArrayAdapter(detail, R.layout.temp_item_spinner3, segmentJalan);
                    adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    detail.locationSpinner.setAdapter(adapter);
                    if (detail.defaultFilter == "0") {
                        detail.locationSpinner.setSelection(adapter.getPosition(detail.segmentJalan));
                        detail.defaultFilter = "1";
                    }

                    // The listener is replaced on each fill, so a selection triggers one
                    // loadGrades call, not one per past fill.
                    detail.locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            detail.loadGrades();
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
