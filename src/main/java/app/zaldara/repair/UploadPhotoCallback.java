/*
 * Handles the reply to uploading one pending repair image. On a successful HTTP response it
 * deletes that image's local row and calls submitRepair again. That next call either uploads the
 * task's next image or, when none remain, sends the repair data. An HTTP error or network failure
 * stops the chain with a failure dialog. The image row is kept, so a later submit retries it.
 */
package app.zaldara.repair;

import android.app.ProgressDialog;

import com.orm.SugarRecord;
import com.calnovik.general.model.ReturnValue;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadPhotoCallback implements Callback<ReturnValue> {

    public final RepairUnsubmittedFragment fragment;
    /**
     * The image rows found for the task. Only the first element is the one just uploaded.
     */
    public final List files;
    public final ProgressDialog dialog;

    public UploadPhotoCallback(RepairUnsubmittedFragment fragment, List files, ProgressDialog dialog) {
        this.fragment = fragment;
        this.files = files;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            // The uploaded image is removed locally, then the next one (or the repair itself) is sent
            SugarRecord.delete(files.get(0));
            fragment.submitRepair(fragment.repairTask);
        } else
            fragment.showFailedDialog(fragment.getActivity(), "Gagal Upload Photo.");
        // This dismisses only this upload's dialog. The call above may already have opened a new
        // one for the next step.
        dialog.dismiss();
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        fragment.showFailedDialog(fragment.getActivity(), "Gagal Upload Photo.");
        dialog.dismiss();
    }
}
