/*
 * Receives the path picked in the file chooser, stores it on FPTCreateWODaily and starts the
 * upload only if the file is within the size limit. A larger file gets a warning dialog and no
 * upload.
 */
package app.fleet;

import com.obsez.android.lib.filechooser.ChooserDialog;
import com.calnovik.general.mtbu.fpt.activity.FPTCreateWODaily;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;

import app.text.ViewUtils;


public class WoDailyPathListener implements ChooserDialog.Result {

    public final FPTCreateWODaily daily;

    public WoDailyPathListener(FPTCreateWODaily daily) {
        this.daily = daily;
    }

    @Override
    public void onChoosePath(String path, File file) {
        // Stored before the size check, so startPath holds the chosen path even when the upload is
        // refused.
        daily.startPath = path;

        final FPTCreateWODaily fptCreateWODaily = daily;
        // size in KB, upload only up to 10 MB
        long fileLength = ViewUtils.fileLengthDivided(path, 1024L);
        // The limit is 10 * 1024 = 10240 units of 1024 bytes; a result of 10240 uploads, while
        // 10241 shows the warning.
        boolean maxFileSize = fileLength <= 10 * 1024;
        if (maxFileSize) {
            daily.doUpload(path);
        } else {
            LovelyStandardDialog dialog = new LovelyStandardDialog(fptCreateWODaily, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.rejected);
            dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
            dialog.setTitle("Warning");
            dialog.setMessage("Maximum file size 10 MB");
            dialog.setPositiveButton("Ok", null);
            dialog.show();
        }
    }
}
