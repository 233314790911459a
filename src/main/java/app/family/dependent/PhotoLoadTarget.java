/*
 * Receives a Picasso image load for one photo row and moves that row's loading state along.
 * onPrepareLoad shows the shimmer placeholder. onBitmapLoaded saves the bitmap as a JPEG at
 * quality 50 in the public Pictures folder under 1Portal/HR, using the row's photo name. It then
 * records the saved path on the owning adapter and loads that file into the thumbnail. A failed
 * load, or any exception while saving, hides the shimmer and shows the broken image icon.
 */
package app.family.dependent;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.calnovik.onepama.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

public class PhotoLoadTarget implements Target {
    public final PhotoAdapter owner;
    public final int position;
    public final PhotoAdapter.PhotoViewHolder holder;

    public PhotoLoadTarget(PhotoAdapter owner, int position, PhotoAdapter.PhotoViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            Log.i("Targets", "Loaded");

            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+File.separator+"1Portal/HR/");
            // The result of mkdirs is not checked; if the folder still does not exist, opening the
            // stream throws and the catch below shows the broken image icon.
            if (!file.exists())
                file.mkdirs();

            File photoFile = new File(file, owner.photos.get(position));
            FileOutputStream ostream = new FileOutputStream(photoFile);
            // The finally block closes the stream even when compress or flush throws, and the
            // exception then reaches the outer catch.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, ostream);
                ostream.flush();
            } finally {
                ostream.close();
            }
            // imagePath is one field shared by the adapter, so it holds the file of whichever row
            // finished loading last.
            owner.imagePath = photoFile.getAbsolutePath();
            // The thumbnail is loaded from the saved file, so it shows the quality 50 copy rather
            // than the downloaded bitmap.
            Picasso.with(owner.context).load(photoFile).into(holder.thumbnail, null);
            holder.shimmerLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            holder.shimmerLayout.setVisibility(View.GONE);
            holder.thumbnail.setImageResource(R.drawable.ic_broken_image);
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        holder.shimmerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        holder.shimmerLayout.setVisibility(View.GONE);
        holder.thumbnail.setImageResource(R.drawable.ic_broken_image);
    }
}
