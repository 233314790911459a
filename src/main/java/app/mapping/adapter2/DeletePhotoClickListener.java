/*
 * Handles a tap on a photo's delete control. It removes the named photo file from the app's
 * private Pictures directory and from a fixed PRM subfolder of the public Pictures directory. It
 * then drops that entry from the photo list of the screen that owns the adapter and refreshes that
 * list. The adapter's action value picks the screen: 1 is the work-order creation screen and 2 is
 * the detail screen.
 */
package app.mapping.adapter2;

import android.os.Environment;
import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosCreateWOActivity;
import com.calnovik.general.mtbu.wos.activity.WosDetailGLActivity;

import app.text.ViewUtils;

import java.io.File;

public class DeletePhotoClickListener implements View.OnClickListener {

    public final int position;
    public final PrmPhotoAdapter photoHolder;

    public DeletePhotoClickListener(PrmPhotoAdapter photoHolder, int position) {
        this.photoHolder = photoHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The StringBuilder returned here is reused and extended into the public-storage path, so
        // both deletions use the same file name from photoNames at this position.
        StringBuilder path = ViewUtils.deleteFileReturn(photoHolder.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + photoHolder.photoNames.get(position));
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, path);
        path.append(File.separator)
                .append("1Acme/PRM/")
                .append(photoHolder.photoNames.get(position));
        ViewUtils.deleteFile(path.toString());

        // The files are deleted before the list entry is removed, so the name is read while
        // position still indexes it. With any other action value the files are deleted but neither
        // screen's list changes.
        if (photoHolder.action == 1) {
            WosCreateWOActivity.currentActivity.lsPhotoPath.remove(position);
            WosCreateWOActivity.currentActivity.PhotoAdapter.notifyDataSetChanged();
            WosCreateWOActivity.currentActivity.no_data_foto();
        } else if (photoHolder.action == 2) {
            WosDetailGLActivity.currentActivity.photoList.remove(position);
            WosDetailGLActivity.currentActivity.photoAdapter.notifyDataSetChanged();
            WosDetailGLActivity.currentActivity.no_data_foto();
        }
    }
}
