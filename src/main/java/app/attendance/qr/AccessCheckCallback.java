/*
 * Reacts to the server's access-profile reply for the activity that made the request, and it only
 * ever reports problems. A disallowed access code, an HTTP error and a transport failure each show
 * a message through showDialogIfo. An allowed code does nothing here.
 */
package app.attendance.qr;

import com.calnovik.general.aria.mesio.activity.KeluarYukActivity;
import com.calnovik.general.model.ClsMesioUser;
import com.calnovik.general.model.ClsMesioUserReturn;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccessCheckCallback implements Callback<ClsMesioUser>
{
    public final KeluarYukActivity activity;

    public AccessCheckCallback(KeluarYukActivity activity)  {   this.activity = activity;   }

    @Override
    public void onResponse(Call<ClsMesioUser> call, Response<ClsMesioUser> response)
    {
        if (response.isSuccessful())
        {
            // Only the first profile entry is read; an empty list ends the call with no message at
            // all.
            List<ClsMesioUserReturn> list = response.body().getProfile_akses();
            if (list.size() > 0)
            {
                // Codes 1 and 3 pass silently; any other value, such as 2, shows the refusal
                // message.
                if (list.get(0).kode_akses != 1 && list.get(0).kode_akses != 3)  {
                    activity.showDialogIfo("Anda tidak bisa masuk ke menu ini !");
                }
            }
        }
        else    {   activity.showDialogIfo("Terjadi masalah menuju menu ini !");    }
    }

    @Override
    public void onFailure(Call<ClsMesioUser> call, Throwable throwable)
    {   activity.showDialogIfo("Terjadi masalah pada server !");    }
}
