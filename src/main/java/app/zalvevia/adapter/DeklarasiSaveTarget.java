/*
 * Receives Picasso's callbacks for one thumbnail download started by DeklarasiPhotoAdapter.
 * Picasso calls onPrepareLoad first, which shows the holder's shimmer placeholder. It then calls
 * either onBitmapLoaded or onBitmapFailed, and each of these hides the shimmer again. On success
 * the bitmap is saved to disk and the thumbnail is loaded from the saved file; any failure leaves
 * a broken-image icon.
 */
package app.zalvevia.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.calnovik.onepama.R;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Load callback for one deklarasi thumbnail: writes the downloaded bitmap into the shared
 * ZalveVia pictures folder under fileName, so later binds and the preview find it on disk
 * instead of downloading again.
 */
public class DeklarasiSaveTarget implements Target {
    public final DeklarasiPhotoAdapter adapter;
    public final String fileName;
    public final DeklarasiPhotoAdapter.PhotoViewHolder holder;

    public DeklarasiSaveTarget(DeklarasiPhotoAdapter _adapter, String _fileName, DeklarasiPhotoAdapter.PhotoViewHolder _holder) {
        adapter = _adapter;
        fileName = _fileName;
        holder = _holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap mLoadedBitmap, Picasso.LoadedFrom from) {
        try {
            Log.i("Targets","Loaded");

            // This is the folder the adapter checks before downloading; it is created on first
            // use.
            File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + File.separator + "1Contoso/SuratTugas/");

            if(!path.exists()) {
                path.mkdirs();
            }

            File myImageFile = new File(path, fileName);
            // Opening the stream overwrites any file of the same name.
            FileOutputStream fos = new FileOutputStream(myImageFile);
            try {
                // Saved as JPEG at quality 50, so the stored copy is smaller and lossier than the
                // download. The finally block closes the stream even if compress or flush throws.
                mLoadedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            adapter.currentPath = myImageFile.getAbsolutePath();
            // The thumbnail is filled from the written file, not from the bitmap in hand, with no
            // completion callback.
            Picasso.with(adapter.context)
                    .load(myImageFile)
                    .into(holder.thumbnail, null);
            holder.shimmerLayout.setVisibility(View.GONE);
        } catch(Exception ex) {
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
