/*
 * Receives a Picasso image load for a CnmDhShForm and writes the bitmap as a JPEG, named by the
 * form's photoFileName, into a folder under the public Pictures directory. It then records the
 * file's path on the form and loads the image back from that file into photoView. The shimmer view
 * is shown while loading and hidden on every outcome, and any failure shows the broken-image
 * drawable.
 */
package pdsh.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.calnovik.general.jiep.pdsh.activity.CnmDhShForm;
import com.calnovik.onepama.R;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;

public class CnmDhShImageTarget implements Target {
    public final CnmDhShForm form;

    public CnmDhShImageTarget(CnmDhShForm form2) {
        this.form = form2;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        try {
            Log.i("Targets", "Loaded");
            // If the directory still cannot be created, opening the stream below throws and the
            // catch shows the broken-image drawable.
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/1Acme/PDSH/CnmDhSh");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(directory, this.form.photoFileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Quality 50 on the 0 to 100 scale favours a smaller file over detail; the finally
                // block closes the stream even when compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            // The path is recorded only after the file is fully written and closed, so an
            // exception in writing leaves savedPhotoPath unchanged.
            this.form.savedPhotoPath = file.getAbsolutePath();
            // The displayed image comes from the saved JPEG rather than the in-memory bitmap, so
            // the user sees the compressed result.
            Picasso.with(this.form).load(file).into(this.form.photoView);
            this.form.photoShimmer.setVisibility(View.GONE);
        } catch (Exception unused) {
            this.form.photoShimmer.setVisibility(View.GONE);
            this.form.photoView.setImageResource(R.drawable.ic_broken_image);
        }
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        this.form.photoShimmer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        this.form.photoShimmer.setVisibility(View.GONE);
        this.form.photoView.setImageResource(R.drawable.ic_broken_image);
    }
}
