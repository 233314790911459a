package app.blasting;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.calnovik.blastmob.activity.BlastingDpiForm;
import com.calnovik.onepama.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Keeps a viewed DPI's photo, fetched from its stored address, in the blasting picture folder and shows the kept copy.
 */
public class DpiPhotoTarget implements Target {

    public final BlastingDpiForm form;

    public DpiPhotoTarget(BlastingDpiForm form) {
        this.form = form;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + BlastingDpiForm.PHOTO_DIR);
            if (!dir.exists()) dir.mkdirs();
            File file = new File(dir, form.photoName);
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
            fos.close();
            form.sourcePhotoPath = file.getAbsolutePath();
            Picasso.with(form).load(file).into(form.photoImage);
        } catch (Exception e) {
            form.photoImage.setImageResource(R.drawable.ic_broken_image);
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        form.photoImage.setImageResource(R.drawable.ic_broken_image);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
