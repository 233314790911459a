/*
 * Checks the remaining seat count returned for a bus trip on the RequestManifest screen. When
 * seats remain, it shows the count and fills the date field with the start date or the end date,
 * chosen by tripType. When none remain, it clears the date field. Every path ends by dismissing
 * the loading dialog held statically in DateFormatter.
 */
package app.talrevio.callback;

import com.calnovik.onepama.aria.hrga.activity.RequestManifest;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaKuotaBus;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KuotaBusCallback implements Callback<ClsHrgaKuotaBus> {

    public final RequestManifest manifest;

    public KuotaBusCallback(RequestManifest manifest) {
        this.manifest = manifest;
    }

    @Override
    public void onFailure(Call<ClsHrgaKuotaBus> call, Throwable t) {
        // The click handler of the lost connection dialog does nothing further, so no retry is
        // started from here.
        ApiContainer.showLostDialog(manifest, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog finished) {

            }
        });

        // The try ignores any error from dismiss, such as a null progressDialog when no loading
        // dialog was shown.
        try {
            DateFormatter.progressDialog.dismiss();
        }catch (Exception e) {}

    }

    @Override
    public void onResponse(Call<ClsHrgaKuotaBus> call, Response<ClsHrgaKuotaBus> response) {
        if(response.isSuccessful()) {
            ClsHrgaKuotaBus body = response.body();
            // Zero or fewer seats counts as full. For example, 3 shows "3" in kuotaBusText, while
            // 0 shows the full-seat error and clears tanggalEdit.
            if(body.getSisa_kuota() > 0) {
                ApiContainer.showSuccessDialog(manifest, "Kursi masih tersedia.");

                // When tripType is neither value, the success dialog still appears but neither
                // text field changes.
                if(manifest.tripType.equals("Berangkat")) {
                    manifest.kuotaBusText.setText(String.valueOf(body.getSisa_kuota()));
                    manifest.tanggalEdit.setText(manifest.startDate);
                }else if(manifest.tripType.equals("Kembali")) {
                    manifest.kuotaBusText.setText(String.valueOf(body.getSisa_kuota()));
                    manifest.tanggalEdit.setText(manifest.endDate);
                }
            }else {
                ApiContainer.showErrorDialog(manifest, "Maaf kursi sudah penuh coba untuk pesan di tanggal yang lain.");
                manifest.tanggalEdit.setText("");
            }
            try {
                DateFormatter.progressDialog.dismiss();
            }catch (Exception e) {}
        }else {
            ApiContainer.showLostDialog(manifest, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog finished) {

                }
            });

            try {
                DateFormatter.progressDialog.dismiss();
            }catch (Exception e) {}

        }
    }
}
