/*
 * Answers the access-profile check with a notice only. Code 3 in the first entry shows the
 * "Progress Development !" message, any other code shows a refusal, and neither case leaves the
 * current screen. HTTP errors and transport failures each show their own message; an empty profile
 * list shows nothing.
 */
package app.attendance.qr;

import com.calnovik.general.aria.mesio.activity.KeluarYukActivity;
import com.calnovik.general.model.ClsMesioUser;
import com.calnovik.general.model.ClsMesioUserReturn;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DevelopmentNoticeCallback implements Callback<ClsMesioUser>
{
    public final KeluarYukActivity activity;

    public DevelopmentNoticeCallback(KeluarYukActivity activity)    {   this.activity = activity;   }

    @Override
    public void onResponse(Call<ClsMesioUser> call, Response<ClsMesioUser> response)
    {
        if (response.isSuccessful())
        {
            // Only index 0 is examined, even when the server returns more entries.
            List<ClsMesioUserReturn> list = response.body().getProfile_akses();
            if (list.size() > 0)
            {
                if (list.get(0).kode_akses == 3) {
                    activity.showDialogIfo("Progress Development !");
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
