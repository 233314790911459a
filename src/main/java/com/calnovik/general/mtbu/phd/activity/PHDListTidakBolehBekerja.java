package com.calnovik.general.mtbu.phd.activity;

import android.widget.ArrayAdapter;

import com.orm.SugarRecord;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.phd.phdDept;
import com.calnovik.onepama.table.phd.phdDistrict;

import java.util.ArrayList;

/**
 * The stop list ("Tidak Boleh Bekerja") of the company's own departments, which PHDMenu's tile
 * opens: the same screen as the subcontractors' list, but its districts and departments are the
 * ones LoaderDataPHD keeps (phdDistrict, phdDept), as PHDAssesmentResult reads them, so the list is
 * asked for at once.
 */
public class PHDListTidakBolehBekerja extends PHDListTidakBolehBekerjaSubcont {

    @Override
    public void setupFilters() {
        districtItems = new ArrayList<String>();
        districtItems.add("ALL");
        for (phdDistrict item : SugarRecord.listAll(phdDistrict.class)) {
            districtItems.add(item.getDistrik());
        }
        adapterSpnDis = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, districtItems);
        adapterSpnDis.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        districtSpinner.setAdapter(adapterSpnDis);
        districtSpinner.setSelection(0);

        departmentItems = new ArrayList<String>();
        for (phdDept dept : SugarRecord.listAll(phdDept.class)) {
            departmentItems.add(dept.getDept_code());
        }
        adapterSpnDept = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, departmentItems);
        adapterSpnDept.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        departmentSpinner.setAdapter(adapterSpnDept);
        departmentSpinner.setSelection(0);

        statusItems = new ArrayList<String>();
        statusItems.add("Tidak Boleh Bekerja");
        adapterSpnStatus = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, statusItems);
        adapterSpnStatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(adapterSpnStatus);
        statusSpinner.setSelection(0);

        fetchFilteredData(this);
    }
}
