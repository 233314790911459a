package app.manpower.monitor;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.manpower_monitoring.activity.ManpowerMonitoring;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsCompensationDetail;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsItemGroupDetail;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.auth.account.AlertHelper;
import app.data.remote.api.ApiClient;
import app.hc.dashboard.adapter.EmpcoDetailParentAdapter;
import app.util.DateFormatter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Detail Data tab of the employee compensation screen: the compensation items of one district and
 * period (plan, actual and achievement for the month and year to date), grouped by their group.
 */
public class CompensationDetailFragment extends Fragment {
    public Spinner periodSpinner;
    public Spinner districtSpinner;
    public LinearLayout progressLayout;
    public LinearLayout failedLayout;
    public LinearLayout contentLayout;
    public Button tryAgainButton;
    public RecyclerView detailList;
    public SharedPreferences prefs;
    public SessionChecker loader;
    /** The period as the server takes it (yyyyMM). */
    public String selectedPeriod;
    public String selectedDistrict;
    public List<ClsItemGroupDetail> groups = new ArrayList<>();

    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);

        String token = prefs.getString("token", "");
        ApiClient.getApiService().getEmpCompensationDetail(token, selectedDistrict, selectedPeriod).enqueue(new Callback<ClsCompensationDetail>() {
            @Override
            public void onFailure(Call<ClsCompensationDetail> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ClsCompensationDetail> call, Response<ClsCompensationDetail> response) {
                if (getActivity() == null) return;
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    ClsCompensationDetail detail = response.body();
                    if (detail.isStatus()) {
                        groups.clear();
                        groups.addAll(groupByGroup(detail.getDetail()));
                        detailList.setAdapter(new EmpcoDetailParentAdapter(getActivity(), groups));
                        contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        new AlertHelper(getActivity(), detail.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /** Puts the items under their group, groups in the order they first appear. */
    public static List<ClsItemGroupDetail> groupByGroup(List<ClsCompensationDetail.ClsDetail> details) {
        Map<String, ClsItemGroupDetail> byGroup = new LinkedHashMap<>();
        if (details != null) {
            for (ClsCompensationDetail.ClsDetail item : details) {
                ClsItemGroupDetail group = byGroup.get(item.getGroup_desc());
                if (group == null) {
                    group = new ClsItemGroupDetail();
                    group.setGroup(item.getGroup_desc());
                    group.setListDetail(new ArrayList<>());
                    byGroup.put(item.getGroup_desc(), group);
                }
                ClsItemGroupDetail.itemDetail row = new ClsItemGroupDetail.itemDetail();
                row.item_name = item.getItem_name();
                row.color_eom = item.getColor_eom();
                row.color_ytd = item.getColor_ytd();
                row.plan_eom = item.getPlan_eom();
                row.actual_eom = item.getActual_eom();
                row.ach_eom = item.getAch_eom();
                row.plan_ytd = item.getPlan_ytd();
                row.actual_ytd = item.getActual_ytd();
                row.ach_ytd = item.getAch_ytd();
                group.getListDetail().add(row);
            }
        }
        return new ArrayList<>(byGroup.values());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_emp_compensation_detail, container, false);

        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        loader = new SessionChecker(getActivity());
        loader.checkSessionExpired();

        periodSpinner = rootView.findViewById(R.id.spn_periode);
        districtSpinner = rootView.findViewById(R.id.spn_distrik);
        progressLayout = rootView.findViewById(R.id.lnr_prgs_master);
        failedLayout = rootView.findViewById(R.id.lnr_failed_connect);
        contentLayout = rootView.findViewById(R.id.lnr_content);
        tryAgainButton = rootView.findViewById(R.id.btn_try_again);
        detailList = rootView.findViewById(R.id.rv_detail);
        detailList.setLayoutManager(new LinearLayoutManager(getActivity()));

        tryAgainButton.setOnClickListener(view -> getData());

        // The periods come as yyyyMM; the spinner shows them as "MMM yyyy".
        final List<String> periods = new ArrayList<>(ManpowerMonitoring.instance.periods);
        List<String> periodLabels = new ArrayList<>();
        for (String period : periods) {
            periodLabels.add(DateFormatter.format("yyyyMM", "MMM yyyy", period));
        }
        ArrayAdapter<String> periodAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner3, periodLabels);
        periodAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPeriod = periods.get(position);
                if (selectedDistrict != null) {
                    getData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        int periodIndex = periodLabels.indexOf(CompensationState.selectedPeriod);
        if (periodIndex >= 0) {
            periodSpinner.setSelection(periodIndex);
        }

        final List<String> districts = new ArrayList<>(ManpowerMonitoring.instance.districts);
        ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner3, districts);
        districtAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedDistrict = districts.get(position);
                if (selectedPeriod != null) {
                    getData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        int districtIndex = districts.indexOf(CompensationState.selectedDistrict);
        if (districtIndex >= 0) {
            districtSpinner.setSelection(districtIndex);
        }

        return rootView;
    }
}
