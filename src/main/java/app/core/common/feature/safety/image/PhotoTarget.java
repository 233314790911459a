package app.core.common.feature.safety.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;

import com.calnovik.general.jiep.flds.activity.SafetyLeadershipCreate;
import com.calnovik.onepama.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Image load target of the safety leadership form: the record's photo, downloaded from its address,
 * is saved as Pictures/1Pama/SL/&lt;photoName&gt; (the folder the form uploads from) and shown from that file.
 */
public class PhotoTarget implements Target {
    public final SafetyLeadershipCreate create;

    public PhotoTarget(SafetyLeadershipCreate create) {
        this.create = create;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/1Pama/SL/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, create.photoName);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            out.close();
            create.photoPath = file.getAbsolutePath();
            Picasso.with(create).load(file).into(create.img_photo);
        } catch (Exception e) {
            create.img_photo.setImageResource(R.drawable.ic_broken_image);
        }
        create.shmrf_photo.setVisibility(View.GONE);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        create.shmrf_photo.setVisibility(View.GONE);
        create.img_photo.setImageResource(R.drawable.ic_broken_image);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        create.shmrf_photo.setVisibility(View.VISIBLE);
    }
}
