/*
 * Fills the category spinner on PeltenexAreaListSirine from a server list. On a successful reply
 * it collects each item's category once, in first-seen order, into a new ArrayAdapter. That
 * adapter is stored on the activity and set on categorySpinner. An empty list leaves the spinner
 * unchanged, and an exception inside the try, such as from a null body, is only logged.
 * Unsuccessful replies and network failures change nothing.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.aigis.ClsSpinnerAigis;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexAreaListSirine;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SirineSpinnerCallback implements Callback<List<ClsSpinnerAigis>> {

    public final PeltenexAreaListSirine activity;

    public SirineSpinnerCallback(PeltenexAreaListSirine activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSpinnerAigis>> call, Response<List<ClsSpinnerAigis>> response) {
        if (response.isSuccessful()) {
            List<ClsSpinnerAigis> value = response.body();
            try {
                List<String> category = new ArrayList<>();
                if (value.size() > 0) {
                    // For example, categories A, B, A, C give the entries A, B, C. A null category
                    // is kept once, like any other value.
                    for (ClsSpinnerAigis dataList : value) {
                        if (!category.contains(dataList.getCatagory())) {
                            category.add(dataList.getCatagory());
                        }
                    }
                    activity.categoryAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, category);
                    activity.categoryAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.categorySpinner.setAdapter(activity.categoryAdapter);
                    // Both methods of the listener attached here are empty, so choosing a category
                    // triggers nothing from this class.
                    activity.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }

            } catch (Exception ex) {
                // A null body makes value.size() throw, and that exception is caught here; the
                // spinner keeps its earlier adapter.
                ViewUtils.logDebugException(ex, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSpinnerAigis>> call, Throwable t) {

    }
}
