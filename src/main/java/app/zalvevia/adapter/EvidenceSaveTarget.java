/*
 * Receives Picasso's callbacks for one evidence thumbnail download started by
 * EvidencePhotoAdapter. onPrepareLoad shows the shimmer, and then onBitmapLoaded or onBitmapFailed
 * hides it. A loaded bitmap is written as a JPEG into the shared pictures subfolder under
 * fileName, so later binds and previews find it on disk. The thumbnail is then loaded from that
 * file, and failures in either the download or the write show a broken-image icon.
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

public class EvidenceSaveTarget implements Target {
    public final EvidencePhotoAdapter adapter;
    public final String fileName;
    public final EvidencePhotoAdapter.EvidenceViewHolder holder;

    public EvidenceSaveTarget(EvidencePhotoAdapter _adapter, String _fileName, EvidencePhotoAdapter.EvidenceViewHolder _holder) {
        adapter = _adapter;
        fileName = _fileName;
        holder = _holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap mLoadedBitmap, Picasso.LoadedFrom from) {
        try {
            Log.i("Targets", "Loaded");

            File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + File.separator + "1Contoso/SuratTugas/");

            // Creates the folder on the first save.
            if (!path.exists()) {
                path.mkdirs();
            }

            File myImageFile = new File(path, fileName);
            // Replaces any existing file with that name.
            FileOutputStream fos = new FileOutputStream(myImageFile);

            try {
                // Quality 50 JPEG regardless of the source format; the stream is closed in finally
                // even when compress throws.
                mLoadedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            // Shared adapter state; later binds or taps may overwrite it.
            adapter.currentPath = myImageFile.getAbsolutePath();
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
