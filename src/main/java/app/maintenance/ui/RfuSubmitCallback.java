/*
 * Handles the server reply to an RFU submission from ReadyRFU. An accepted reply refreshes the
 * shared TodayFragment list and shows the remarks in green; if the reply also confirms, it returns
 * to Maintenance and closes this screen. A rejected reply clears the end field and resets the save
 * button before showing the remarks in red.
 */
package app.maintenance.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.calnovik.omp.activity.Maintenance;
import com.calnovik.omp.activity.ReadyRFU;
import com.calnovik.omp.model.ClsReturnValue;
import com.calnovik.onepama.R;

import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RfuSubmitCallback implements Callback<ClsReturnValue> {
    private final ReadyRFU readyRfuScreen;

    public RfuSubmitCallback(ReadyRFU readyRfuScreen) {
        this.readyRfuScreen = readyRfuScreen;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        ClsReturnValue returnValue = response.body();
        // Retrofit gives a null body for non-2xx responses, so those replies change nothing here.
        if (returnValue != null) {
            if (returnValue.isStatus()) {
                // TodayFragment.instance is static and must be set before a reply arrives.
                TodayFragment.instance.loadData();
                new SnackbarHelper(readyRfuScreen, returnValue.getRemarks(), "hijau");
                if (returnValue.isStatus_confirm()) {
                    readyRfuScreen.startActivity(new Intent(readyRfuScreen, Maintenance.class));
                    readyRfuScreen.finish();
                }
            } else {
                // Clearing edtEndRfu and relabelling btnSimpan to Update Activity with the
                // btn_back1 background puts the form back into its editable state.
                readyRfuScreen.edtEndRfu.setText("");

                Drawable newdrawable1 = readyRfuScreen.getResources().getDrawable(R.drawable.btn_back1);

                readyRfuScreen.btnSimpan.setText("Update Activity");
                readyRfuScreen.btnSimpan.setBackground(newdrawable1);
                new SnackbarHelper(readyRfuScreen, returnValue.getRemarks(), "merah");
            }
        }

    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        new SnackbarHelper(readyRfuScreen, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
    }
}
