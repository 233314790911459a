/*
 * Handles the reply to a confirmation request started from a SuratPerintahAdapter row. Only a
 * successful HTTP response whose body has a true status reloads the SuratPerintahTugas screen when
 * it exists, opens AssesmentMandiriList and shows the body's remarks. A false status shows the
 * remarks with the "merah" style, and a failed call, HTTP error or missing body each show a fixed
 * message. Each branch closes the shared progress dialog held in DateFormatter.
 */
package app.lsp.adapter;

import android.content.Intent;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import com.calnovik.ocel_lsp.activity.AssesmentMandiriList;
import com.calnovik.ocel_lsp.activity.SuratPerintahTugas;
import com.calnovik.onepama.model.ReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuratConfirmCallback implements Callback<ReturnValue> {
   public final SuratPerintahAdapter owner;
   public final int position;

    public SuratConfirmCallback(SuratPerintahAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        try {
            // Any exception from dismissing, such as a null dialog, is swallowed so the message
            // below still shows.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
        new SnackbarHelper(owner.context,
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti " +
                        "atau hubungi IT untuk bantuan lebih lanjut.", "merah");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if(response.isSuccessful()) {
            ReturnValue retVal = response.body();
            if(retVal != null) {
                if(retVal.isStatus()) {
                    // Guarded because the static instance can be null.
                    if (SuratPerintahTugas.instance != null) {
                        SuratPerintahTugas.instance.loadData();
                    }
                    Intent intent = new Intent(owner.context, AssesmentMandiriList.class);
                    intent.putExtra("header","Assesmen Mandiri");
                    owner.context.startActivity(intent);
                    // Shown after starting the next screen, on the owner's context.
                    new SnackbarHelper(owner.context, response.body().getRemarks(),"");
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                } else {
                    new SnackbarHelper(owner.context,response.body().getRemarks(),"merah");
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            } else {
                new SnackbarHelper(owner.context, "Gagal Post Konfirmasi", "merah");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        } else {
            // Non-2xx responses land here.
            new SnackbarHelper(owner.context, "Gagal Post Konfirmasi", "merah");
            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }
}
