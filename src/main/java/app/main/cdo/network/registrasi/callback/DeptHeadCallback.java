package app.main.cdo.network.registrasi.callback;

import android.view.View;

import com.calnovik.cdo.model.registrasi.EmployeeResponse;
import com.calnovik.cdo.views.menu.registrasi.RegistrasiSel;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dept head search of RegistrasiSel (DdEmployee without a profile): the found employees fill the shared employee
 * list (cleared by the screen before the call), shown under the dept head field, where EmployeeClickListener takes the
 * pick as the approver.
 */
public class DeptHeadCallback implements Callback<EmployeeResponse> {

    public final RegistrasiSel activity;

    public DeptHeadCallback(RegistrasiSel activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<EmployeeResponse> call, Throwable t) {
        ViewUtils.appendThrowable(t, ViewUtils.newBuilder("error = "), "RegistrasiSel");
    }

    @Override
    public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
        if (response.body() != null && response.body().getData() != null) activity.employees.addAll(response.body().getData());
        activity.employeeAdapter.notifyDataSetChanged();
        activity.rvDeptHead.setVisibility(View.VISIBLE);
    }
}
