/*
 * Picasso target for the photo on the incident create screen. onPrepareLoad shows the shimmer
 * placeholder. When the bitmap arrives, it is written as a JPEG into a fixed folder under the
 * public Pictures directory, and its path is kept in photoPath. The saved file is then loaded back
 * into photoView. A load failure and any exception while saving both hide the shimmer and show the
 * broken image icon.
 */
package app.flds.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.calnovik.general.jiep.flds.activity.CnmGLIncidentCreate;
import com.calnovik.onepama.R;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;

public class GlIncidentImageTarget implements Target {

    public final CnmGLIncidentCreate create;

    public GlIncidentImageTarget(CnmGLIncidentCreate create) {
        this.create = create;
    }

    // Bitmap loaded: save it as JPEG and show the saved file
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            Log.i("Targets", "Loaded");
            // The folder is rebuilt on every load; mkdirs creates any missing parent folders as
            // well.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + "/1Pama/FLDS/CnmGLIncident/");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The name comes from photoName on the screen, so it must be set before loading ends.
            // FileOutputStream replaces any existing file of that name.
            File file = new File(dir, this.create.photoName);
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                // Quality 50 on the 0 to 100 scale gives a smaller file at some loss of detail.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
                fOut.flush();
            } finally {
                // Closing in finally frees the stream even when compress or flush throws; that
                // exception still reaches the outer catch.
                fOut.close();
            }
            // This is only set once the file is written and closed, so a failed save leaves
            // photoPath unchanged.
            this.create.photoPath = file.getAbsolutePath();
            // The view shows the saved JPEG rather than the bitmap in memory, so what appears is
            // what was stored.
            Picasso.with(this.create)
                    .load(file)
                    .into(this.create.photoView, null);
            this.create.shimmerLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            this.create.shimmerLayout.setVisibility(View.GONE);
            this.create.photoView.setImageResource(R.drawable.ic_broken_image);
        }
    }

    // Loading started
    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        this.create.shimmerLayout.setVisibility(View.VISIBLE);
    }

    // Loading failed
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        this.create.shimmerLayout.setVisibility(View.GONE);
        this.create.photoView.setImageResource(R.drawable.ic_broken_image);
    }
}
