/*
 * Handles the server reply to a scanned transport code, and dismisses progress first in every
 * case. A reply with a body, a true status and at least one data item stores that data as the
 * shared check-in list. If the reply asks for passenger observation, a non-cancelable dialog
 * appears whose OK button opens the observation form. Otherwise the check-in screen opens and the
 * scanner closes. Any other reply, or a network failure, shows an info alert that uses the server
 * remarks when a body exists.
 */
package app.transport.callback;

import android.app.Dialog;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.calnovik.general.jiep.transport.activity.CheckinActivity;
import com.calnovik.general.jiep.transport.activity.ScanQRCode;
import com.calnovik.general.jiep.transport.model.TransportReturnModel;
import com.calnovik.onepama.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanQRCodeCallback implements Callback<TransportReturnModel> {

    private final ScanQRCode scanner;

    public ScanQRCodeCallback(ScanQRCode scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onResponse(Call<TransportReturnModel> call, Response<TransportReturnModel> response) {
        ApiContainer.dismissProgress();
        // An error reply may carry no body, so the body is checked before it is read.
        if(response.body() != null && response.body().status && response.body().getData().size() > 0){

            // The data is stored before the branch, so the check-in screen and the observation
            // path both see the same list.
            ApiContainer.checkinTransports = response.body().getData();

            if(response.body().isNeed_observation()){
                TransportReturnModel model = response.body();
                // passenger observation is required before check-in
                Dialog dialog = new Dialog(scanner);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(com.calnovik.onepama.general.R.layout.dialog_transport_form_passenger);
                // Because the dialog is not cancelable, back and outside touches can't close it,
                // and it can only be left through its OK button.
                dialog.setCancelable(false);
                WindowManager.LayoutParams params = ViewUtils.prepareWindowParams(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                ViewUtils.applyWindowParams(dialog, params);
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                ((Button) dialog.findViewById(com.calnovik.onepama.general.R.id.btn_ok))
                        .setOnClickListener(new PassengerFormClickListener(scanner, model));
                dialog.show();
            }else{
                scanner.startActivity(new Intent(scanner, CheckinActivity.class));
                scanner.finish();
            }

        }else{
            // A body with a false status or empty data shows its own remarks, and only a missing
            // body uses the fixed retry message.
            String remarks = new StringBuilder("").append(response.body() != null ? response.body().remarks : "Gagal mengirim data, coba lagi.").toString();
            ApiContainer.showAlertOrThrow(scanner,"Info", remarks, R.drawable.ic_info);
        }
    }

    @Override
    public void onFailure(Call<TransportReturnModel> call, Throwable t) {
        ApiContainer.dismissProgress();
        ApiContainer.showAlertOrThrow(scanner, "Info", "Gagal mengirim data, coba lagi.", R.drawable.ic_info);
    }
}
