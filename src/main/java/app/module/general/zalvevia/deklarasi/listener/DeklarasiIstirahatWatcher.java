package app.module.general.zalvevia.deklarasi.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.auth.account.SnackbarHelper;

import com.calnovik.general.jiep.surat_tugas.activity.Deklarasi;

/**
 * Watches the Istirahat days of the {@link Deklarasi} screen: the days taken (istirahat site, lembur,
 * ULAP, UPD) may not exceed the declaration's total rest days, so the user is warned as soon as they do.
 */
public class DeklarasiIstirahatWatcher implements TextWatcher {

    private final Deklarasi deklarasi;

    public DeklarasiIstirahatWatcher(final Deklarasi deklarasi) {
        this.deklarasi = deklarasi;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (deklarasi.computeSisaLibur() < 0) {
            new SnackbarHelper(deklarasi, "Akumulasi Total Hari Istirahat tidak sesuai", "merah");
        }
    }
}
