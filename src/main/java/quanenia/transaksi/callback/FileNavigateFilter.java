package quanenia.transaksi.callback;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;

import java.io.File;

/**
 * File chooser navigate filter.
 */
public class FileNavigateFilter implements h.t.a.a.a.a.h_2 {

    /**
     * The file chooser may enter every folder.
     */
    public FileNavigateFilter(QuaneniaTransaksi approve) {
    }

    @Override
    public boolean canNavigate(File f) {
        return true;
    }
}
