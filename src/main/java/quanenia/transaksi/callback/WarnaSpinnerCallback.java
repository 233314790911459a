/*
 * Retrofit callback that loads colour choices into QuaneniaTransaksi's colour spinner. A
 * successful, non-empty response builds a list with ViewUtils.listOfTwo from a placeholder and a
 * no-data label. Each record's colour is appended to that list in response order. The list backs a
 * new adapter, which is also stored in warnaAdapter. Failures use the shared retry dialog from
 * KeteranganSpinnerCallback.
 */
package quanenia.transaksi.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;
import com.calnovik.general.brcb.quanenia.model.ClsGetDataWarna;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WarnaSpinnerCallback implements Callback<List<ClsGetDataWarna>> {

    private final QuaneniaTransaksi transaksi;

    public WarnaSpinnerCallback(QuaneniaTransaksi transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onResponse(Call<List<ClsGetDataWarna>> call, Response<List<ClsGetDataWarna>> response) {
        if (response.isSuccessful()) {
            List<ClsGetDataWarna> warnas = response.body();
            // With no colours returned, the spinner keeps whatever adapter it already had.
            if (warnas.size() > 0) {
                List<String> warna = ViewUtils.listOfTwo("--Pilih Salah Satu--", "no data warna");
                for (ClsGetDataWarna ukuranView : warnas) {

                    warna.add(ukuranView.getWarna());
                }

                transaksi.warnaAdapter = new ArrayAdapter<>(transaksi, R.layout.temp_item_spinner3, warna);
                transaksi.warnaAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                transaksi.spnWarna.setAdapter(transaksi.warnaAdapter);
            }

        }
    }

    /**
     * Network failures offer a retry; the spinner keeps its current contents.
     */
    @Override
    public void onFailure(Call<List<ClsGetDataWarna>> call, Throwable t) {
        KeteranganSpinnerCallback.showRetry(transaksi, call, this);
    }
}
