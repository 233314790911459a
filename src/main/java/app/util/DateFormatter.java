package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date text conversions and the app's media folder. The callers know the same conversion under
 * several names (format, convert, convertFormat, convertDate, convertDateFormat, reformat): each parses the value with
 * the first pattern and writes it with the second, and gives "" when the value does not parse.
 */
public class DateFormatter {

    public static String format(String fromPattern, String toPattern, String value) {
        try {
            return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(value));
        } catch (Exception e) {
            return "";
        }
    }

    public static String reformatDate(String fromPattern, String toPattern, String value) {
        return format(fromPattern, toPattern, value);
    }

    /** The day of a server date (yyyy-MM-dd, a time after it ignored) as yyyy-MM-dd; "" when it does not parse. */
    public static String formatDate(String value) {
        return format("yyyy-MM-dd", "yyyy-MM-dd", value);
    }

    public static String convertPeriod(String fromPattern, String toPattern, String value) {
        return format(fromPattern, toPattern, value);
    }

    public static String formatPeriod(String fromPattern, String toPattern, String value) {
        return format(fromPattern, toPattern, value);
    }

    public static String convert(String fromPattern, String toPattern, String value) {
        return format(fromPattern, toPattern, value);
    }

    public static String convertFormat(String fromPattern, String toPattern, String value) {
        return format(fromPattern, toPattern, value);
    }

    public static String convertDate(String fromPattern, String toPattern, String value) {
        return format(fromPattern, toPattern, value);
    }

    public static String convertDateFormat(String fromPattern, String toPattern, String value) {
        return format(fromPattern, toPattern, value);
    }

    public static String reformat(String fromPattern, String toPattern, String value) {
        return format(fromPattern, toPattern, value);
    }

    /**
     * The date written with the pattern in the device's default locale and time zone.
     */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * The current date and time written with the pattern.
     */
    public static String convert(String pattern) {
        return format(new Date(), pattern);
    }

    /** Today as "yyyy-MM-dd". */
    public static String currentDate() {
        return convert("yyyy-MM-dd");
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String currentDateTime() {
        return convert("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The app's folder on external storage, where photos are kept before upload.
     */
    public static String getPhotoDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/1Pama";
    }

    public static String getStorageDir() {
        return getPhotoDirectory();
    }

    public static String getHomeDir() {
        return getPhotoDirectory();
    }

    public static String getCurrentDate() {
        return getPhotoDirectory();
    }

    /**
     * Decodes the image at the largest power-of-two reduction that still keeps it at least
     * width x height, so a large photo is not loaded at full size.
     */
    public static Bitmap decodeScaledBitmap(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /** The text after the last dot of a file name ("pdf" for "a.pdf"); "" when there is no dot or no name. */
    public static String getExtension(String fileName) {
        if (fileName == null) return "";
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }
}
