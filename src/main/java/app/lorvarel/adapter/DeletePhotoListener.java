/*
 * Handles a tap on a photo's delete control. The file named at the listener's position is removed
 * from the app's own pictures folder and from the shared pictures subfolder. The name is then
 * dropped from the photo list of the screen that the adapter's taskMode selects, and that screen's
 * adapter is refreshed. Each delete first passes isInside, so a name such as "../x.jpg" cannot
 * reach files outside the folder it is meant for.
 */
package app.lorvarel.adapter;

import android.os.Environment;
import android.view.View;

import app.text.ViewUtils;
import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;
import com.calnovik.road_maintenance.activity.CreateTaskPRM;

import java.io.File;
import java.io.IOException;

public class DeletePhotoListener implements View.OnClickListener {

    public final PhotoAdapter adapter;
    /**
     * Adapter index captured when the row was bound; it indexes both adapter.paths and the chosen
     * screen's photo list.
     */
    public final int position;

    public DeletePhotoListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // remove the photo from the app's own pictures folder and from the shared one
        String name = adapter.paths.get(position);
        String appPicturesPath = adapter.context
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        // The builder returned by ViewUtils.deleteFileReturn, or a new one when the name resolves
        // outside the folder, is extended below into the shared folder path.
        StringBuilder pathBuilder = isInside(new File(appPicturesPath), name)
                ? ViewUtils.deleteFileReturn(appPicturesPath + "/" + name)
                : new StringBuilder();
        pathBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        String sharedDir = pathBuilder.append(File.separator).append("1Pama/PRM/").toString();
        if (isInside(new File(sharedDir), name)) {
            ViewUtils.deleteFile(sharedDir + name);
        }


        // taskMode 1 updates the create screen and 2 the approval screen; any other value deletes
        // the files but leaves every list as it was.
        if (adapter.taskMode == 1) {
            CreateTaskPRM.instance.photoUrls.remove(position);
            CreateTaskPRM.instance.photoAdapter.notifyDataSetChanged();
            CreateTaskPRM.instance.no_data_foto();
        } else if (adapter.taskMode == 2) {
            ApprovalTaskPRM.instance.photoPaths.remove(position);
            ApprovalTaskPRM.instance.photoAdapter.notifyDataSetChanged();
            ApprovalTaskPRM.instance.no_data_foto();
        }
    }

    /**
     * Both paths are resolved canonically, so "..", "." and links are followed. With base /p,
     * "a.jpg" gives /p/a.jpg and passes, while "../a.jpg" gives /a.jpg and fails. The trailing
     * separator stops a sibling folder such as /p2 from matching /p. An IOException counts as
     * outside, so nothing is deleted.
     */
    private static boolean isInside(File base, String name) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return new File(base, name).getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }
}
