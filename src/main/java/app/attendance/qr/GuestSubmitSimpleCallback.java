/*
 * Reports a guest-submission reply on the input screen without reloading anything. Status true
 * shows the remarks in the confirm dialog, status false shows them as info, and HTTP errors or
 * transport failures show a fixed message. Each of these paths resets submitButton's label to
 * "SUBMIT".
 */
package app.attendance.qr;

import com.calnovik.general.aria.mesio.activity.MesioInputTamu;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuestSubmitSimpleCallback implements Callback<ReturnValue>
{
    public final MesioInputTamu tamu;

    public GuestSubmitSimpleCallback(MesioInputTamu tamu) {   this.tamu = tamu;   }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response)
    {
        if (response.isSuccessful())
        {
            ReturnValue value = response.body();
            if (value.isStatus())
            {
                tamu.submitButton.setText("SUBMIT");
                // Unlike the status false path, the remarks go to showConfirmDialog rather than
                // showDialogIfo.
                tamu.showConfirmDialog(value.getRemarks());
            }
            else
            {
                tamu.showDialogIfo(value.getRemarks());
                tamu.submitButton.setText("SUBMIT");
            }
        }
        else
        {
            tamu.showDialogIfo("Cek Kembali Status internet anda !!");
            tamu.submitButton.setText("SUBMIT");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable throwable)
    {
        tamu.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
        tamu.submitButton.setText("SUBMIT");
    }
}
