/*
 * Recomputes the ULAP total in the Deklarasi activity on every text change: days from edtUlap
 * times the rate in tvAmountUlap, written to tvHasilUlap. A negative computeSisaLibur then shows a
 * red snackbar; otherwise loadPerhitungan reruns the calculation.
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
 * @see DeklarasiTotalWatcherAlt
 */
public class DeklarasiTotalWatcher implements TextWatcher {

    private final Deklarasi deklarasi;

    public DeklarasiTotalWatcher(final Deklarasi deklarasi){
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
        double days = ViewUtils.isEmptyText(deklarasi.edtUlap) ? 0
            : ViewUtils.parseIntValueOf(deklarasi.edtUlap);
        // The rate text uses dots for thousands and a comma for decimals: "150.000,5" becomes
        // "150000.5". With 3 days the total is 450001.5.
        double amount = Double.valueOf(deklarasi.tvAmountUlap.getText().toString().replace(".","").replace(",","."));
        double total = days*amount;
        deklarasi.tvHasilUlap.setText(new NumberFormatter(String.valueOf(total)).formatThousands());
        if(deklarasi.computeSisaLibur() < 0){
            new SnackbarHelper(deklarasi, "Akumulasi Total Hari Istirahat tidak sesuai", "merah");
        }else{
            deklarasi.loadPerhitungan();
        }
    }
}
