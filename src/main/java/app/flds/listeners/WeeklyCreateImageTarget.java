/*
 * Picasso target for the photo on the weekly create screen. Loading shows shimmerFotoLayout. A
 * loaded bitmap is written as a JPEG into a fixed folder under the public Pictures directory, its
 * absolute path is kept in photo_path, and the saved file is shown in imgPrePhoto. A load failure
 * and any exception while saving both hide the shimmer and show the broken image icon.
 */
package app.flds.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.calnovik.general.jiep.flds.activity.CnmWeeklyCreate;
import com.calnovik.onepama.R;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;

public class WeeklyCreateImageTarget implements Target {

    public final CnmWeeklyCreate create;

    public WeeklyCreateImageTarget(CnmWeeklyCreate create) {
        this.create = create;
    }

    // Bitmap loaded: save it as JPEG and show the saved file
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            Log.i("Targets", "Loaded");
            // The folder is checked on every load, and mkdirs creates it together with any missing
            // parents.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + "/1Pama/FLDS/GoShCnm/");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // photoName must already be set on the screen when the bitmap arrives. A file with the
            // same name in this folder is replaced.
            File file = new File(dir, this.create.photoName);
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                // Quality 50 out of 100 favours a small file over full detail.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
                fOut.flush();
            } finally {
                // The stream is closed in finally even if writing fails; that failure then goes to
                // the catch below.
                fOut.close();
            }
            // This only runs after the file is fully written and closed, so a failed save leaves
            // photo_path as it was.
            this.create.photo_path = file.getAbsolutePath();
            // The preview is loaded from the stored file, so it shows what was actually saved.
            Picasso.with(this.create)
                    .load(file)
                    .into(this.create.imgPrePhoto, null);
            this.create.shimmerFotoLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            this.create.shimmerFotoLayout.setVisibility(View.GONE);
            this.create.imgPrePhoto.setImageResource(R.drawable.ic_broken_image);
        }
    }

    // Loading started
    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        this.create.shimmerFotoLayout.setVisibility(View.VISIBLE);
    }

    // Loading failed
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        this.create.shimmerFotoLayout.setVisibility(View.GONE);
        this.create.imgPrePhoto.setImageResource(R.drawable.ic_broken_image);
    }
}
