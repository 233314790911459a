/*
 * Up-navigation filter for the file chooser that allows moving to the parent from any directory;
 * the activity argument is ignored.
 */
package app.gardanor.kwitansi.callback;

import com.calnovik.onepama.brcb.gardanor.activity.InputKwitansi;

import java.io.File;

/**
 * UP TO Filter.
 * 文件回退的过滤 callback
 */
public class FileUpToFilter implements com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateUp {

    public FileUpToFilter(InputKwitansi mainActivity) {

    }

    @Override
    public boolean canUpTo(File root) {
        return true;
    }
}
