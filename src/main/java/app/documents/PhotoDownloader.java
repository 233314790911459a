package app.documents;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Shows an inspection's uploaded photo and keeps a copy on the phone: the copy lives in the public
 * Pictures folder under the form's folder (where ImageSaver puts the form's own photos), so that a
 * later submit can upload it again. While the photo loads the shimmer runs; it stops and hides when
 * the photo shows or fails. The copy's path is returned at once and the file is written when the
 * photo has arrived.
 */
public class PhotoDownloader {

    public String download(Context context, String url, String name, String folder, ImageView imageView, ShimmerFrameLayout shimmer) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + folder);
        dir.mkdirs();
        final File file = new File(dir, name);
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        Glide.with(context).asBitmap().load(file.exists() ? file : url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(bitmap);
                stop(shimmer);
                if (file.exists()) return;
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (Exception ignored) {
                    // the photo still shows; only the copy is missing
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                stop(shimmer);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return file.getAbsolutePath();
    }

    private static void stop(ShimmerFrameLayout shimmer) {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
    }
}
