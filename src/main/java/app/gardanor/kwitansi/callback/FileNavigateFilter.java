/*
 * Navigation filter for the file chooser that lets the user open any directory; the activity
 * argument is not kept.
 */
package app.gardanor.kwitansi.callback;

import com.calnovik.onepama.brcb.gardanor.activity.InputKwitansi;

import java.io.File;

/**
 * Navigation callback.
 * 文件浏览的callback
 */
public class FileNavigateFilter implements com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateTo {

    public FileNavigateFilter(InputKwitansi mainActivity) {
    }

    @Override
    public boolean canNavigate(File child) {
        return true;
    }
}
