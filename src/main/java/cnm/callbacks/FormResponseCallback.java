/*
 * Handles a Retrofit response for CNCForm. A successful HTTP response with a true status continues
 * by calling submitData, and a false status shows the server's remarks. A network failure or
 * non-success response shows a fixed error dialog, and the form's progress dialog is dismissed in
 * all four cases.
 */
package cnm.callbacks;

import com.calnovik.general.jiep.cnm.activity.CNCForm;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormResponseCallback implements Callback<ReturnValue> {

    public final CNCForm form;

    public FormResponseCallback(CNCForm form) {
        this.form = form;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        form.progressDialog.dismiss();
        form.showDialogInfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        // The body is dereferenced only after isSuccessful confirms a parsed response.
        ReturnValue value = response.body();

        if (response.isSuccessful()) {
            if (value.isStatus()) {
                form.submitData();
            } else {
                CNCForm.showInfo(form, value.getRemarks());
            }
            // The dialog is dismissed on every path, including after submitData() starts.
            form.progressDialog.dismiss();
        } else {
            form.progressDialog.dismiss();
            form.showDialogInfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        }
    }
}
