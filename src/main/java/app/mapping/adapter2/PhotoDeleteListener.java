/*
 * Click handler that deletes one attached photo, picked by its position in the owning adapter's
 * photoNames, and then drops that entry from the screen that owns the list. The file is deleted in
 * two places: the app-specific pictures directory and a 1App/PRM folder under the public pictures
 * directory. The owner's action value picks the screen: 1 updates the create-work-order activity
 * and 2 the detail activity. Any other value deletes the files but leaves both lists alone.
 */
package app.mapping.adapter2;

import android.os.Environment;
import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosCreateWOActivity;
import com.calnovik.general.mtbu.wos.activity.WosDetailGLActivity;

import app.text.ViewUtils;

import java.io.File;

public class PhotoDeleteListener implements View.OnClickListener {
    public final PrmPhotoAdapter owner;
    public final int position;

    public PhotoDeleteListener(PrmPhotoAdapter photoAdapter, int position) {
        this.owner = photoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The builder returned here is extended by appendPublicStoragePath and then by the PRM
        // subfolder and file name to form the second path to delete.
        StringBuilder imgUri = ViewUtils.deleteFileReturn(owner.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + owner.photoNames.get(position));
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, imgUri);
        ViewUtils.deleteFile(imgUri.append(File.separator).append("1App/PRM/").append(owner.photoNames.get(position)).toString());
        if (owner.action == 1) {
            // The position was captured when the row was bound, so it must still be this photo's
            // index in the activity's list. After the removal, the adapter is refreshed and
            // no_data_foto runs.
            WosCreateWOActivity.currentActivity.lsPhotoPath.remove(position);
            WosCreateWOActivity.currentActivity.PhotoAdapter.notifyDataSetChanged();
            WosCreateWOActivity.currentActivity.no_data_foto();
        } else if (owner.action == 2) {
            WosDetailGLActivity.currentActivity.photoList.remove(position);
            WosDetailGLActivity.currentActivity.photoAdapter.notifyDataSetChanged();
            WosDetailGLActivity.currentActivity.no_data_foto();
        }
    }
}
