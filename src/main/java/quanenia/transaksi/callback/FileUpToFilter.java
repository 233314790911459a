/*
 * File chooser rule that allows moving up from any folder; the activity passed to the constructor
 * is not kept.
 */
package quanenia.transaksi.callback;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;

import java.io.File;

/**
 * File chooser up to filter.
 */
public class FileUpToFilter implements com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateUp {

    public FileUpToFilter(QuaneniaTransaksi approve) {
    }

    @Override
    public boolean canUpTo(File f) {
        return true;
    }
}
