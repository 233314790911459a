/*
 * Fills MessExReviewOrder's session spinner from the order list returned by the server and keeps
 * that list in activity.cachedOrders. Each order adds its getSesi value behind a "-PILIH SESI
 * MAKAN-" placeholder, and the spinner is preselected on activity.sesi. An empty list hides
 * orderList and shows noDataLayout.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.mess.activity.MessExReviewOrder;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewOrderSessionCallback implements Callback<List<ClsMess>> {
    public final MessExReviewOrder activity;
    public ReviewOrderSessionCallback(MessExReviewOrder activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsMess>> call, Response<List<ClsMess>> response) {
        if (response.isSuccessful()) {
            // A null body is stored as it is; the size call then throws, and the catch only logs
            // it.
            this.activity.cachedOrders = response.body();
            try {
                List<String> sessions = new ArrayList();
                sessions.add("-PILIH SESI MAKAN-");
                if (this.activity.cachedOrders.size() > 0) {
                    Iterator iterator = this.activity.cachedOrders.iterator();

                    while (iterator.hasNext()) {
                        ClsMess mess = (ClsMess) iterator.next();
                        // Unlike the building list, sessions are neither deduplicated nor
                        // filtered. Two orders with the same session therefore give two identical
                        // entries, and indexOf picks the first.
                        sessions.add(mess.getSesi());
                    }

                    this.activity.sesiAdapter = new ArrayAdapter(this.activity, R.layout.temp_item_spinner3, sessions);
                    this.activity.sesiAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    this.activity.sesiSpinner.setAdapter(this.activity.sesiAdapter);
                    this.activity.sesiSpinner.setSelection(sessions.indexOf(this.activity.sesi));
                    // Both methods of this selection listener have empty bodies, so changing the
                    // session triggers nothing here.
                    this.activity.sesiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    this.activity.orderList.setVisibility(View.GONE);
                    this.activity.noDataLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }

    }

    /**
     * Failures leave the views unchanged.
     */
    @Override
    public void onFailure(Call<List<ClsMess>> call, Throwable t) {

    }
}
