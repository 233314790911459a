/*
 * Copies the shift record from the server into the production screen: the duration into whValue,
 * plus the shift start and end. A network failure, an error status or an exception while reading
 * leaves the start and end unchanged and sets whValue to 11.
 */
package app.times.listener;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;
import com.calnovik.general.mtbu.times.model.ClsTimesRShift;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProduksiShiftCallback implements Callback<ClsTimesRShift> {
    public final TimesProduksi produksi;

    public ProduksiShiftCallback(TimesProduksi timesProduksi) {
        this.produksi = timesProduksi;
    }

    @Override
    public void onFailure(Call<ClsTimesRShift> call, Throwable t) {
        produksi.whValue = (double) 11;
    }

    @Override
    public void onResponse(Call<ClsTimesRShift> call, Response<ClsTimesRShift> response) {
        if (response.isSuccessful()) {
            try {
                ClsTimesRShift result = response.body();
                produksi.whValue = result.getDurasi();
                produksi.shiftStart = result.getAwal();
                produksi.shiftEnd = result.getAkhir();
            } catch (Exception e) {
                produksi.whValue = (double) 11;
            }
        } else {
            produksi.whValue = (double) 11;
        }
    }
}
