package app.update.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.calnovik.general.jiep.app_bigdata.Update1PamaBigdata;

import app.slider.dialog.ConfirmDialog;

public class DownloadsPickerClickListener implements ConfirmDialog.DialogClickListener
{

    public final Update1PamaBigdata activity;

    public DownloadsPickerClickListener(Update1PamaBigdata activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog)
    {
        String fullPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(Uri.parse(fullPath), activity.mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivity(intent);

    }

}
