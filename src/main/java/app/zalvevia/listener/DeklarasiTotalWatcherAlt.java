/*
 * Recomputes the UPD total in the Deklarasi activity on every text change: days from edtUpd times
 * the rate in tvAmountUpd, written to tvHasilUpd. A negative computeSisaLibur then shows a red
 * snackbar; otherwise loadPerhitungan reruns the calculation.
 */
package app.zalvevia.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.auth.account.SnackbarHelper;
import app.documents.NumberFormatter;
import app.text.ViewUtils;

import com.calnovik.general.jiep.surat_tugas.activity.Deklarasi;

/**
 * Total behavior listener for {@link Deklarasi} activity.
 * @see DeklarasiTotalWatcher
 */
public class DeklarasiTotalWatcherAlt implements TextWatcher {

    private final Deklarasi deklarasi;

    public DeklarasiTotalWatcherAlt(final Deklarasi deklarasi){
        this.deklarasi = deklarasi;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
        // An empty day field counts as zero, so the total becomes 0.
        double days = ViewUtils.isEmptyText(deklarasi.edtUpd) ? 0
            : ViewUtils.parseIntValueOf(deklarasi.edtUpd);
        // Strips the thousands dots and turns the decimal comma into a dot: "75.000,25" parses to
        // 75000.25. With 2 days the total is 150000.5.
        double amount = Double.valueOf(deklarasi.tvAmountUpd.getText().toString().replace(".","").replace(",","."));
        double total = days*amount;
        deklarasi.tvHasilUpd.setText(new NumberFormatter(String.valueOf(total)).formatThousands());
        if(deklarasi.computeSisaLibur() < 0){
            new SnackbarHelper(deklarasi, "Akumulasi Total Hari Istirahat tidak sesuai", "merah");
        }else{
            deklarasi.loadPerhitungan();
        }
    }
}
