/*
 * Turns the header list returned for the dashboard into the choices of its period spinner, and
 * wires that spinner to reload data. Each distinct period is kept once, in first-seen order. Each
 * later selection hides the results and shows the progress layout, then enqueues a header request
 * for that period with a BulananListCallback.
 */
package app.times.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.times.activity.TimesDashboardReviewHMBulanan;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulananPeriodeCallback implements Callback<List<ClsTimesVwProduksiHeader>> {
    public final TimesDashboardReviewHMBulanan dashboard;

    public BulananPeriodeCallback(TimesDashboardReviewHMBulanan bulananActivity) {
        dashboard = bulananActivity;
    }

    @Override
    public void onResponse(Call<List<ClsTimesVwProduksiHeader>> call, Response<List<ClsTimesVwProduksiHeader>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsTimesVwProduksiHeader> header = response.body();
                // With an empty body, the spinner keeps its previous adapter and listener and no
                // layout is changed.
                if (header.size() > 0) {
                    ArrayList<String> list = new ArrayList<>();
                    // Deduplicates with a linear contains check. Headers whose periods are A, B, A
                    // give the spinner A, B.
                    for (ClsTimesVwProduksiHeader timesVwProduksiHeader : header) {
                        if (!list.contains(timesVwProduksiHeader.getPeriode())) {
                            list.add(timesVwProduksiHeader.getPeriode());
                        }
                    }
                    // The dashboard serves as the Context that inflates both the item layout and
                    // the drop-down layout.
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(dashboard, R.layout.temp_item_spinner3, list);
                    dataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    dashboard.spinnerPeriode.setAdapter(dataAdapter);
                    dashboard.spinnerPeriode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            // Puts every result layout into the loading state before the new
                            // request, so rows or errors from the previous period are not shown
                            // while waiting.
                            dashboard.totalLayout.setVisibility(View.VISIBLE);
                            dashboard.noDataLayout.setVisibility(View.GONE);
                            dashboard.recyclerView.setVisibility(View.GONE);
                            dashboard.failedConnectLayout.setVisibility(View.GONE);
                            dashboard.progressLayout.setVisibility(View.VISIBLE);
                            // The token comes from the dashboard's secure preferences. The period
                            // is read back from the spinner rather than from the position
                            // argument, so it is the text the user sees.
                            ApiContainer.createAuthService().getProduksiHeaders(dashboard.securePreferences.getString("token"), dashboard.spinnerPeriode.getSelectedItem().toString())
                                    .enqueue(new BulananListCallback(dashboard));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            } catch (Exception ignored) {

            }

        } else {
            // A non-2xx reply only stops the pull-to-refresh indicator; the spinner is left as it
            // was.
            dashboard.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<List<ClsTimesVwProduksiHeader>> call, Throwable t) {
        // On failure, progress, no-data and results are all hidden so only the retry layout shows.
        dashboard.progressLayout.setVisibility(View.GONE);
        dashboard.noDataLayout.setVisibility(View.GONE);
        dashboard.recyclerView.setVisibility(View.GONE);
        dashboard.failedConnectLayout.setVisibility(View.VISIBLE);
        dashboard.swipeRefresh.setRefreshing(false);
    }
}
