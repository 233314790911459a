package app.gardanor.kwitansi.callback;

import com.calnovik.onepama.brcb.gardanor.activity.InputKwitansi;

import java.io.File;

/**
 * Navigation callback.
 * 文件浏览的callback
 */
public class FileNavigateFilter implements h.t.a.a.a.a.h_2 {

    /**
     * The activity argument is unused; every child may be entered.
     */
    public FileNavigateFilter(InputKwitansi mainActivity) {
    }

    @Override
    public boolean canNavigate(File child) {
        return true;
    }
}
