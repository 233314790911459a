/*
 * Handles the asynchronous Retrofit reply to an employee lookup for the report screen. Every
 * outcome first closes the activity's loading dialog. A transport failure or a non-2xx response
 * shows an info dialog. A successful reply with a true status flag stores the employee on the
 * activity and fills its name and NRP/position labels.
 */
package app.tsr.callback;

import com.calnovik.tsrmobile.activity.TsrReportActivity;
import com.calnovik.tsrmobile.models.ClsMasterEmp;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeLookupCallback implements Callback<ClsMasterEmp>
{
    private final TsrReportActivity activity;

    public EmployeeLookupCallback(TsrReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsMasterEmp> call, Throwable t)
    {
        activity.loadingDialog.dismiss();
        ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
    }

    @Override
    public void onResponse(Call<ClsMasterEmp> call, Response<ClsMasterEmp> response)
    {
        activity.loadingDialog.dismiss();
        if (!response.isSuccessful())
        {
            ApiContainer.showTitledDialog(activity, "Info", "Gagal mengambil data ke server. Silahkan coba lagi !");
        } else
        {
            ClsMasterEmp data = response.body();
            // When the status flag is false, no message is shown and the labels keep their
            // previous text.
            if (data.isStatus())
            {
                activity.employee = data.getData_emp();
                activity.nameText.setText(ApiContainer.capitalizeWords(
                        activity.employee.getName(), "N/A"
                ));
                // The label is the NRP, then " - ", then the capitalized position title, with
                // "N/A" passed as the fallback for each part; NRP 12345 gives "12345 - " followed
                // by the title.
                activity.nrpPosText.setText(ApiContainer.valueOrNotAvailable(
                        activity.employee.getNrp(), "N/A") + " - " + ApiContainer.capitalizeWords(
                        activity.employee.getPos_title(), "N/A"));
            }
        }
    }
}
