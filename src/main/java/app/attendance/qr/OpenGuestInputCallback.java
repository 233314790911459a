/*
 * Checks the first access-profile entry and, for codes 1, 2 or 3, opens MesioInputTamu with the
 * header extra "Tamu ke Mess". Other codes show a refusal. An empty profile list does nothing, and
 * HTTP errors and transport failures each show their own message.
 */
package app.attendance.qr;

import android.content.Intent;

import com.calnovik.general.aria.mesio.activity.KeluarYukActivity;
import com.calnovik.general.aria.mesio.activity.MesioInputTamu;
import com.calnovik.general.model.ClsMesioUser;
import com.calnovik.general.model.ClsMesioUserReturn;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenGuestInputCallback implements Callback<ClsMesioUser>
{
    public final KeluarYukActivity activity;

    public OpenGuestInputCallback(KeluarYukActivity activity)   {   this.activity = activity;   }

    @Override
    public void onResponse(Call<ClsMesioUser> call, Response<ClsMesioUser> response)
    {
        if (response.isSuccessful())
        {
            List<ClsMesioUserReturn> list = response.body().getProfile_akses();
            // Only index 0 is read; an empty list leaves the user on this screen without any
            // message.
            if (list.size() > 0)
            {
                if (list.get(0).kode_akses == 1 || list.get(0).kode_akses == 2 || list.get(0).kode_akses == 3)
                {
                    Intent mesioTamu = new Intent(activity.getApplicationContext(), MesioInputTamu.class);
                    mesioTamu.putExtra("header", "Tamu ke Mess");
                    activity.startActivity(mesioTamu);
                }
                else    {   activity.showDialogIfo("Anda tidak bisa masuk ke menu ini !");  }
            }
        }
        else    {   activity.showDialogIfo("Terjadi masalah menuju menu ini !");    }
    }

    @Override
    public void onFailure(Call<ClsMesioUser> call, Throwable throwable)
    {   activity.showDialogIfo("Terjadi masalah pada server !");    }
}
