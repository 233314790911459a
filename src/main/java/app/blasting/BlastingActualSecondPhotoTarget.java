/*
 * Picasso target for the second photo of the blasting actual form. It works like the first-photo
 * target but uses the Dp fields: its own file name, path, image view and shimmer. It shows the
 * shimmer while loading, saves the bitmap as a JPEG under the public Pictures folder, stores the
 * file path and shows the saved file. Any failure hides the shimmer and shows a broken-image icon.
 */
package app.blasting;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.calnovik.blastmob.activity.BlastingActualForm;
import com.calnovik.onepama.R;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;

public class BlastingActualSecondPhotoTarget implements Target {
    public final BlastingActualForm form;

    public BlastingActualSecondPhotoTarget(BlastingActualForm form) {
        this.form = form;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {

            Log.i("Targets", "Loaded");

            String mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/1Site/Blasting/Actual";

            File mediaStorageDir1 = new File(mediaStorageDir);
            //create storage directories, if they don't exist
            if (!mediaStorageDir1.exists()) mediaStorageDir1.mkdirs();

            // This is the same folder as the first photo, so photoDpFileName must differ from
            // photoFileName or one save overwrites the other.
            File file = new File(mediaStorageDir1, form.photoDpFileName);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Saved as JPEG at quality 50; finally closes the stream even if compress or flush
                // throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            form.photoDpFilePath = file.getAbsolutePath();

            // Loads the file just written rather than the received bitmap, so the view shows what
            // was stored.
            Picasso.with(form).load(file).into(form.photoDpImage, null);
            form.shimmerFotoDp.setVisibility(View.GONE);

        } catch (Exception e) {
            form.shimmerFotoDp.setVisibility(View.GONE);
            form.photoDpImage.setImageResource(R.drawable.ic_broken_image);
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        form.shimmerFotoDp.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        form.shimmerFotoDp.setVisibility(View.GONE);
        form.photoDpImage.setImageResource(R.drawable.ic_broken_image);
    }
}
