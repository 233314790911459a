/*
 * Checks the first access-profile entry and, for codes 1, 2 or 3, opens the mess history dashboard
 * report in the activity through openUrl. Other codes show a refusal message. HTTP errors and
 * transport failures show their own messages, and an empty profile list does nothing. The token
 * and user given at construction become query values in the URL.
 */
package app.attendance.qr;

import app.net.insecure.ApiUrls;
import com.calnovik.general.aria.mesio.activity.KeluarYukActivity;
import com.calnovik.general.model.ClsMesioUser;
import com.calnovik.general.model.ClsMesioUserReturn;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardHistoryCallback implements Callback<ClsMesioUser>
{
    public final KeluarYukActivity activity;
    /**
     * Inserted into the report URL exactly as given.
     */
    public final String token, user;

    public DashboardHistoryCallback(KeluarYukActivity activity, String token, String user)
    {
        this.activity = activity;
        this.token = token; this.user = user;
    }
    @Override
    public void onResponse(Call<ClsMesioUser> call, Response<ClsMesioUser> response)
    {
        if (response.isSuccessful())
        {
            List<ClsMesioUserReturn> list = response.body().getProfile_akses();
            if (list.size() > 0)
            {
                if (list.get(0).kode_akses == 3 || list.get(0).kode_akses == 1 || list.get(0).kode_akses == 2)
                {
                    // With token "t" and user "u", the text appended to ApiUrls.reportUrl is
                    // DashboardMesio/DashboardMessHistory?token=t&user=u&namamess=MESS-KINTAP.
                    activity.openUrl(ApiUrls.reportUrl + "DashboardMesio/DashboardMessHistory?token=" + token + "&user=" + user + "&namamess=MESS-KINTAP");
                }
                else
                {
                    activity.showDialogIfo("Anda tidak bisa masuk ke menu ini !");
                }
            }
        }
        else    {   activity.showDialogIfo("Terjadi masalah menuju menu ini !");  }
    }

    @Override
    public void onFailure(Call<ClsMesioUser> call, Throwable throwable) {   activity.showDialogIfo("Terjadi masalah pada server !");    }
}
