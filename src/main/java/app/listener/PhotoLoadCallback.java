/*
 * Receives the result of an ImageLoader request for the Occgr record's photo. While the request is
 * loading, it shows a shimmer. On success, it writes the bitmap as a JPEG into a folder under the
 * public Pictures directory and then loads that saved file into the preview view. A failed
 * download, or any exception while saving, hides the shimmer and shows a broken-image icon
 * instead.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;

import com.calnovik.occ.activity.Occgr;
import com.calnovik.onepama.R;

import app.image.BitmapTarget;
import app.image.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;

public class PhotoLoadCallback implements BitmapTarget {
    public final Occgr activity;

    public PhotoLoadCallback(Occgr activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageLoader.LoadedFrom from) {
        try {
            // Keep a local copy of the downloaded photo, then show it from that file
            File directory = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath() + File.separator + "1Sample/Occ/");

            if (!directory.exists()) {
                directory.mkdirs();
            }

            // The file name is the record's photo URL value as it stands, and FileOutputStream
            // truncates an existing file, so the same record overwrites the same file.
            File imageFile = new File(directory, activity.occgrRecord.getPhotourl());
            FileOutputStream fos = new FileOutputStream(imageFile);
            try {
                // Quality 50 on the 0 to 100 JPEG scale keeps the saved file small at some loss of
                // detail.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                fos.flush();
            } finally {
                // The stream is closed even if compress or flush throws.
                fos.close();
            }
            ImageLoader.with(activity)
                    .load(imageFile)
                    .into(activity.photoPreview, null);

            activity.photoShimmer.setVisibility(View.GONE);
        } catch (Exception e) {
            activity.photoShimmer.setVisibility(View.GONE);
            activity.photoPreview.setImageResource(R.drawable.ic_broken_image);
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        activity.photoShimmer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        activity.photoShimmer.setVisibility(View.GONE);
        activity.photoPreview.setImageResource(R.drawable.ic_broken_image);
    }
}
