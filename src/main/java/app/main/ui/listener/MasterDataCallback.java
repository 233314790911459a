package app.main.ui.listener;

import com.calnovik.omas.activity.FTWAssignLRCS;
import com.calnovik.omas.model.ClsWoiMasterOmas;

import app.auth.account.DateFormatter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer of the WOI master data that FTWAssignLRCS asks for on open: closes the loading dialog
 * that the form showed before the call, whatever the answer.
 */
public class MasterDataCallback implements Callback<ClsWoiMasterOmas> {
    public final FTWAssignLRCS activity;

    public MasterDataCallback(FTWAssignLRCS activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsWoiMasterOmas> call, Response<ClsWoiMasterOmas> response) {
        dismiss();
    }

    @Override
    public void onFailure(Call<ClsWoiMasterOmas> call, Throwable t) {
        dismiss();
    }

    private static void dismiss() {
        try {
            DateFormatter.dialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
