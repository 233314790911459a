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
    public final DashboardWos wos;

    public DashboardWosCallback(DashboardWos wos){
        this.wos = wos;
    }

    @Override
    public void onFailure(Call<List<ClsDashboardWOS>> call, Throwable t) {
        wos.failedLayout.setVisibility(View.VISIBLE);
        wos.progressLayout.setVisibility(View.GONE);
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

                    wos.sectionList.setAdapter(wos.adapter);
                    wos.adapter.notifyDataSetChanged();

                    wos.sectionList.setVisibility(View.VISIBLE);
                    wos.progressLayout.setVisibility(View.GONE);

                    wos.spinnerPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            DashboardWos.loadWosData(wos);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    wos.spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
                    wos.sectionList.setVisibility(View.GONE);
                    wos.progressLayout.setVisibility(View.GONE);
                    wos.noDataLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex){
                Log.d("", ex.toString());
            }
        }
        else
        {
            wos.failedLayout.setVisibility(View.VISIBLE);
            wos.progressLayout.setVisibility(View.GONE);
        }
    }
}
