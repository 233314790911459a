package app.auth.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's image scaling helpers ({@link DateFormatter}) plus compress: a photo is scaled to fit
 * 640 x 480 and stored as JPEG quality 50 under the same name in a folder of the public Pictures
 * directory.
 */
public class ImageCompressor extends DateFormatter {

    /**
     * Returns the path of the compressed copy, e.g. ".../Pictures/1Pama/MOM/photo.jpg" for the
     * folder "/1Pama/MOM/"; an unreadable photo gives null.
     */
    public String compress(Context context, String photoPath, String folder) {
        try {
            File source = new File(photoPath);
            File targetFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + folder);
            targetFolder.mkdirs();
            File target = new File(targetFolder, source.getName());
            FileOutputStream out = new FileOutputStream(target);
            try {
                decodeScaledBitmap(source, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
            } finally {
                out.close();
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
