package app.module.general.times.delay.listener;

import com.calnovik.general.mtbu.times.activity.TimesDelay;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;

import java.util.List;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the produksi's delays before a new delay is saved: a start or stop strictly inside an
 * existing delay (times compared as HHmm numbers) is refused with a warning, otherwise the delay is
 * saved. A failed or refused call saves the delay without the check.
 */
public class DelayCheckCallback implements Callback<List<ClsTimesTLostTime>> {
    public final TimesDelay timesDelay;

    public DelayCheckCallback(TimesDelay timesDelay) {
        this.timesDelay = timesDelay;
    }

    @Override
    public void onResponse(Call<List<ClsTimesTLostTime>> call, Response<List<ClsTimesTLostTime>> response) {
        if (!response.isSuccessful()) {
            TimesDelay.saveDelay(timesDelay);
            return;
        }
        try {
            List<ClsTimesTLostTime> delays = response.body();
            int overlaps = 0;
            if (delays != null) {
                int start = Integer.parseInt(timesDelay.startTimeEdit.getText().toString().replace(":", ""));
                int stop = Integer.parseInt(timesDelay.stopTimeEdit.getText().toString().replace(":", ""));
                for (ClsTimesTLostTime delay : delays) {
                    int awal = Integer.parseInt(delay.getAwal().replace(":", ""));
                    int akhir = Integer.parseInt(delay.getAkhir().replace(":", ""));
                    if ((awal < start && start < akhir) || (awal < stop && stop < akhir)) {
                        overlaps++;
                    }
                }
            }
            if (overlaps > 0) {
                ApiContainer.showAlertPlain(timesDelay, "Warning", "Pastikan Delay tidak berpotongan dengan delay sebelumnya!", com.calnovik.onepama.R.drawable.ic_info);
            } else {
                TimesDelay.saveDelay(timesDelay);
            }
        } catch (Exception e) {
            TimesDelay.saveDelay(timesDelay);
        }
    }

    @Override
    public void onFailure(Call<List<ClsTimesTLostTime>> call, Throwable t) {
        TimesDelay.saveDelay(timesDelay);
    }
}
