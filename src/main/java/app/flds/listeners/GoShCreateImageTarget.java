/*
 * Picasso target for the photo on the GoSh create screen. Loading shows photoShimmer. A loaded
 * bitmap is saved as a JPEG into a fixed GoShCnm folder under public Pictures, and its absolute
 * path is kept in localPhotoPath. The saved file is then displayed in photoImage. A load failure
 * and a failed save both end with the shimmer hidden and the broken image icon shown.
 */
package app.flds.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.calnovik.general.jiep.flds.activity.GoShCnmCreate;
import com.calnovik.onepama.R;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;

public class GoShCreateImageTarget implements Target {

    public final GoShCnmCreate create;

    public GoShCreateImageTarget(GoShCnmCreate create) {
        this.create = create;
    }

    // Bitmap loaded: save it as JPEG and show the saved file
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            Log.i("Targets", "Loaded");
            // The directory is checked and created on every load; mkdirs also creates missing
            // parent folders.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + "/1Pama/FLDS/GoShCnm/");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // photoFileName must be set on the screen before the bitmap arrives. An existing file
            // with that name is overwritten.
            File file = new File(dir, this.create.photoFileName);
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                // A JPEG at quality 50 out of 100 keeps the stored file small.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
                fOut.flush();
            } finally {
                // The stream is closed in finally so it is released even if compress or flush
                // fails; the error then falls through to the catch below.
                fOut.close();
            }
            // This is reached only after a complete write, so localPhotoPath keeps its old value
            // when saving throws.
            this.create.localPhotoPath = file.getAbsolutePath();
            // The view is filled from the file just written, so the screen shows exactly what was
            // stored.
            Picasso.with(this.create)
                    .load(file)
                    .into(this.create.photoImage, null);
            this.create.photoShimmer.setVisibility(View.GONE);
        } catch (Exception e) {
            this.create.photoShimmer.setVisibility(View.GONE);
            this.create.photoImage.setImageResource(R.drawable.ic_broken_image);
        }
    }

    // Loading started
    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        this.create.photoShimmer.setVisibility(View.VISIBLE);
    }

    // Loading failed
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        this.create.photoShimmer.setVisibility(View.GONE);
        this.create.photoImage.setImageResource(R.drawable.ic_broken_image);
    }
}
