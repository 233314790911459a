package app.manpower.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.calnovik.general.jiep.manpower_monitoring.activity.EmpCompensationPICAForm;
import com.calnovik.general.jiep.manpower_monitoring.activity.ManpowerMonitoring;
import com.calnovik.onepama.general.R;

import app.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Dashboard tab of the employee compensation screen: the district and period the compensation
 * screens share (CompensationState, period in "MMM yyyy" form) are chosen here, and a PICA
 * creator starts a new PICA from here.
 */
public class CompensationDashboardFragment extends Fragment {
    public Spinner periodSpinner;
    public Spinner districtSpinner;
    public Button createPicaButton;
    public List<String> periodLabels = new ArrayList<>();
    public List<String> districts = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_emp_compensation_dashboard, container, false);

        periodSpinner = rootView.findViewById(R.id.spn_periode);
        districtSpinner = rootView.findViewById(R.id.spn_distrik);
        createPicaButton = rootView.findViewById(R.id.btn_create_pica);

        // The periods come as yyyyMM from the monitoring master; they are shown as "MMM yyyy".
        periodLabels.clear();
        for (String period : ManpowerMonitoring.instance.periods) {
            periodLabels.add(DateFormatter.format("yyyyMM", "MMM yyyy", period));
        }
        districts.clear();
        districts.addAll(ManpowerMonitoring.instance.districts);
        // The other tabs start on the shared choice: the newest period and the first district until one is picked.
        if (CompensationState.selectedPeriod == null && !periodLabels.isEmpty()) {
            CompensationState.selectedPeriod = periodLabels.get(0);
        }
        if (CompensationState.selectedDistrict == null && !districts.isEmpty()) {
            CompensationState.selectedDistrict = districts.get(0);
        }

        ArrayAdapter<String> periodAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner3, periodLabels);
        periodAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CompensationState.selectedPeriod = periodLabels.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        int periodIndex = periodLabels.indexOf(CompensationState.selectedPeriod);
        if (periodIndex >= 0) {
            periodSpinner.setSelection(periodIndex);
        }

        ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner3, districts);
        districtAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CompensationState.selectedDistrict = districts.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        int districtIndex = districts.indexOf(CompensationState.selectedDistrict);
        if (districtIndex >= 0) {
            districtSpinner.setSelection(districtIndex);
        }

        // Only a PICA creator (flag from the monitoring master) may start a new PICA.
        createPicaButton.setVisibility(CompensationState.isCreatorPica == 1 ? View.VISIBLE : View.GONE);
        createPicaButton.setOnClickListener(view -> startActivity(new Intent(getActivity(), EmpCompensationPICAForm.class)));

        return rootView;
    }
}
