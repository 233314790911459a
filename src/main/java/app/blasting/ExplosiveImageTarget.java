/*
 * Picasso target for the explosive detail photo. While loading it shows the shimmer. When the
 * bitmap arrives it writes it as a JPEG into the public Pictures folder under 1Site/Blasting,
 * stores the absolute path in the screen's photoPath and shows the saved file in the photo view.
 * Any exception while saving, and any Picasso failure, hides the shimmer and shows a broken-image
 * icon.
 */
package app.blasting;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.calnovik.blastmob.activity.DetailBlastingExplosive;
import com.calnovik.onepama.R;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;

public class ExplosiveImageTarget implements Target {

    public final DetailBlastingExplosive explosive;

    public ExplosiveImageTarget(DetailBlastingExplosive explosive) {
        this.explosive = explosive;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {

            Log.i("Targets", "Loaded");

            // The folder path ends with a separator, and File joins it with photoFileName, which
            // must be set before the load.
            String mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "1Site/Blasting/";

            File mediaStorageDir1 = new File(mediaStorageDir);
            //create storage directories, if they don't exist
            if (!mediaStorageDir1.exists()) mediaStorageDir1.mkdirs();

            File file = new File(mediaStorageDir1, explosive.photoFileName);
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 50 keeps stored photos small.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
            fos.close();

            // This is reached only after the write, so photoPath keeps its old value when saving
            // fails.
            explosive.photoPath = file.getAbsolutePath();

            Picasso.with(explosive).load(file).into(explosive.photoView, null);
            explosive.photoShimmer.setVisibility(View.GONE);

        } catch (Exception e) {
            explosive.photoShimmer.setVisibility(View.GONE);
            explosive.photoView.setImageResource(R.drawable.ic_broken_image);
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        explosive.photoShimmer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        explosive.photoShimmer.setVisibility(View.GONE);
        explosive.photoView.setImageResource(R.drawable.ic_broken_image);
    }


}
