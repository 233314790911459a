/*
 * Checks the first access-profile entry and, for codes 2 or 3, opens QrCodeAttendance with the
 * header extra "QR Attendance". Any other code shows a refusal. An empty profile list does
 * nothing, and HTTP errors and transport failures each show their own message.
 */
package app.attendance.qr;

import android.content.Intent;

import com.calnovik.general.aria.mesio.activity.KeluarYukActivity;
import com.calnovik.general.aria.mesio.activity.QrCodeAttendance;
import com.calnovik.general.model.ClsMesioUser;
import com.calnovik.general.model.ClsMesioUserReturn;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenQrAttendanceCallback implements Callback<ClsMesioUser>
{
    public final KeluarYukActivity activity;

    public OpenQrAttendanceCallback(KeluarYukActivity activity)  {   this.activity = activity;   }

    @Override
    public void onResponse(Call<ClsMesioUser> call, Response<ClsMesioUser> response)
    {
        if (response.isSuccessful())
        {
            List<ClsMesioUserReturn> list = response.body().getProfile_akses();
            if (list.size() > 0)
            {
                // Code 1 is refused here, although it is the only code OpenQrScanCallback accepts.
                if (list.get(0).kode_akses == 2 || list.get(0).kode_akses == 3)
                {
                    Intent qrAttendance = new Intent(activity.getApplicationContext(), QrCodeAttendance.class);
                    qrAttendance.putExtra("header", "QR Attendance");
                    activity.startActivity(qrAttendance);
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
