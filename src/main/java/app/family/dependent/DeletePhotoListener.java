/*
 * Deletes one photo by file name when its delete control is clicked, then updates the shared
 * attachment screen. The name at the listener's position in the owning adapter's photo list builds
 * two paths: one under the app's own Pictures folder and one under the public Pictures folder in
 * 1Portal/HR. The matching entry is then removed from the attachment fragment's path list, and
 * that fragment is refreshed.
 */
package app.family.dependent;

import android.os.Environment;
import android.view.View;

import app.family.dialog.PhotoAttachmentFragment;
import app.text.ViewUtils;

import java.io.File;

public class DeletePhotoListener implements View.OnClickListener {
    public final PhotoAdapter owner;
    public final int position;

    public DeletePhotoListener(PhotoAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        StringBuilder sb;
        // Both paths use the photo name at this position, so it is read here, before the list
        // entry is removed below. The builder this call returns is reused to build the second
        // path.
        sb = ViewUtils.deleteFileReturn(owner.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + owner.photos.get(position));
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, sb);
        ViewUtils.deleteFile(sb.append(File.separator).append("1Portal/HR/").append(owner.photos.get(position)).toString());

        // Reaches the fragment through its static instance, so that fragment must exist before any
        // click. The removal shifts later entries down by one, so other listeners created with a
        // fixed position may then point at a different photo.
        PhotoAttachmentFragment.instance.photoPaths.remove(position);
        PhotoAttachmentFragment.instance.adapterFoto.notifyDataSetChanged();
        PhotoAttachmentFragment.instance.showData();
    }
}
