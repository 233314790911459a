/*
 * Retrofit callback that copies the returned record's getHm_akhir value, as text, into the
 * etHmAwal field of TimesInputDataHeaderNewDay. The activity's progress dialog is dismissed on
 * every path, including HTTP errors and network failures.
 */
package app.times.listener;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDay;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProduksiEndTimeCallback implements Callback<ClsTimesTProduksi>
{
    public final TimesInputDataHeaderNewDay day;

    public ProduksiEndTimeCallback(TimesInputDataHeaderNewDay timesInputDataHeaderNewDay) {
        this.day = timesInputDataHeaderNewDay;
    }

    @Override
    public void onFailure(Call<ClsTimesTProduksi> call, Throwable t) {
        this.day.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ClsTimesTProduksi> call, Response<ClsTimesTProduksi> response)
    {
        if (response.isSuccessful())
        {
            try
            {
                ClsTimesTProduksi clsTimesTProduksi = response.body();
                try
                {
                    // A null body or a null value throws here and is caught, so the field keeps
                    // its previous text.
                    day.etHmAwal.setText(clsTimesTProduksi.getHm_akhir().toString());
                    day.progressDialog.dismiss();
                }
                catch (Exception e)
                {
                }
                day.progressDialog.dismiss();
            }
            catch (Exception e)
            {
                day.progressDialog.dismiss();
            }
        }
        else
        {
            day.progressDialog.dismiss();
        }
    }
}
