package app.core.cdo.views.menu.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.calnovik.cdo.model.qr.SimpanQRThp2;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap2Activity;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers the QR's second-step save (SimpanQRStep2). Its reply carries no status, so a refusal comes
 * as an unsuccessful response whose body is the reason; a saved step closes the screen with the
 * result the task list reloads on (its refresh code, the screen's limit).
 */
public class SimpanQrStep2Callback implements Callback<SimpanQRThp2> {

    public final CreateQrTahap2Activity activity;

    public SimpanQrStep2Callback(CreateQrTahap2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SimpanQRThp2> call, Response<SimpanQRThp2> response) {
        activity.dialog.dismiss();
        if (response.isSuccessful()) {
            ApiContainer.showSuccessWithCallback(activity, "QR Tahap 2 tersimpan", dialog -> {
                dialog.dismissWithAnimation();
                activity.setResult(activity.limit);
                activity.finish();
            });
        } else {
            String reason = "Gagal menyimpan QR";
            try {
                reason = response.errorBody().string();
            } catch (Exception ex) {
                Log.d("error", ex.toString());
            }
            Toast.makeText(activity, reason, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<SimpanQRThp2> call, Throwable t) {
        Log.d("Failed", t.toString());
        activity.dialog.dismiss();
        Toast.makeText(activity, "Koneksi gagal, coba lagi", Toast.LENGTH_LONG).show();
    }
}
