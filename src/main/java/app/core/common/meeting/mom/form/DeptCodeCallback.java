package app.core.common.meeting.mom.form;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.strategic_management.activity.MomForm;
import com.calnovik.general.jiep.strategic_management.model.ClsDeptCode;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The district's departments (GetDeptCode) for MomForm's department spinner: the department picked becomes the
 * MOM's, its description is shown, the division and minute taker chosen for another department are cleared and
 * the MOM setting is asked for it. A refused or failed request brings the reload icon back.
 */
public class DeptCodeCallback implements Callback<ClsDeptCode.GetData> {

    public final MomForm form;

    public DeptCodeCallback(MomForm form) {
        this.form = form;
    }

    @Override
    public void onResponse(Call<ClsDeptCode.GetData> call, Response<ClsDeptCode.GetData> response) {
        form.deptCodeProgress.setVisibility(View.GONE);
        final ClsDeptCode.GetData data = response.body();
        if (!response.isSuccessful() || data == null) {
            form.reloadDeptCodeIcon.setVisibility(View.VISIBLE);
            return;
        }
        if (!data.isStatus()) {
            new SnackbarHelper(form, data.getRemarks(), "merah");
            form.reloadDeptCodeIcon.setVisibility(View.VISIBLE);
            return;
        }
        final List<ClsDeptCode> depts = data.getDept_code();
        form.deptCodes.clear();
        for (ClsDeptCode dept : depts) {
            form.deptCodes.add(dept.getDEPT_CODE());
        }
        form.deptCodeAdapter = new ArrayAdapter<>(form, R.layout.temp_item_spinner, form.deptCodes);
        form.deptCodeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        form.deptCodeSpinner.setAdapter(form.deptCodeAdapter);
        form.deptCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                form.deptCode = form.deptCodes.get(position);
                form.deptDescInput.setText(ApiContainer.emptyToBlank(depts.get(position).getDEPT_DESC()));
                form.clearDivSelection();
                form.clearNotulenSelection();
                form.loadDivCodes(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        form.deptCodeSpinner.setEnabled(true);
    }

    @Override
    public void onFailure(Call<ClsDeptCode.GetData> call, Throwable t) {
        form.deptCodeProgress.setVisibility(View.GONE);
        form.reloadDeptCodeIcon.setVisibility(View.VISIBLE);
    }
}
