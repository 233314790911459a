/*
 * Fills ClusterGraderSetting's region spinner from a Retrofit list of cluster graders. The
 * distinct area values, in first-seen order, become an ArrayAdapter with the spinner layouts, and
 * the spinner is set to the setting's current area. Unsuccessful replies and failures leave the
 * spinner untouched, and onFailure does nothing.
 */
package app;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.ClusterGraderSetting;
import com.calnovik.general.model.ClsClusterGrader;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GraderAreaCallback implements Callback<List<ClsClusterGrader>> {
    private final ClusterGraderSetting setting;

    public GraderAreaCallback(ClusterGraderSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onResponse(Call<List<ClsClusterGrader>> call, Response<List<ClsClusterGrader>> response) {
        if (response.isSuccessful()) {
            List<ClsClusterGrader> data = response.body();

            try {
                List<String> areas = new ArrayList<>();

                // An empty list leaves the spinner as it was. A null body throws here and ends up
                // in the catch below.
                if (data.size() > 0) {
                    for (ClsClusterGrader grader : data) {

                        // contains keeps each area once, so areas A, B, A give [A, B] in that
                        // order.
                        if (!areas.contains(grader.getArea())) {
                            areas.add(grader.getArea());
                        }
                    }

                    setting. regionAdapter = new ArrayAdapter<>(setting, R.layout.temp_item_spinner, areas);
                    setting.regionAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    setting.regionSpinner.setAdapter(setting.regionAdapter);
                    // If setting.area is not in the list, indexOf yields -1, and that value is
                    // passed to setSelection unchanged.
                    setting.regionSpinner.setSelection(areas.indexOf(setting.area));

                }


            } catch (Exception e) {
                // Any exception while building the list or adapter is passed to
                // ViewUtils.logDebugException, and the spinner is left as it stood.
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsClusterGrader>> call, Throwable t) {

    }
}
