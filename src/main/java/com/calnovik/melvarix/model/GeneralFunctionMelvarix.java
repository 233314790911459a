/*
 * Gathers static helpers for relative-age text from timestamps in yyyy-MM-dd HH:mm:ss form, date
 * reformatting and parsing, string and URL handling, Gson serialization, dp-to-pixel conversion,
 * and alert and progress dialogs. GetAging and GetAgingKomentar both measure against getDateNow
 * through DateDiff and then pick the smallest unit whose count stays under a threshold. The
 * progress dialog lives in one static field: showProgress calls dismissProgress first, so only one
 * dialog is tracked. Many helpers catch exceptions and return an empty string, null or nothing
 * instead of throwing.
 */
package com.calnovik.melvarix.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;


import com.google.gson.Gson;
import com.calnovik.onepama.melvarix.R;

import androidx.appcompat.app.AlertDialog;

import app.text.ViewUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GeneralFunctionMelvarix {
    /**
     * Shared by every showProgress and dismissProgress call, so a dialog opened from one screen is
     * closed by the next call made from any screen.
     */
    public static ProgressDialog progress;

    /**
     * Subtracts the start from the end, so the result is negative when tanggalAkhir is earlier.
     * TimeUnit.convert truncates toward zero, so 90,000 ms in MINUTES gives 1 and -90,000 ms gives
     * -1.
     */
    public static long DateDiff(Date tanggalAwal, Date tanggalAkhir, TimeUnit timeUnit) {
        long diffInMillies = tanggalAkhir.getTime() - tanggalAwal.getTime();
        return timeUnit.convert(diffInMillies, TimeUnit.MILLISECONDS);
    }

    public static String GetAging(String underEDate){
        String aging = "";
        Date todayDate = getDateNow();
        String CURRENT_FORMAT = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(CURRENT_FORMAT, Locale.ENGLISH);
        Date convertedDate;
        try {
            convertedDate = format.parse(underEDate);
            // todayDate is passed as the start, so a past timestamp yields negative values, which
            // the sign flips below make positive; a future timestamp is counted the same way.
            long diff = DateDiff(todayDate,convertedDate,TimeUnit.SECONDS);
            long diffmn = DateDiff(todayDate,convertedDate,TimeUnit.MINUTES);
            long diffhr = DateDiff(todayDate,convertedDate,TimeUnit.HOURS);
            long diffday = DateDiff(todayDate,convertedDate,TimeUnit.DAYS);

            if(diff < 0){
                diff = diff*-1;
            }

            if(diffmn < 0){
                diffmn = diffmn*-1;
            }

            if(diffhr < 0){
                diffhr = diffhr*-1;
            }

            if(diffday < 0){
                diffday = diffday*-1;
            }

            // Units are checked smallest first. For 90 minutes ago, diff is 5400 and diffmn is 90,
            // both past 60, and diffhr is 1, so the result is 1 JAM YANG LALU. Exactly 24 hours
            // still reads as 24 JAM, while 25 hours falls through to days and reads as 1 HARI.
            if(diff<60){
                aging = String.valueOf(diff)+" DETIK YANG LALU";
            }else if(diffmn<60){
                aging = String.valueOf(diffmn)+" MENIT YANG LALU";
            } else if(diffhr<=24){
                aging = String.valueOf(diffhr)+" JAM YANG LALU";
            } else if (diffday<=30){
                aging = String.valueOf(diffday)+" HARI YANG LALU";
            } else {
                // Past 30 days the text switches to an absolute date with an English month name,
                // because dateFormat uses Locale.US.
                aging = dateFormat(convertedDate,"dd MMMM yyyy");
            }
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        return aging;
    }

    /**
     * Uses the same thresholds as GetAging but with short suffixes, and beyond 30 days it keeps
     * counting in months and years instead of showing a date. Empty or null input returns an empty
     * string without any parsing.
     */
    public static String GetAgingKomentar(String underEDate){
        String aging = "";

        if(!TextUtils.isEmpty(underEDate)) {
            Date todayDate = getDateNow();
            String CURRENT_FORMAT = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat format = new SimpleDateFormat(CURRENT_FORMAT, Locale.ENGLISH);
            Date convertedDate;
            try {
                convertedDate = format.parse(underEDate);
                long diff = DateDiff(todayDate, convertedDate, TimeUnit.SECONDS);
                long diffmn = DateDiff(todayDate, convertedDate, TimeUnit.MINUTES);
                long diffhr = DateDiff(todayDate, convertedDate, TimeUnit.HOURS);
                long diffday = DateDiff(todayDate, convertedDate, TimeUnit.DAYS);

                if(diff < 0){
                    diff = diff * -1;
                }

                if(diffmn < 0){
                    diffmn = diffmn * -1;
                }

                if(diffhr < 0){
                    diffhr = diffhr * -1;
                }

                if(diffday < 0){
                    diffday = diffday * -1;
                }

                // Months and years come from integer division: 31 days gives 1 bln, 200 days gives
                // 6 bln, and 400 days is past 365 so it gives 1 thn.
                long diffmonth = diffday / 30;
                long diffyear = diffday / 365;

                if (diff < 60) {
                    aging = String.valueOf(diff) + " dtk";
                } else if (diffmn < 60) {
                    aging = String.valueOf(diffmn) + " mnt";
                } else if (diffhr <= 24) {
                    aging = String.valueOf(diffhr) + " jam";
                } else if (diffday <= 30) {
                    aging = String.valueOf(diffday) + " hr";
                } else if (diffday <= 365) {
                    aging = String.valueOf(diffmonth) + " bln";
                } else {
                    aging = String.valueOf(diffyear) + " thn";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return aging;
    }

    /**
     * Parses strDate with change_format and writes it back out with target_format, both in
     * Locale.US, for example from the pattern yyyy-MM-dd to dd/MM/yyyy. Any failure, including
     * null input, returns an empty string.
     */
    public static String changeFormat(String change_format,String target_format,String strDate){
        String val = "";
        SimpleDateFormat sdf = new SimpleDateFormat(change_format, Locale.US);
        SimpleDateFormat sdfx = new SimpleDateFormat(target_format, Locale.US);
        try {
            val = sdfx.format(sdf.parse(strDate));
        }catch (Exception e){
            val = "";
        }

        return val;
    }

    /**
     * Multiplies by the display density, so 16 dp on a screen with density 2.0 gives 32 px.
     */
    public static float convertDpToPx(Context context, float dp){
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Any exception from Gson becomes an empty string, so an empty result marks a failed
     * serialization.
     */
    public static String convertToJson(Object value){
        String json = "";
        try {
            Gson gson = new Gson();
            json = gson.toJson(value);
        }catch (Exception e){
            json = "";
        }
        return json;
    }

    public static String dateFormat(Date objDate,String format){
        SimpleDateFormat sdf = new SimpleDateFormat(format,Locale.US);
        return sdf.format(objDate);
    }

    /**
     * Clears the static field before dismissing, so a failing dismiss leaves no stale reference.
     * With no dialog open, the call on null throws and the empty catch absorbs it.
     */
    public static void dismissProgress() {
        try {
            ProgressDialog dialog = progress;
            progress = null;
            dialog.dismiss();
        } catch (Exception ex) {
        }
    }

    /**
     * Returns the current device time as a Date, which both aging methods use as their reference
     * point.
     */
    public static Date getDateNow() {
        Calendar cal = Calendar.getInstance();
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.format(cal.getTime());
        return cal.getTime();
    }

    /**
     * Returns the text from the last dot, with the dot included: a/b.pdf gives .pdf, but a.b/c
     * gives an empty string because the dot comes before the last slash. A name with no dot and no
     * slash makes substring(-1) throw, which also ends in an empty string.
     */
    public static String getExtension(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                int i = url.lastIndexOf(".");
                if (i < url.lastIndexOf("/")) {
                    return "";
                }
                return url.substring(i);
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Takes everything after the last slash. With no slash, lastIndexOf gives -1, so the whole
     * string is returned; a trailing slash yields an empty string.
     */
    public static String getFileName(String url) {
        String filename = "";

        if(!TextUtils.isEmpty(url)){
            int i = url.lastIndexOf("/");
            filename = url.substring(i + 1);
        }

        return filename;
    }

    public static String getToday(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return ViewUtils.formatCurrentDate(sdf);
    }

    /**
     * Null or empty text gives 0. Any other text goes straight to Double.parseDouble, so a
     * non-numeric value throws NumberFormatException to the caller.
     */
    public static double handleNullNumber(String data){
        double result = 0;

        if(TextUtils.isEmpty(data)){
            result = 0;
        }else {
            result = Double.parseDouble(data);
        }

        return result;
    }

    /**
     * Turns null into an empty string; ReturnValueMelvarix relies on this so that getMessage and
     * getLinkPdf never return null.
     */
    public static String handleNullValue(String val){
        String data = "";

        if(TextUtils.isEmpty(val)){
            data = "";
        }else {
            data = val;
        }

        return data;
    }

    /**
     * Null or empty text becomes the literal N/A, unlike handleNullValue, which gives an empty
     * string.
     */
    public static String isStringNull(String text){
        if(TextUtils.isEmpty(text)){
            text = "N/A";
        }
        return text;
    }

    /**
     * Returns null when parsing fails, so callers must check the result before using the Date.
     */
    public static Date parseDate(String inputDate,String inputFormat) {

        SimpleDateFormat inputParser = new SimpleDateFormat(inputFormat);
        Date output = null;
        try {
            output = inputParser.parse(inputDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    public static void showDialog(Context context, String title, String msg,int icon) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.ProgressDialog);
            builder.setTitle(title);
            builder.setIcon(icon);
            builder.setMessage(msg);
            builder.setCancelable(false);
            builder.setPositiveButton("OK", null);
            builder.show();
        } catch (Exception ex) {
        }
    }

    public static void showDialogAction(Context context, String title, String msg, int icon,DialogInterface.OnClickListener listener) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.ProgressDialog);
            builder.setTitle(title);
            builder.setIcon(icon);
            builder.setCancelable(false);
            builder.setMessage(msg);
            builder.setPositiveButton("OK", listener);
            builder.show();
        } catch (Exception ex) {
        }
    }

    /**
     * context must be an Activity, because pressing OK casts it and calls finish, and that cast
     * runs in the click handler outside this try block.
     */
    public static void showDialogFinish(Context context, String title, String msg, int icon) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.ProgressDialog);
            builder.setTitle(title);
            builder.setIcon(icon);
            builder.setCancelable(false);
            builder.setMessage(msg);

            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ((Activity)context).finish();
                }
            };

            builder.setPositiveButton("OK", listener);
            builder.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Replaces the shared static progress reference, first closing a dialog still open from an
     * earlier call.
     */
    public static void showProgress(Context context, String msg) {
        try {
            dismissProgress();
            progress = new ProgressDialog(context,R.style.ProgressDialog);
            progress.setMessage(msg);
            progress.setCancelable(false);
            progress.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Works like the two-argument overload but also sets a title, and it likewise closes any
     * dialog already held in progress first.
     */
    public static void showProgress(Context context, String title, String msg) {
        try {
            dismissProgress();
            progress = new ProgressDialog(context,R.style.ProgressDialog);
            progress.setTitle(title);
            progress.setMessage(msg);
            progress.setCancelable(false);
            progress.show();
        } catch (Exception ex) {
        }
    }
}
