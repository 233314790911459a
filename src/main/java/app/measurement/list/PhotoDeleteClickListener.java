/*
 * Deletes a photo when its delete area is clicked. It removes the file by two paths, takes the
 * entry out of the photo list kept by the running form's physical condition adapter, and refreshes
 * the form's photo strip.
 */
package app.measurement.list;

import android.os.Environment;
import android.view.View;

import app.text.ViewUtils;

import com.calnovik.onepama.jiep.measurement.activity.FormPhysicalConditionActivity;

import java.io.File;

public class PhotoDeleteClickListener implements View.OnClickListener{
    public final PhotoAdapter adapter;
    public final int position;

    public PhotoDeleteClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // removes the photo from the app's pictures folder and from the public pictures folder
        StringBuilder path = ViewUtils.deleteFileReturn(adapter.context
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .getAbsolutePath() + '/' + adapter.photoPaths.get(position));

        // This second path matches the one PhotoAdapter loads thumbnails from, so the file the row
        // showed is the one removed.
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, path);
        ViewUtils.deleteFile(path.append(File.separator).append("Measurement/PPM/")
                .append(adapter.photoPaths.get(position)).toString());
        // The list entry is removed through the static FormPhysicalConditionActivity.instance, so
        // that activity must be the running one; notifyDataSetChanged then rebinds every photo
        // row, so each listener holds its shifted position.
        FormPhysicalConditionActivity.instance.conditionAdapter.photoPaths.remove(position);
        FormPhysicalConditionActivity.instance.photoAdapter.notifyDataSetChanged();

    }
}
