package app.manpower.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.manpower_monitoring.activity.ManpowerMonitoring;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsDiscrepancyMp.ClsGetDisManpowerDetail;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsMpStackedgolTotal;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.hc.dashboard.adapter.PeriodAchievementAdapter;
import app.hc.dashboard.adapter.TrendlineDetailAdapter;
import app.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Detail Data tab of the manpower discrepancy screen: for one district and period, plan against actual per gol with
 * their difference and the total row, and the achievement per employee group for the period and the year to date.
 * A load runs once both spinners have given a selection, as on the Dashboard tab.
 */
public class DetailDataFragment extends Fragment {
    public SharedPreferences prefs;
    public SessionChecker progressLoader;
    public LinearLayout progressLayout, failedConnectLayout, masterLayout;
    public Spinner districtSpinner, periodSpinner;
    public RecyclerView golRecycler, emcoRecycler;
    public TextView totalPlanText, totalActualText, totalSelisihText;
    public View noDataView;
    public Button retryButton;
    public List<String> districtList = new ArrayList<>();
    public List<String> periodList = new ArrayList<>();
    public String selectedDistrict;
    /** The display form ("MMM yyyy"), sent as yyyyMM. */
    public String selectedPeriod;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_discrepancy_mp_detail, container, false);
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        progressLoader = new SessionChecker(getActivity());
        progressLoader.checkSessionExpired();

        progressLayout = v.findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = v.findViewById(R.id.lnr_failed_connect);
        masterLayout = v.findViewById(R.id.lnr_master);
        districtSpinner = v.findViewById(R.id.spn_distrik);
        periodSpinner = v.findViewById(R.id.spn_periode);
        golRecycler = v.findViewById(R.id.rv_stackedgol);
        golRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        emcoRecycler = v.findViewById(R.id.rv_mp_emco);
        emcoRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        totalPlanText = v.findViewById(R.id.tv_plan);
        totalActualText = v.findViewById(R.id.tv_actual);
        totalSelisihText = v.findViewById(R.id.tv_selisih);
        noDataView = v.findViewById(R.id.v_no_data_stackedgol);
        retryButton = v.findViewById(R.id.btn_try_again);
        retryButton.setOnClickListener(view -> loadDetail());

        districtList.clear();
        districtList.addAll(ManpowerMonitoring.instance.districts);
        ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner3, districtList);
        districtAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedDistrict = districtList.get(position);
                if (selectedPeriod != null) loadDetail();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        periodList.clear();
        for (String period : ManpowerMonitoring.instance.periods) {
            periodList.add(DateFormatter.convertPeriod("yyyyMM", "MMM yyyy", period));
        }
        ArrayAdapter<String> periodAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner3, periodList);
        periodAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPeriod = periodList.get(position);
                if (selectedDistrict != null) loadDetail();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return v;
    }

    public void loadDetail() {
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        String periode = DateFormatter.convertPeriod("MMM yyyy", "yyyyMM", selectedPeriod);
        ApiClient.getApiService().getDisManpowerDetail(prefs.getString("token", ""), selectedDistrict, periode).enqueue(new Callback<ClsGetDisManpowerDetail>() {
            @Override
            public void onResponse(Call<ClsGetDisManpowerDetail> call, Response<ClsGetDisManpowerDetail> response) {
                if (getActivity() == null) return;
                progressLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                ClsGetDisManpowerDetail detail = response.body();
                if (!detail.isStatus()) {
                    new SnackbarHelper(getActivity(), detail.getRemarks(), "merah");
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                masterLayout.setVisibility(View.VISIBLE);
                boolean empty = detail.getMp_stackedgol() == null || detail.getMp_stackedgol().isEmpty();
                noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
                golRecycler.setAdapter(new TrendlineDetailAdapter(getActivity(), empty ? new ArrayList<>() : detail.getMp_stackedgol()));
                emcoRecycler.setAdapter(new PeriodAchievementAdapter(getActivity(), detail.getMp_emco() == null ? new ArrayList<>() : detail.getMp_emco()));
                ClsMpStackedgolTotal total = detail.getMp_stackedgol_total();
                totalPlanText.setText(total == null ? "-" : String.valueOf(total.getFinal_plan()));
                totalActualText.setText(total == null ? "-" : String.valueOf(total.getFinal_aktual()));
                totalSelisihText.setText(total == null ? "-" : String.valueOf(total.getSelisih()));
            }

            @Override
            public void onFailure(Call<ClsGetDisManpowerDetail> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
