/*
 * Retrofit callback that loads size choices into QuaneniaTransaksi's size spinner. A successful,
 * non-empty response builds a list with ViewUtils.listOfTwo from a placeholder and a no-data
 * label. Each record's size is appended to that list in response order. The list backs a new
 * adapter, which is also kept in the ukuranAdapter field. Failures use the shared retry dialog.
 */
package quanenia.transaksi.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;
import com.calnovik.general.brcb.quanenia.model.ClsGetDataUkuran;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UkuranSpinnerCallback implements Callback<List<ClsGetDataUkuran>> {

    private final QuaneniaTransaksi transaksi;

    public UkuranSpinnerCallback(QuaneniaTransaksi transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onResponse(Call<List<ClsGetDataUkuran>> call, Response<List<ClsGetDataUkuran>> response) {
        if (response.isSuccessful()) {
            List<ClsGetDataUkuran> ukurans = response.body();
            // An empty list leaves the current adapter and its entries untouched, so the no-data
            // label is only added when some sizes exist.
            if (ukurans.size() > 0) {
                List<String> ukuran = ViewUtils.listOfTwo("--Pilih Salah Satu--", "no data ukuran");
                for (ClsGetDataUkuran ukuranView : ukurans) {

                    ukuran.add(ukuranView.getUkuran());
                }

                transaksi.ukuranAdapter = new ArrayAdapter<>(transaksi, R.layout.temp_item_spinner3, ukuran);
                transaksi.ukuranAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                transaksi.spnUkuran.setAdapter(transaksi.ukuranAdapter);
            }

        }
    }

    /**
     * Network failures offer a retry; the spinner keeps its current contents.
     */
    @Override
    public void onFailure(Call<List<ClsGetDataUkuran>> call, Throwable t) {
        KeteranganSpinnerCallback.showRetry(transaksi, call, this);
    }
}
