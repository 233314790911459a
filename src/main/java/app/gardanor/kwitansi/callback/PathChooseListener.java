/*
 * Receives the path chosen in the file chooser and stores it on the activity as dialogTitle. The
 * file is passed to doUpload only if its size is within the 200 limit; otherwise an error dialog
 * is shown.
 */
package app.gardanor.kwitansi.callback;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.brcb.gardanor.activity.InputKwitansi;

import java.io.File;

/**
 * File choose callback.
 * 文件选择完成之后的回调处理。
 */
public class PathChooseListener implements com.obsez.android.lib.filechooser.ChooserDialog.Result {

    public final InputKwitansi activity;

    public PathChooseListener(InputKwitansi activity) {
        this.activity = activity;
    }

    @Override
    public void onChoosePath(String result, File path) {
        activity.dialogTitle = result;
        // file size in kilobytes must not exceed 200
        boolean isUnderLimit = ViewUtils.getFileSize(result, 1024L) <= 200L;
        if (isUnderLimit) activity.doUpload(result);
        else ApiContainer.showErrorDialog(activity, "Maksimum File 200kb");
    }
}
