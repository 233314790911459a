/*
 * Starts the loading chain of CreateQrTahap1Activity. Employees are appended to
 * activity.employeeList, and only after that success is GetPosisiObjekPerubahan sent; its
 * ObjectPerubahanCallback then requests the QR categories. A network failure, an HTTP error or an
 * empty body is logged through ViewUtils.appendThrowable with the tag "RegisterList". Any of these
 * ends the chain, so the later spinners stay unfilled.
 */
package ui.qr.callbacks;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.registrasi.EmployeeResponse;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeCallback implements Callback<EmployeeResponse> {

    public final CreateQrTahap1Activity activity;

    public EmployeeCallback(final CreateQrTahap1Activity createQrTahap1Activity) {
        this.activity = createQrTahap1Activity;
    }

    @Override
    public void onFailure(Call<EmployeeResponse> call, Throwable t) {
        ViewUtils.appendThrowable(t, ViewUtils.newBuilder("error = "), "RegisterList");
    }

    @Override
    public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
        EmployeeResponse body = response.body();
        if (!response.isSuccessful() || body == null) {
            // The HTTP code is wrapped in a new Throwable so the error goes through the same
            // logging path as a network failure.
            ViewUtils.appendThrowable(new Throwable("HTTP " + response.code()), ViewUtils.newBuilder("error = "), "RegisterList");
            return;
        }
        activity.employeeList.addAll(body.getData());
        // The token stored under "token" in activity.shared is sent, with an empty string passed
        // when no token is stored.
        ApiCDO.getClient().GetPosisiObjekPerubahan(activity.shared.getString("token", ""))
                .enqueue(new ObjectPerubahanCallback(activity));
    }
}
