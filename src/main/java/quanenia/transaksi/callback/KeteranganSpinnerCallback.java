/*
 * Loads the keterangan choices into QuaneniaTransaksi's spinner and drives which form sections
 * appear for the chosen value. A successful, non-empty response installs a new adapter holding a
 * placeholder plus each record's text, followed by a selection listener. Each selection first
 * resets the form. RUSAK and KEHILANGAN each show a salary-deduction notice whose OK button opens
 * the matching section through ResetFieldsClick or KehilanganFieldsClick. Any other value hides
 * both sections and the action layout. The static showRetry dialog is also used by the other
 * spinner callbacks.
 */
package quanenia.transaksi.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;
import com.calnovik.general.brcb.quanenia.model.ClsGetDataKeteranganView;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeteranganSpinnerCallback implements Callback<List<ClsGetDataKeteranganView>> {
    private final QuaneniaTransaksi transaksi;

    public KeteranganSpinnerCallback(QuaneniaTransaksi transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onResponse(Call<List<ClsGetDataKeteranganView>> call, Response<List<ClsGetDataKeteranganView>> response) {
        if (response.isSuccessful()) {
            List<ClsGetDataKeteranganView> keterangans = response.body();
            // An empty list installs neither adapter nor listener, so the earlier entries and
            // selection handling stay in place.
            if (keterangans.size() > 0) {
                List<String> keterangan = ViewUtils.listOfOne("--Pilih Salah Satu--");
                for (ClsGetDataKeteranganView ukuranView : keterangans) {

                    keterangan.add(ukuranView.getKeterangan());
                }
                transaksi.keteranganAdapter = new ArrayAdapter<>(transaksi, R.layout.temp_item_spinner3, keterangan);
                transaksi.keteranganAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                transaksi.spnKeterangan.setAdapter(transaksi.keteranganAdapter);

                // The listener is attached after the adapter so it works on the new entries;
                // setting it again on a later reload replaces the earlier listener, since a
                // spinner holds only one.
                transaksi.spnKeterangan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Runs on every selection before the branch, so each branch starts from
                        // the reset state.
                        QuaneniaTransaksi.resetFormState(transaksi);
                        // The selected label is compared exactly, so only entries whose text is
                        // RUSAK or KEHILANGAN reach the notices; the placeholder falls to the else
                        // branch.
                        if (transaksi.spnKeterangan.getSelectedItem().equals("RUSAK")) {
                            // The rusak sections appear only when OK is pressed, through
                            // ResetFieldsClick.
                            com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(transaksi, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                            messageDialog.setTopColorRes(R.color.approved);
                            messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
                            messageDialog.setTitle("INFO");
                            messageDialog.setMessage("Pemesanan APD anda akan dipotong gaji !");
                            messageDialog.setPositiveButton("Ok", new ResetFieldsClick(transaksi));
                            messageDialog.show();

                        } else if (transaksi.spnKeterangan.getSelectedItem().equals("KEHILANGAN")) {
                            com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(transaksi, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                            messageDialog.setTopColorRes(R.color.approved);
                            messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
                            messageDialog.setTitle("INFO");
                            messageDialog.setMessage("Pemesanan APD anda akan dipotong gaji !");
                            messageDialog.setPositiveButton("Ok", new KehilanganFieldsClick(transaksi));
                            messageDialog.show();
                        } else {
                            // Hides every optional section, so the action layout only shows after
                            // a RUSAK or KEHILANGAN notice is confirmed.
                            transaksi.rusakPanel.setVisibility(View.GONE);
                            transaksi.rusakDetailLayout.setVisibility(View.GONE);
                            transaksi.rusakNoteLayout.setVisibility(View.GONE);
                            transaksi.actionLayout.setVisibility(View.GONE);
                            transaksi.kehilanganLayout.setVisibility(View.GONE);
                            transaksi.kehilanganDetailLayout.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

        }
    }

    /**
     * Network failures show a message with a retry button; the spinner keeps its current contents.
     */
    @Override
    public void onFailure(Call<List<ClsGetDataKeteranganView>> call, Throwable t) {
        showRetry(transaksi, call, this);
    }

    /**
     * Tells that a choice list failed to load; Coba Lagi sends the request again to the same
     * callback.
     */
    public static <T> void showRetry(QuaneniaTransaksi transaksi, final Call<T> call, final Callback<T> callback) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(transaksi, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("INFO");
        messageDialog.setMessage("Gagal memuat data. Periksa koneksi anda.");
        messageDialog.setPositiveButton("Coba Lagi", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Retrofit Call can run only once, so a clone is enqueued and each press sends a
                // fresh request. It goes to the same callback, and for the spinner callbacks here
                // that callback's onFailure shows this dialog again.
                call.clone().enqueue(callback);
            }
        });
        messageDialog.show();
    }
}
