/*
 * Checks the first access-profile entry and, only for code 1, opens QrScanAttendance with the same
 * "QR Attendance" header that QrCodeAttendance receives. Every other code shows a refusal. An
 * empty profile list does nothing, and HTTP errors and transport failures each show their own
 * message.
 */
package app.attendance.qr;

import android.content.Intent;

import com.calnovik.general.QrScanAttendance;
import com.calnovik.general.aria.mesio.activity.KeluarYukActivity;
import com.calnovik.general.model.ClsMesioUser;
import com.calnovik.general.model.ClsMesioUserReturn;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenQrScanCallback implements Callback<ClsMesioUser>
{
    public final KeluarYukActivity activity;

    public OpenQrScanCallback(KeluarYukActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsMesioUser> call, Response<ClsMesioUser> response)
    {
        if (response.isSuccessful())
        {
            List<ClsMesioUserReturn> list = response.body().getProfile_akses();
            if (list.size() > 0)
            {
                // Codes 2 and 3 are refused here, although OpenQrAttendanceCallback accepts both.
                if (list.get(0).kode_akses == 1)
                {
                    Intent qrScan = new Intent(activity.getApplicationContext(), QrScanAttendance.class);
                    qrScan.putExtra("header", "QR Attendance");
                    activity.startActivity(qrScan);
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
