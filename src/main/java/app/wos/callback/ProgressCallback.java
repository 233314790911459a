package app.wos.callback;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.activity.WosDetailGLActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the GL's progress step (ServiceWos/UpdateProgressWos: plan, hold, resume or close)
 * sent from WosDetailGLActivity's confirmation. An accepted step shows the server's remarks in the
 * info dialog whose Ok closes the screen; a refused one shows the remarks in red and leaves the
 * screen open; a failed call shows the connection error.
 */
public class ProgressCallback implements Callback<ReturnValue> {
    private final WosDetailGLActivity activity;

    public ProgressCallback(WosDetailGLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        ReturnValue result = response.body();
        if (response.isSuccessful() && result != null) {
            if (result.isStatus()) {
                activity.showDialogInfo(result.getRemarks());
            } else {
                activity.RedDialog(result.getRemarks());
            }
        } else {
            activity.ErrorDialog();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        activity.ErrorDialog();
    }
}
