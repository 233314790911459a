/*
 * Acts as the Picasso target for a PhotoListAdapter row. When the downloaded bitmap arrives, it is
 * written as a JPEG into a fixed PRM subfolder of public Pictures under the row's file name. The
 * adapter's lastSavedPath is then updated and the saved file is loaded back into the row's
 * thumbnail. The shimmer placeholder shows while loading and is hidden on success, on a write
 * error and on download failure; in both failure cases a broken-image icon replaces the thumbnail.
 */
package app.mapping.adapter2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.calnovik.onepama.R;

import java.io.File;
import java.io.FileOutputStream;

public class SavePhotoTarget implements com.squareup.picasso.Target {

    public final PhotoListAdapter photoHolder;
    public final int position;
    public final PhotoListAdapter.PhotoViewHolder viewHolder;

    public SavePhotoTarget(PhotoListAdapter photoHolder, int position, PhotoListAdapter.PhotoViewHolder viewHolder) {
        this.photoHolder = photoHolder;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onBitmapLoaded(Bitmap loadedImage, com.squareup.picasso.Picasso.LoadedFrom from) {
        try {
            Log.i("Targets", "Loaded");
            String MEDIA_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath() + File.separator + "1Acme/PRM/";

            File dir = new File(MEDIA_PATH);

            // mkdirs creates any missing parent folders. Its result is not checked, so if it
            // fails, the stream below throws and control passes to the catch block.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir, photoHolder.photoNames.get(position));
            FileOutputStream fOut = new FileOutputStream(file);
            // Quality 50 out of 100 is used, so the file on disk is a recompressed copy and not
            // the server's original bytes.
            loadedImage.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
            fOut.flush();
            fOut.close();
            // This is set only after the stream has been flushed and closed; if compress or close
            // throws, the field keeps its previous value.
            photoHolder.lastSavedPath = file.getAbsolutePath();

            // The thumbnail is reloaded from the saved file, so it shows exactly what was written.
            // With a null callback, nothing is notified about how this second load turns out.
            com.squareup.picasso.Picasso.with(photoHolder.context).load(file).into(viewHolder.thumbnail, null);
            viewHolder.shimmerView.setVisibility(View.GONE);

        } catch (Exception e) {
            viewHolder.shimmerView.setVisibility(View.GONE);
            viewHolder.thumbnail.setImageResource(R.drawable.ic_broken_image);
        }
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        viewHolder.shimmerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        viewHolder.shimmerView.setVisibility(View.GONE);
        viewHolder.thumbnail.setImageResource(R.drawable.ic_broken_image);
    }
}
