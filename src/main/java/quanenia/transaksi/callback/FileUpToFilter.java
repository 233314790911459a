package quanenia.transaksi.callback;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;

import java.io.File;

/**
 * File chooser up to filter.
 */
public class FileUpToFilter implements h.t.a.a.a.a.i_2 {

    /**
     * The file chooser may go up from every folder.
     */
    public FileUpToFilter(QuaneniaTransaksi approve) {
    }

    @Override
    public boolean canUpTo(File f) {
        return true;
    }
}
