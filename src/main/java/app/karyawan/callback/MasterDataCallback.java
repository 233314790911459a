/*
 * Fills the report-creation form from master data. On a successful response with a true status, it
 * builds adapters for the report-type, district and department spinners and gives each a selection
 * listener holding the same master object. It then prefills the reporter's identity from the
 * employee block. A failed call, an HTTP error or a false status shows failedConnectLayout
 * instead; a false status also raises an alert with the server's remarks.
 */
package app.karyawan.callback;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.simple.activity.PelaporanCreate;
import com.calnovik.onepama.jiep.simple.model.ClsMaster;

import app.auth.account.AlertHelper;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MasterDataCallback implements Callback<ClsMaster.GetMaster>
{
    public final PelaporanCreate pelaporanCreate;

    public MasterDataCallback(PelaporanCreate pelaporanCreate)
    {
        this.pelaporanCreate = pelaporanCreate;
    }

    @Override
    public void onFailure(Call<ClsMaster.GetMaster> call, Throwable t)
    {
        pelaporanCreate.progressLayout.setVisibility(View.GONE);
        pelaporanCreate.failedConnectLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsMaster.GetMaster> call, Response<ClsMaster.GetMaster> response)
    {
        // The three spinner progress indicators are hidden for every response, before its outcome
        // is checked.
        pelaporanCreate.pelanggaranProgress.setVisibility(View.GONE);
        pelaporanCreate.terlaporDistrikProgress.setVisibility(View.GONE);
        pelaporanCreate.pelaporDeptProgress.setVisibility(View.GONE);
        if(response.isSuccessful())
        {
            final ClsMaster.GetMaster clsObject = response.body();
            ClsMaster.ClsDataEmp clsEmployee = clsObject.getData_emp();
            if (clsObject.isStatus()) {
                // Each list is handled only when it is non-empty. An empty list leaves that
                // spinner's options, adapter and enabled state untouched.
                if (clsObject.getJenis_laporan().size() > 0) {
                    // Options are rebuilt in the server's order, so spinner position N matches
                    // getJenis_laporan().get(N), which JenisLaporanSelectListener relies on.
                    pelaporanCreate.pelanggaranOptions.clear();
                    for (ClsMaster.ClsJenisLaporan jenisLaporan : clsObject.getJenis_laporan()) {
                        pelaporanCreate.pelanggaranOptions.add(jenisLaporan.getPelanggaran_desc());
                    }
                    pelaporanCreate.pelanggaranAdapter = new ArrayAdapter<String>(pelaporanCreate, R.layout.item_spinner, pelaporanCreate.pelanggaranOptions);
                    pelaporanCreate.pelanggaranAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    pelaporanCreate.pelanggaranSpinner.setAdapter(pelaporanCreate.pelanggaranAdapter);
                    // The listener keeps this clsObject, so its lookups use the same list these
                    // options came from.
                    pelaporanCreate.pelanggaranSpinner.setOnItemSelectedListener(new JenisLaporanSelectListener(pelaporanCreate, clsObject));
                    pelaporanCreate.pelanggaranSpinner.setEnabled(true);
                }

                if (clsObject.getDstrct_code().size() > 0) {
                    pelaporanCreate.terlaporDistrikOptions.clear();
                    // District codes are plain strings, so they are copied as-is and serve as both
                    // label and value.
                    pelaporanCreate.terlaporDistrikOptions.addAll(clsObject.getDstrct_code());
                    pelaporanCreate.terlaporDistrikAdapter = new ArrayAdapter<String>(pelaporanCreate, R.layout.item_spinner, pelaporanCreate.terlaporDistrikOptions);
                    pelaporanCreate.terlaporDistrikAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    pelaporanCreate.terlaporDistrikSpinner.setAdapter(pelaporanCreate.terlaporDistrikAdapter);
                    pelaporanCreate.terlaporDistrikSpinner.setOnItemSelectedListener(new DstrctSelectListener(pelaporanCreate, clsObject));
                    pelaporanCreate.terlaporDistrikSpinner.setEnabled(true);
                }

                if (clsObject.getDept_code().size() > 0) {
                    pelaporanCreate.pelaporDeptOptions.clear();
                    // Department options hold descriptions only, and DeptSelectListener looks up
                    // the matching code by the same index.
                    for (ClsMaster.ClsDeptCode deptCode : clsObject.getDept_code()) {
                        pelaporanCreate.pelaporDeptOptions.add(deptCode.getDEPT_DESC());
                    }
                    pelaporanCreate.pelaporDeptAdapter = new ArrayAdapter<String>(pelaporanCreate, R.layout.item_spinner, pelaporanCreate.pelaporDeptOptions);
                    pelaporanCreate.pelaporDeptAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    pelaporanCreate.pelaporDeptSpinner.setAdapter(pelaporanCreate.pelaporDeptAdapter);
                    pelaporanCreate.pelaporDeptSpinner.setOnItemSelectedListener(new DeptSelectListener(pelaporanCreate, clsObject));
                    pelaporanCreate.pelaporDeptSpinner.setEnabled(true);
                }

                if (clsEmployee != null) {
                    pelaporanCreate.pelaporNrpInput.setText(ApiContainer.nullToBlank(clsEmployee.getNrp()));
                    pelaporanCreate.pelaporNamaInput.setText(ApiContainer.nullToBlank(clsEmployee.getName()));
                    // The employee's department is preselected by description. For example,
                    // options [A, B] with dept_desc B give selection 1, while a description
                    // missing from the list gives -1, which is passed on unchanged.
                    int selection = pelaporanCreate.pelaporDeptOptions.indexOf(clsEmployee.getDept_desc());
                    pelaporanCreate.pelaporDeptSpinner.setSelection(selection);
                    // DeptSelectListener also writes these two fields whenever it fires, so
                    // whichever of the two writes runs last decides the values.
                    pelaporanCreate.pelaporDeptCode = clsEmployee.getDept_code();
                    pelaporanCreate.pelaporDeptDesc = clsEmployee.getDept_desc();
                }
            } else {
                // A false status shows the remarks in the "merah" style alert and reveals the
                // failure layout; the spinners keep their earlier state.
                new AlertHelper(pelaporanCreate, clsObject.getRemarks(), "merah");
                pelaporanCreate.failedConnectLayout.setVisibility(View.VISIBLE);
            }
        }
        else {
            // An HTTP error response shows only the failure layout, with no alert.
            pelaporanCreate.failedConnectLayout.setVisibility(View.VISIBLE);
        }
    }
}
