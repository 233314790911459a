/*
 * Picasso target that saves the downloaded photo of the OcchdInsert record as a local JPEG and
 * then displays it. onPrepareLoad reveals the shimmer placeholder while loading. On success, the
 * bitmap is written to a subfolder of the public Pictures directory under the record's photo url,
 * then loaded from that file into hasilFotoImage. A failed download or any exception while saving
 * hides the shimmer and shows the broken-image icon.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;

import com.calnovik.occ.activity.OcchdInsert;
import com.calnovik.onepama.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

public class OcchdInsertImageLoader implements Target {

    public final OcchdInsert insert;

    public OcchdInsertImageLoader(OcchdInsert occInsert){
        this.insert = occInsert;
    }


    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + File.separator
                    + "1Pama/Occ/");
            // mkdirs also creates any missing parents; if the folder still does not exist, opening
            // the output stream throws and the catch path runs.
            if (!file.exists())
                file.mkdirs();
            File result = new File(file, insert.occhd.getPhotourl());
            FileOutputStream outputStream = new FileOutputStream(result);
            try {
                // JPEG quality 50 on the 0 to 100 scale; the finally block closes the stream even
                // if compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            // The view is filled from the saved file rather than the in-memory bitmap, so the
            // photo appears only after a successful write.
            Picasso.with(insert)
                    .load(result)
                    .into(insert.hasilFotoImage, null);
            insert.shimmerLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            insert.shimmerLayout.setVisibility(View.GONE);
            insert.hasilFotoImage.setImageResource(R.drawable.ic_broken_image);
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        insert.shimmerLayout.setVisibility(View.GONE);
        insert.hasilFotoImage.setImageResource(R.drawable.ic_broken_image);
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        insert.shimmerLayout.setVisibility(View.VISIBLE);
    }
}
