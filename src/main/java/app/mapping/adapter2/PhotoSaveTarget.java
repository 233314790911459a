/*
 * Picasso target that saves a loaded photo as a JPEG in the public pictures 1App/PRM folder, under
 * the adapter's photo name for this index, and then shows the saved copy in the row's thumbnail.
 * onPrepareLoad shows a shimmer placeholder, and it is hidden when the load ends, whether the load
 * succeeds or fails. A failed download, or any exception while saving, shows a broken-image icon
 * instead. The saved file name is the one PhotoPreviewListener and PhotoDeleteListener later look
 * for.
 */
package app.mapping.adapter2;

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

public class PhotoSaveTarget implements Target {
    public final PrmPhotoAdapter owner;
    public final int index;
    public final PrmPhotoAdapter.PhotoViewHolder holder;

    public PhotoSaveTarget(PrmPhotoAdapter photoAdapter, int index, PrmPhotoAdapter.PhotoViewHolder holder) {
        owner = photoAdapter;
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap loadedBitmap, Picasso.LoadedFrom from) {
        try {
            Log.i("Targets", "Loaded");
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() +
                    File.separator + "1App/PRM/");
            if (!dir.exists()) {
                // The mkdirs result is not checked; if the folder still does not exist, the
                // FileOutputStream below throws and the catch shows the broken-image icon.
                dir.mkdirs();
            }
            File file = new File(dir, owner.photoNames.get(index));
            FileOutputStream ostream = new FileOutputStream(file);
            try {
                // Quality 50 of 100 keeps the file small. The finally block closes the stream even
                // when compress or flush throws.
                loadedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, ostream);
                ostream.flush();
            } finally {
                ostream.close();
            }
            // This is set only after the write completes, so an exception leaves the previous
            // value in place.
            owner.lastSavedPath = file.getAbsolutePath();

            // Hide shimmer layout and show the saved image
            final Picasso loader = Picasso.with(owner.context);
            // The thumbnail is loaded from the saved file, not from the bitmap in memory, so it
            // shows the quality-50 copy.
            loader.load(file).into(holder.thumbnail, null);
            holder.shimmerView.setVisibility(View.GONE);
        } catch (Exception e) {
            holder.shimmerView.setVisibility(View.GONE);
            holder.thumbnail.setImageResource(R.drawable.ic_broken_image);
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        holder.shimmerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        holder.shimmerView.setVisibility(View.GONE);
        holder.thumbnail.setImageResource(R.drawable.ic_broken_image);
    }
}
