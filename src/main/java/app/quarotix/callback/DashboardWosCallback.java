/*
 * Handles the dashboard list reply for the screen passed in. A non-empty list becomes a new
 * adapter on the recycler view and the progress view is hidden. An empty list shows the no-data
 * view, and an error status or failed call shows the connection-failed view. Each non-empty reply
 * also hooks both filter spinners, so a later selection reloads the data through loadWosData.
 */
package app.quarotix.callback;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.dashboard.adapter.WosAdapter;

import com.calnovik.general.mtbu.quarotix.activity.DashboardWos;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardWOS;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardWosCallback implements Callback<List<ClsDashboardWOS>> {
    /**
     * The screen whose public views and adapter field every branch below reads or replaces
     * directly.
     */
    public final DashboardWos wos;

    public DashboardWosCallback(DashboardWos wos){
        this.wos = wos;
    }

    @Override
    public void onFailure(Call<List<ClsDashboardWOS>> call, Throwable t) {
        wos.failled_connect.setVisibility(View.VISIBLE);
        wos.prgs_master.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsDashboardWOS>> call, Response<List<ClsDashboardWOS>> response) {
        if (response.isSuccessful()){
            try {
                List<ClsDashboardWOS> body = response.body();

                if (body.size() > 0){
                    wos.adapter =
                            new WosAdapter(body, new WosAdapter.WosItemListener() {

                            });

                    wos.rv_section.setAdapter(wos.adapter);
                    wos.adapter.notifyDataSetChanged();

                    wos.rv_section.setVisibility(View.VISIBLE);
                    wos.prgs_master.setVisibility(View.GONE);

                    // Each non-empty reply replaces these listeners. A change in either the period
                    // or the district spinner re-runs loadWosData with the same screen, so both
                    // act as filters for one list.
                    wos.spn_period.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            DashboardWos.loadWosData(wos);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    wos.spn_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            DashboardWos.loadWosData(wos);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
                else
                {
                    // The list is hidden as well, so rows from an earlier reply do not stay
                    // visible under the no-data view.
                    wos.rv_section.setVisibility(View.GONE);
                    wos.prgs_master.setVisibility(View.GONE);
                    wos.no_data.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex){
                Log.d("", ex.toString());
            }
        }
        else
        {
            // The server answered with an error status, which is treated the same way as a
            // transport failure.
            wos.failled_connect.setVisibility(View.VISIBLE);
            wos.prgs_master.setVisibility(View.GONE);
        }
    }
}
