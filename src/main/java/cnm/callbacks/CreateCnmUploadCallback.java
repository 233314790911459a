/*
 * Handles the result of a Retrofit upload call for CreateCnmActivity. A successful HTTP response
 * whose body reports a true status deletes the local file that was sent and calls onUploadSuccess.
 * A false status shows the server's remarks, and a failed request or non-success response shows a
 * fixed error message. The activity's progress dialog is dismissed on every path.
 */
package cnm.callbacks;

import com.calnovik.general.jiep.cnm.activity.CreateCnmActivity;
import com.calnovik.general.model.ReturnValue;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateCnmUploadCallback implements Callback<ReturnValue> {
    
    public final CreateCnmActivity activity;
    public final File file;

    public CreateCnmUploadCallback(CreateCnmActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        activity.progressDialog.dismiss();
        CreateCnmActivity.showInfo(activity, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        // The body is only dereferenced inside the isSuccessful branch, where Retrofit supplies a
        // parsed body.
        ReturnValue value = response.body();

        if (response.isSuccessful()) {
            if (value.isStatus()) {
                // The uploaded file is no longer needed locally
                file.delete();
                // onUploadSuccess runs before the dialog is dismissed below.
                activity.onUploadSuccess();
            } else {
                CreateCnmActivity.showInfo(activity, value.getRemarks());
            }
            activity.progressDialog.dismiss();
        } else {
            activity.progressDialog.dismiss();
            CreateCnmActivity.showInfo(activity, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        }

    }
}
