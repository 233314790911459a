/*
 * Retrofit callback that loads the description choices into QuaneniaTransaksi's description
 * spinner. On a successful, non-empty response it builds a list that starts with a placeholder and
 * appends each record's description. That list backs a new adapter, which is also kept in the
 * activity's deskripsiAdapter field. Failures show the shared retry dialog.
 */
package quanenia.transaksi.callback;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;
import com.calnovik.general.brcb.quanenia.model.ClsGetDataKeterangan;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeskripsiSpinnerCallback implements Callback<List<ClsGetDataKeterangan>> {

    private final QuaneniaTransaksi transaksi;

    public DeskripsiSpinnerCallback(QuaneniaTransaksi transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onResponse(Call<List<ClsGetDataKeterangan>> call, Response<List<ClsGetDataKeterangan>> response) {
        if (response.isSuccessful()) {
            List<ClsGetDataKeterangan> deskripsis = response.body();
            // An empty list leaves the existing adapter in place, so the spinner keeps its
            // previous entries.
            if (deskripsis.size() > 0) {
                // The list begins with what ViewUtils.listOfOne builds from the placeholder text,
                // and each description is appended after it in response order.
                List<String> deter= ViewUtils.listOfOne("--Pilih Salah Satu--");
                for (ClsGetDataKeterangan keteranganView : deskripsis) {

                    deter.add(keteranganView.getDeskripsi());
                }

                transaksi.deskripsiAdapter = new ArrayAdapter<>(transaksi, R.layout.temp_item_spinner3, deter);
                transaksi.deskripsiAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                transaksi.spnDeskripsi.setAdapter(transaksi.deskripsiAdapter);
            }

        }
    }

    /**
     * Network failures offer a retry; the spinner keeps its current contents.
     */
    @Override
    public void onFailure(Call<List<ClsGetDataKeterangan>> call, Throwable t) {
        KeteranganSpinnerCallback.showRetry(transaksi, call, this);
    }
}
