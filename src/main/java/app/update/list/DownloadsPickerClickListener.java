/*
 * On the dialog button click, opens the system content picker pointed at the public Downloads
 * directory and filtered by the activity's mimeType.
 */
package app.update.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.calnovik.general.jiep.app_bigdata.Update1PamaBigdata;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class DownloadsPickerClickListener implements SweetAlertDialog.OnSweetClickListener
{

    public final Update1PamaBigdata activity;

    public DownloadsPickerClickListener(Update1PamaBigdata activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog)
    {
        String fullPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // setDataAndType sets the directory Uri and the mime type together, because setting either
        // one alone on an Intent clears the other.
        intent.setDataAndType(Uri.parse(fullPath), activity.mimeType);
        // CATEGORY_OPENABLE limits the choices to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Launched with startActivity, so no picked result is delivered back to the activity.
        activity.startActivity(intent);

    }

}
