/*
 * Shows the server's remarks from a request in the read-only detail activity. It calls
 * showDialogInfo when the status is true and showDialogIfo when it is false.
 */
package app.wos.callback;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.activity.WosDetailGLReadOnlyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowRemarksCallback implements Callback<ReturnValue> {

    public final WosDetailGLReadOnlyActivity activity;

    public ShowRemarksCallback(WosDetailGLReadOnlyActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // A response with no body shows no dialog.
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            return;
        }
        // The status only decides which of the activity's two dialog methods receives the same
        // remarks text.
        if (returnValue.isStatus()) {
            activity.showDialogInfo(returnValue.getRemarks());
        } else {
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {

    }
}
