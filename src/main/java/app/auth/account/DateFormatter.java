package app.auth.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;

import app.util.ApiContainer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * The app's helper for progress dialogs, dates and images under the name many callers use. It is
 * the same helper as {@link ApiContainer}: the fields (progressDialog ...) and the helpers that
 * ApiContainer holds are shared; the members below are the ones reached only under this name.
 */
public class DateFormatter extends ApiContainer {

    public static void showProgress(Context context, String title, String message) {
        try {
            progressDialog = new ProgressDialog(context, com.calnovik.onepama.R.style.ProgressDialog);
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception ex) {
        }
    }

    /** The waiting dialog that showAlertDialog opened last; its caller dismisses it. */
    public static ProgressDialog alertDialog;

    /** A waiting dialog with a title and a message, kept as alertDialog until its caller dismisses it. */
    public static void showAlertDialog(Context context, String title, String message) {
        alertDialog = new ProgressDialog(context, com.calnovik.onepama.R.style.ProgressDialog);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /** The loading dialog that showLoading opened last (also kept as progressDialog); its caller's callback dismisses it. */
    public static ProgressDialog dialog;

    /** A message-only loading dialog, kept as progressDialog (its caller dismisses that). */
    public static void showLoading(Context context, String message) {
        showWaitDialog(context, message);
    }

    public static void showLoading(Context context, String title, String message) {
        try {
            dialog = new ProgressDialog(context, com.calnovik.onepama.R.style.ProgressDialog);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setCancelable(false);
            dialog.show();
            progressDialog = dialog;
        } catch (Exception ex) {
        }
    }

    public static void showProgress(Context context, String message) {
        showWaitDialog(context, message);
    }

    /** The untitled progress, kept in {@link #progressDialog} for the callbacks to dismiss. */
    public static void showProgressDialog(Context context, String message) {
        showProgress(context, "", message);
    }

    public static void showProgressDialog(Context context, String title, String message) {
        showProgress(context, title, message);
    }

    public static void showProgressMessage(Context context, String message) {
        showProgress(context, "", message);
    }

    /** The titled progress the LSP forms show while they submit, kept in progressDialog for their callbacks. */
    public static void showProcessDialog(Context context, String title, String message) {
        showProgress(context, title, message);
    }

    public static void showProgressMessage(Context context, String title, String message) {
        showProgress(context, title, message);
    }

    public static void showProgressWithTitle(Context context, String title, String message) {
        showProgress(context, title, message);
    }

    public static void showWait(Context context, String title, String message) {
        showProgress(context, title, message);
    }

    public static void showWaitDialog(Context context, String title, String message) {
        showProgress(context, title, message);
    }

    /**
     * Rewrites a date text from one pattern to another; an unparseable text gives "" (see
     * {@link app.util.DateFormatter#format(String, String, String)}).
     */
    public static String format(String fromPattern, String toPattern, String value) {
        return app.util.DateFormatter.format(fromPattern, toPattern, value);
    }

    public static String convert(String fromPattern, String toPattern, String value) {
        return format(fromPattern, toPattern, value);
    }

    public static String convertFormat(String fromPattern, String toPattern, String value) {
        return format(fromPattern, toPattern, value);
    }

    public static String formatDate(String fromPattern, String toPattern, String value) {
        return format(fromPattern, toPattern, value);
    }

    public static String reformatDate(String fromPattern, String toPattern, String value) {
        return format(fromPattern, toPattern, value);
    }

    public static String reformat(String fromPattern, String toPattern, String value) {
        return format(fromPattern, toPattern, value);
    }

    public static String formatDateString(String fromPattern, String toPattern, String value) {
        return format(fromPattern, toPattern, value);
    }

    public static String convertDate(String fromPattern, String toPattern, String value) {
        return format(fromPattern, toPattern, value);
    }

    public static String convertDateFormat(String fromPattern, String toPattern, String value) {
        return format(fromPattern, toPattern, value);
    }

    /** A server date-time (yyyy-MM-dd'T'HH:mm:ss, anything after it ignored) in the pattern; "" when unparseable. */
    public static String format(String value, String pattern) {
        return format("yyyy-MM-dd'T'HH:mm:ss", pattern, value);
    }

    public static String formatDate(String value, String pattern) {
        return format(value, pattern);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** A day as yyyy-MM-dd, the pattern the summaries' convertDate reads it back from. */
    public static String formatDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String getStrDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** A file name's extension after its last dot, as written ("" for none or no name). */
    public static String getFileExtension(String fileName) {
        if (fileName == null || fileName.lastIndexOf('.') < 0) return "";
        return fileName.substring(fileName.lastIndexOf('.') + 1);
    }

    /** The date in the pattern; "" when there is none (a record without that date). */
    public static String convertDateValue(Date date, String pattern) {
        return date == null ? "" : format(date, pattern);
    }

    public static String formatDateTime(Date date, String pattern) {
        return format(date, pattern);
    }

    /** count random decimal digits, e.g. "0481273956" for 10. */
    public static String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        java.util.Random random = new java.util.Random();
        for (int i = 0; i < count; i++) digits.append(random.nextInt(10));
        return digits.toString();
    }

    public static String formatNowPattern(String pattern) {
        return format(Calendar.getInstance().getTime(), pattern);
    }

    public static String formatNow(String pattern) {
        return formatNowPattern(pattern);
    }

    public static String getCurrentDate(String pattern) {
        return formatNowPattern(pattern);
    }

    public static String formatTimestamp(String pattern) {
        return formatNowPattern(pattern);
    }

    /**
     * Today as "yyyy-MM-dd", the date form the services take as a query value and store.
     */
    public static String currentDate() {
        return formatNowPattern("yyyy-MM-dd");
    }

    public static String getCurrentDate() {
        return currentDate();
    }

    /**
     * The date as "yyyy-MM-dd" (the form of {@link #currentDate()}).
     */
    public static String format(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * A period label rewritten in another pattern ("MMM yyyy" to "yyyyMM"), both read in English as
     * {@link #formatDate(Date, String)} writes them; an unparseable label gives "".
     */
    public static String convertPeriod(String fromPattern, String toPattern, String value) {
        try {
            return format(new SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(value), toPattern);
        } catch (Exception e) {
            return "";
        }
    }

    public static String currentDate(String pattern) {
        return formatNowPattern(pattern);
    }

    public static String getCurrentDateTime() {
        return formatNowPattern("yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentDateTime(String pattern) {
        return formatNowPattern(pattern);
    }

    public static String now() {
        return formatNowPattern("yyyy-MM-dd HH:mm:ss");
    }

    public static Bitmap resize(File file, int reqWidth, int reqHeight) {
        return resizeBitmap(file, reqWidth, reqHeight);
    }

    public static Bitmap loadScaledBitmap(File file, int reqWidth, int reqHeight) {
        return resizeBitmap(file, reqWidth, reqHeight);
    }

    public static Bitmap decodeSampledBitmap(File file, int reqWidth, int reqHeight) {
        return resizeBitmap(file, reqWidth, reqHeight);
    }

    public static Bitmap decodeScaledBitmap(File file, int reqWidth, int reqHeight) {
        return resizeBitmap(file, reqWidth, reqHeight);
    }

    /**
     * Decodes the image file scaled down by a power of two while it stays at least
     * reqWidth x reqHeight (see {@link app.util.DateFormatter#decodeScaledBitmap}).
     */
    public static Bitmap resizeBitmap(File file, int reqWidth, int reqHeight) {
        return app.util.DateFormatter.decodeScaledBitmap(file, reqWidth, reqHeight);
    }

    /**
     * The app's folder on external storage (see {@link app.util.DateFormatter#getPhotoDirectory()}).
     */
    public static String getFolderPath() {
        return app.util.DateFormatter.getPhotoDirectory();
    }

    public static String getDirectory() {
        return getFolderPath();
    }

    /** A message dialog with an icon, a title and an OK button that closes it. */
    public static void showIconAlert(Context context, String title, String message, int iconRes) {
        new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(com.calnovik.onepama.R.color.colorPrimary)
                .setIcon(iconRes)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public static String getStorageDirectory() {
        return getFolderPath();
    }

    public static String getStoragePath() {
        return getFolderPath();
    }

    public static String getImageDirectoryPath() {
        return getFolderPath();
    }

    public static String getImageDirectory() {
        return getFolderPath();
    }

    /**
     * A random text of the given length from capital letters and digits, e.g. the tail of a local
     * record id ("ID_IO" + randomString(10)).
     */
    public static String randomString(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * The file service (UploadFile/UploadMCMT) on the file address, as the MCMT, RO and INPRO
     * photo uploads call it; the MCMT service screens call its ServiceMCMT/... calls through it.
     */
    public static h.x.w.l1.mcmt.McmtService getUploadService() {
        return new retrofit2.Retrofit.Builder()
                .baseUrl(app.net.insecure.ApiUrls.fileUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(createHttpClientBuilder(300).build())
                .build()
                .create(h.x.w.l1.mcmt.McmtService.class);
    }

    /**
     * The name an MCMT photo is kept under (PATH_IMAGE): the file's own name, as the upload sends it
     * and the detail screen finds it (in Pictures/1Pama, on the server under MCMT/).
     */
    public static String formatImagePath(String path) {
        return new java.io.File(path).getName();
    }

    /** The CAS service (ServiceCAS/...) on the site address, built fresh each call. */
    public static app.cas.service.CasApi api() {
        return new retrofit2.Retrofit.Builder().baseUrl(app.net.insecure.ApiUrls.siteUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(createHttpClientBuilder(300).build()).build()
                .create(app.cas.service.CasApi.class);
    }

    /** The date in the default form, "yyyy-MM-dd" (as {@link #format(Date)}). */
    public static String formatDefault(Date date) {
        return format(date);
    }

    /** A time in the form of {@link #now()} ("yyyy-MM-dd HH:mm:ss"); null when it does not fit. */
    public static Date parse(String text) {
        return parseDate(text, "yyyy-MM-dd HH:mm:ss");
    }

    /** The text read with the pattern; null when it does not fit. */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    /** The folder for the scaled copies of photos before an upload (under the photo folder). */
    public static String getTempDirectory() {
        return app.util.DateFormatter.getPhotoDirectory() + "/temp";
    }

    /**
     * The treatment plan service (ServiceFenriRex/...) on the app address; each call builds a
     * fresh client from the current ApiUrls values.
     */
    public static fenrirex.treatmentplan.api.TreatmentPlanApi getApiService() {
        return new retrofit2.Retrofit.Builder().baseUrl(app.net.insecure.ApiUrls.appUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(createHttpClientBuilder(300).build()).build()
                .create(fenrirex.treatmentplan.api.TreatmentPlanApi.class);
    }

    /** The tyre distribution service (ServiceDistro/...) on the app address, built fresh each call. */
    public static app.distro.api.DistroApi getService() {
        return new retrofit2.Retrofit.Builder().baseUrl(app.net.insecure.ApiUrls.appUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(createHttpClientBuilder(300).build()).build()
                .create(app.distro.api.DistroApi.class);
    }

    /** The simple reporting service (ServiceSimple/...) on the app address, built fresh each call. */
    public static simple.api.SimpleApi getInstance() {
        return new retrofit2.Retrofit.Builder().baseUrl(app.net.insecure.ApiUrls.appUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(createHttpClientBuilder(300).build()).build()
                .create(simple.api.SimpleApi.class);
    }

    /**
     * The evaluation list that the training evaluation menu opened last ("EEP" or "EPP"); its list
     * fragments read it to fetch and count that kind.
     */
    public static String menuType;

    /** The training evaluation service (ServiceEEP/...) on the app address, built fresh each call. */
    public static otms.evaluation.api.OtmsApi getOtmsApi() {
        return new retrofit2.Retrofit.Builder().baseUrl(app.net.insecure.ApiUrls.appUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(createHttpClientBuilder(300).build()).build()
                .create(otms.evaluation.api.OtmsApi.class);
    }

    /** The PPM measurement service (PPM/...) on the app address, built fresh each call. */
    public static app.ppm.api.PpmApi getPpmApi() {
        return new retrofit2.Retrofit.Builder().baseUrl(app.net.insecure.ApiUrls.appUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(createHttpClientBuilder(300).build()).build()
                .create(app.ppm.api.PpmApi.class);
    }

    /** The RGD service (ServiceRGD/...) under the site address's bu_rgd/, as ServiceCaroline builds it. */
    public static app.rgd.api.RgdService getRgdApi() {
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        app.base.api.client.ClientSetup.addQueryParam("bu_rgd", app.callbacks.ServerConfig.siteUrl, builder, 300);
        return builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build()
                .create(app.rgd.api.RgdService.class);
    }

    /** The RGD service's unit list, which the error history's unit picker calls. */
    public static app.rgd.api.RgdService getUnitApi() {
        return getRgdApi();
    }
}
