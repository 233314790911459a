/*
 * Receives Picasso's download callbacks for one row of PhotoAdapter and shows the row's shimmer
 * while loading. On success it writes the bitmap as a JPEG into the shared pictures subfolder
 * under the row's name, records that file in adapter.currentPath and loads the saved file into the
 * row's image. On a failed download, or on any exception while saving, the shimmer is hidden and a
 * broken-image icon is shown. Once the file is saved, later binds and previews find the local copy
 * and skip the download.
 */
package app.lorvarel.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.calnovik.onepama.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageTarget implements com.squareup.picasso.Target {

    public final PhotoAdapter adapter;
    public final int position;
    /**
     * The holder bound when the load started; the result is drawn into this holder's views.
     */
    public final PhotoAdapter.PhotoViewHolder holder;

    public ImageTarget(PhotoAdapter adapter, int position, PhotoAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    // Saves the downloaded bitmap into the shared pictures folder, then shows the saved file
    @Override
    public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
        try {
            Log.i("Targets", "Loaded");

            String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File myDir = new File(root + File.separator + "1Pama/PRM/");
            if (!myDir.exists()) {
                // If the folder cannot be created, opening the FileOutputStream below throws and
                // the catch shows the broken-image icon.
                myDir.mkdirs();
            }

            File file = new File(myDir, adapter.paths.get(position));
            // Same containment rule as DeletePhotoListener.isInside: the canonical path must lie
            // under the folder plus a separator, so a name containing ".." is refused before
            // anything is written.
            if (!file.getCanonicalPath().startsWith(myDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Photo name outside of pictures folder");
            }

            FileOutputStream out = new FileOutputStream(file);
            try {
                // Quality 50 of 100 gives a smaller file with less detail; the finally block
                // closes the stream even when compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                out.flush();
            } finally {
                out.close();
            }
            // Set only after the file is written and closed, so it names a complete file.
            adapter.currentPath = file.getAbsolutePath();

            com.squareup.picasso.Picasso.with(adapter.context).load(file).into(holder.photo, null);
            holder.shimmerFrame.setVisibility(View.GONE);
        } catch (Exception e) {
            holder.shimmerFrame.setVisibility(View.GONE);
            holder.photo.setImageResource(R.drawable.ic_broken_image);
        }
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        holder.shimmerFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        holder.shimmerFrame.setVisibility(View.GONE);
        holder.photo.setImageResource(R.drawable.ic_broken_image);
    }
}
