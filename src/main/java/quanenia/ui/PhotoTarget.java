/*
 * Picasso target for a photo that is missing from local storage. A shimmer shows while it loads.
 * The downloaded bitmap is then written as a JPEG into public Pictures at 1Acme/APDOL/ under the
 * row's file name, and the saved file is loaded into the row's thumbnail. A failed download, or
 * any error while saving, hides the shimmer and shows a broken-image icon instead.
 */
package quanenia.ui;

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

public class PhotoTarget implements Target {

    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoHolder holder;
    public final int position;

    public PhotoTarget(PhotoAdapter adapter, int position, PhotoAdapter.PhotoHolder holder)
    {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    // Saves the downloaded photo to public storage, then shows the saved file
    @Override
    public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from)
    {
        try {
            Log.i("Targets", "Loaded");
            // mkdirs also creates missing parent folders, so the first download works even when
            // the folder does not exist yet.
            File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+File.separator+"1Acme/APDOL/");
            if(!myDir.exists())
                myDir.mkdirs();

            File file = new File(myDir, adapter.paths.get(position));

            FileOutputStream ostream = new FileOutputStream(file);
            try {
                // Quality 50 out of 100 trades detail for a smaller saved file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, ostream);
                ostream.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws; the
                // outer catch then shows the broken-image icon.
                ostream.close();
            }

            // The file now exists locally, so later binds and previews find it instead of
            // downloading again.
            adapter.currentPath = file.getAbsolutePath();
            Picasso.with(adapter.context)
                    .load(file)
                    .into(holder.thumbnail, null);
            holder.shimmer.setVisibility(View.GONE);
        } catch (Exception e) {
            holder.shimmer.setVisibility(View.GONE);
            holder.thumbnail.setImageResource(R.drawable.ic_broken_image);
        }
    }

    @Override
    public void onPrepareLoad(Drawable errorDrawable) {
        holder.shimmer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        holder.shimmer.setVisibility(View.GONE);
        holder.thumbnail.setImageResource(R.drawable.ic_broken_image);
    }

}
