/*
 * Starts downloading the update behind a tapped row. It reads the url of the entry at the stored
 * position, stores the file name on the static Update1PamaBigdata.instance, and marks that
 * activity as downloading. It then runs the activity's DownloadTask on the url. On Android M and
 * later it first checks the write-storage permission and requests it with request code 1 when
 * missing.
 */
package app.update.list;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.calnovik.general.jiep.app_bigdata.Update1PamaBigdata;

import app.text.ViewUtils;

public class UpdateDownloadClickListener implements View.OnClickListener
{

    public final UpdateAdapter adapter;
    public final int position;

    public UpdateDownloadClickListener(UpdateAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // Reached through the static instance, so that activity must have set it before any row is
        // tapped.
        Update1PamaBigdata activity = Update1PamaBigdata.instance;
        String url = adapter.items.get(position).getUrl();
        // file name is the part of the url after the last '/'
        activity.fileName = ViewUtils.substringAfterLast(url, 47, 1);
        activity.downloading = true;
        // Runtime permission checks exist only from M onward. Older versions grant permissions at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                activity.new DownloadTask().execute(url);
            } else {
                // requestPermissions returns at once, so the download below starts without waiting
                // for the user's answer.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                activity.new DownloadTask().execute(url);
            }
        } else {
            activity.new DownloadTask().execute(url);
        }
    }

}
