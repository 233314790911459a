/*
 * Picasso target that saves a downloaded photo to shared storage and then shows the saved copy in
 * one PrmFotoAdapter row. onPrepareLoad shows the row's shimmer placeholder. onBitmapLoaded writes
 * the bitmap as a JPEG named after the row's entry in owner.fileNames, stores its path in
 * owner.filePath and loads that file into the thumbnail. Any exception there, or a call to
 * onBitmapFailed, hides the shimmer and shows the broken-image icon.
 */
package app.melvarix.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.calnovik.onepama.R;

import java.io.File;
import java.io.FileOutputStream;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

class BitmapSaveTarget
        implements Target {
    private final PrmFotoAdapter owner;
    /**
     * Index into owner.fileNames that picks the name of the saved file.
     */
    private final int position;
    private final PrmFotoAdapter.PhotoViewHolder holder;

    BitmapSaveTarget(PrmFotoAdapter owner, int position, PrmFotoAdapter.PhotoViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            Log.i("Targets", "Loaded");

            // The target folder is Pictures/1Pama/PRM under public external storage, and
            // ImagePreviewClickListener looks for files under the same suffix.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "1Pama/PRM/");

            // Create the directory if it is missing
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // If the folder could not be made, or position is outside fileNames, this line or the
            // next throws and the row takes the broken-image branch.
            File mypath = new File(dir, owner.fileNames.get(position));
            FileOutputStream fos = new FileOutputStream(mypath);

            // Use the compress method on the BitMap object to write image to
            // the OutputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            // The stream is flushed and closed before the path is recorded and Picasso reloads the
            // file, so the thumbnail reads a complete JPEG.
            fos.flush();
            fos.close();
            owner.filePath = mypath.getAbsolutePath();

            Picasso.with(owner.context)
                    .load(mypath)
                    .into(holder.thumbnail, null);
            holder.shimmerFrame.setVisibility(View.GONE);
        } catch (Exception ignored) {
            holder.shimmerFrame.setVisibility(View.GONE);
            holder.thumbnail.setImageResource(R.drawable.ic_broken_image);
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        holder.shimmerFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        holder.shimmerFrame.setVisibility(View.GONE);
        holder.thumbnail.setImageResource(R.drawable.ic_broken_image);
    }
}
