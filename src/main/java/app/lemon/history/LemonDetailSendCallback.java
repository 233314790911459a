/*
 * Handles the reply to the header-only send that LemonDetailSubmitListener makes when details
 * already exist. It reads the progress dialog from the activity field, which that listener sets
 * just before enqueuing, and dismisses it first. A true status shows the sent message through
 * showDialog, and a false status shows the server's remarks through showDialogIfo. A null body or
 * a transport failure shows the generic system-error message.
 */
package app.lemon.history;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonDetailActivity;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LemonDetailSendCallback implements Callback<ReturnValue>
    {
        public final LemonDetailActivity activity;

        public LemonDetailSendCallback(LemonDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
            activity.progressDialog.dismiss();
            ReturnValue returnValue = response.body();
            if (returnValue == null) {
                activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            } else if (returnValue.isStatus()) {
                activity.showDialog("Your leave has been sent!");
            } else {
                activity.showDialogIfo(returnValue.getRemarks());
            }
        }

        @Override
        public void onFailure(Call<ReturnValue> call, Throwable t) {
            activity.progressDialog.dismiss();
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        }
    }
