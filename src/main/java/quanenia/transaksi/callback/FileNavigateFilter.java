/*
 * File chooser rule that lets the user enter any folder; the activity passed to the constructor is
 * not kept.
 */
package quanenia.transaksi.callback;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;

import java.io.File;

/**
 * File chooser navigate filter.
 */
public class FileNavigateFilter implements com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateTo {

    public FileNavigateFilter(QuaneniaTransaksi approve) {
    }

    @Override
    public boolean canNavigate(File f) {
        return true;
    }
}
