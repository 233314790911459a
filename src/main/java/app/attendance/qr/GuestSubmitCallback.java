/*
 * Sends the guest-submission reply back to the input screen, and every outcome resets
 * submitKaryawanButton's label to "SUBMIT". A reply with status true reloads loadUrgentIzin and
 * shows the remarks in the confirm dialog. A status false reply shows the remarks as info and also
 * reloads. HTTP errors and transport failures only show a fixed message.
 */
package app.attendance.qr;

import com.calnovik.general.aria.mesio.activity.MesioInputTamu;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuestSubmitCallback implements Callback<ReturnValue>
{
    public final MesioInputTamu tamu;

    public GuestSubmitCallback(MesioInputTamu tamu) {   this.tamu = tamu;   }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response)
    {
        if (response.isSuccessful())
        {
            ReturnValue value = response.body();
            if (value.isStatus())
            {
                // On success the label is reset before the reload and the confirm dialog; on a
                // false status the info dialog comes first.
                tamu.submitKaryawanButton.setText("SUBMIT");
                tamu.loadUrgentIzin();
                tamu.showConfirmDialog(value.getRemarks());
            }
            else
            {
                tamu.showDialogIfo(value.getRemarks());
                tamu.loadUrgentIzin();
                tamu.submitKaryawanButton.setText("SUBMIT");
            }
        }
        else
        {
            tamu.showDialogIfo("Cek Kembali Status internet anda !!");
            tamu.submitKaryawanButton.setText("SUBMIT");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable throwable)
    {
        tamu.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
        tamu.submitKaryawanButton.setText("SUBMIT");
    }
}
