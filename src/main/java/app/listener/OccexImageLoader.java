/*
 * Picasso target that saves a downloaded finding photo as a local JPEG and then shows it.
 * onPrepareLoad reveals the shimmer placeholder while loading. On success, the bitmap is written
 * to a subfolder of the public Pictures directory under the finding record's photo url, then
 * loaded from that file into photoImg. A failed download or any exception while saving hides the
 * shimmer and shows the broken-image icon.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;

import com.calnovik.occ.activity.Occex;
import com.calnovik.onepama.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

public class OccexImageLoader implements Target {

    public final Occex occex;

    public OccexImageLoader(Occex occExVzView) {
        this.occex = occExVzView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + File.separator
                    + "1Pama/Occ/");
            // mkdirs also creates missing parents; if the folder still cannot be made, opening the
            // stream throws and the catch path runs.
            if (!file.exists())
                file.mkdirs();
            File result = new File(file, occex.findingRecord.getPhotourl());
            FileOutputStream outputStream = new FileOutputStream(result);
            try {
                // JPEG quality 50 on the 0 to 100 scale; the stream is closed in finally even when
                // compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            // The image shown comes from the saved file, not the in-memory bitmap, so it only
            // appears after a successful write.
            Picasso.with(occex)
                    .load(result)
                    .into(occex.photoImg, null);
            occex.shimmerLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            occex.shimmerLayout.setVisibility(View.GONE);
            occex.photoImg.setImageResource(R.drawable.ic_broken_image);
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        occex.shimmerLayout.setVisibility(View.GONE);
        occex.photoImg.setImageResource(R.drawable.ic_broken_image);
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        occex.shimmerLayout.setVisibility(View.VISIBLE);
    }
}
