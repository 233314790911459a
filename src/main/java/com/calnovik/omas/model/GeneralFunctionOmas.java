/*
 * Static helpers shared by the app: a single progress dialog held in a static field,
 * non-cancelable alert dialogs, null-to-default string and number conversion, JSON output through
 * Gson, relative-age labels for timestamps, and small date, path and dp-pixel conversions. Every
 * progress call first dismisses the previous dialog through the static field, so at most one
 * dialog is referenced at a time. The two age labelers both measure the gap between the current
 * time and a parsed timestamp through DateDiff, then choose the first unit tier that fits. Most
 * helpers catch failures and return an empty string, null or nothing, instead of throwing.
 */
package com.calnovik.omas.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.google.gson.Gson;
import com.calnovik.onepama.omas.R;

import androidx.appcompat.app.AlertDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GeneralFunctionOmas {
    /**
     * Holds the single active progress dialog; every show replaces it and dismissProgress clears
     * it to null.
     */
    public static ProgressDialog progress;

    public static void showProgress(Context context, String text){
        try {
            // Closes any dialog still showing before a new one is made, so the static field never
            // loses track of a visible dialog.
            dismissProgress();
            progress = new ProgressDialog(context, R.style.ProgressDialog);
            progress.setMessage(text);
            // A non-cancelable dialog cannot be closed by the back button, so a matching
            // dismissProgress call is required to close it.
            progress.setCancelable(false);
            progress.show();
        }catch (Exception ignored){

        }
    }

    public static void showProgress(Context context, String title, String text){
        try {
            dismissProgress();
            progress = new ProgressDialog(context, R.style.ProgressDialog);
            progress.setTitle(title);
            progress.setMessage(text);
            progress.setCancelable(false);
            progress.show();
        }catch (Exception ignored){

        }
    }

    public static String getToday(String format){
        // Uses a default-locale formatter on the current time; the pattern is any SimpleDateFormat
        // pattern, and an invalid pattern throws IllegalArgumentException to the caller.
        return new SimpleDateFormat(format).format(Calendar.getInstance().getTime());
    }

    public static void dismissProgress(){
        try {
            // Clears the field before dismissing so it is null even if dismiss throws; with no
            // dialog held, the null dereference throws NullPointerException, which the catch
            // swallows, so repeated calls do nothing.
            ProgressDialog dialog = progress;
            progress = null;
            dialog.dismiss();

        }catch (Exception ignored){

        }
    }

    public static void showDialog(Context context, String titele, String msg, @DrawableRes int res){

        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ProgressDialog);
            builder.setTitle(titele);
            builder.setIcon(res);
            builder.setMessage(msg);
            builder.setCancelable(false);
            // A null listener means OK just closes the dialog; since it is non-cancelable, OK is
            // the only way to close it.
            builder.setPositiveButton("OK", null);
            builder.show();
        }catch (Exception ignored){

        }
    }

    public static void showDialogFinish(final Context context, String titele, String msg, @DrawableRes int res){

        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ProgressDialog);
            builder.setTitle(titele);
            builder.setIcon(res);
            builder.setCancelable(false);
            builder.setMessage(msg);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    ((Activity) context).finish();
                    return;
                }
            };
            builder.setPositiveButton("OK", onClickListener);
            builder.show();
        }catch (Exception ignored){

        }
    }

    public static void showDialogAction(final Context context, String titele, String msg, @DrawableRes int res, DialogInterface.OnClickListener action){

        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ProgressDialog);
            builder.setTitle(titele);
            builder.setIcon(res);
            builder.setCancelable(false);
            builder.setMessage(msg);
            // The caller's listener runs on OK; a null listener only closes the dialog.
            builder.setPositiveButton("OK", action);
            builder.show();
        }catch (Exception ignored){

        }
    }

    /**
     * Null or empty input becomes "N/A"; any other text is returned unchanged.
     */
    public static String isStringNull(String message){
        String result = "N/A";
        if (!TextUtils.isEmpty(message)) {
            result = message;
        } else {
            result = "N/A";
        }
        return result;
    }

    /**
     * Null or empty input becomes an empty string, so callers can concatenate or display the
     * result without a null check.
     */
    public static String handleNullValue(String message){
        String result = "";
        if (!TextUtils.isEmpty(message)) {
            result = message;
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Null or empty gives 0.0; otherwise parseDouble applies, so "12.5" gives 12.5 and non-numeric
     * text such as "abc" throws NumberFormatException.
     */
    public static double handleNullNumber(String message){
        if (TextUtils.isEmpty(message))
            return 0.0;
        else
            return Double.parseDouble(message);
    }

    /**
     * Serializes with a fresh Gson instance; any exception during serialization yields an empty
     * string instead of propagating.
     */
    public static String convertToJson(Object data){
        String result = "";
        try {
            Gson gson = new Gson();
            return gson.toJson(data);
        }catch ( Exception e){
            return result;
        }
    }

    public static Date getDateNow() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formatted = dateFormat.format(cal.getTime());
        return cal.getTime();
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" text and labels its distance from now; null or unparsable
     * input returns an empty string.
     */
    public static String GetAging(String date) {
        String result = "";
        long tdiff, sdiff, mdiff, hdiff;
        Date awal = getDateNow();

        String format ="yyyy-MM-dd HH:mm:ss";
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);

        Date akhir;
        if (date == null)
            return result;
        try {
            akhir = dateFormat.parse(date);
            // Current time is the start, so a past timestamp gives negative counts; each count is
            // truncated toward zero, so 119 seconds gives 1 in minutes.
            tdiff = DateDiff(awal, akhir, TimeUnit.SECONDS);
            sdiff = DateDiff(awal, akhir, TimeUnit.MINUTES);
            mdiff = DateDiff(awal, akhir, TimeUnit.HOURS);
            hdiff = DateDiff(awal, akhir, TimeUnit.DAYS);

            // Absolute values make future timestamps get the same labels as past ones at the same
            // distance.
            if (tdiff < 0)
            {
                tdiff = tdiff * -1;
            }

            if (sdiff  < 0)
            {
                sdiff = sdiff * -1;
            }

            if (mdiff  < 0)
            {
                mdiff = mdiff * -1;
            }

            if (hdiff < 0)
            {
                hdiff = hdiff * -1;
            }

            // Tiers are checked in order: 45 seconds gives the seconds label, 90 seconds gives 1
            // in the minutes tier, 24 hours still gives 24 in the hours tier, and 25 hours falls
            // to 1 in the days tier.
            if (tdiff  < 60)
                result = String.valueOf(tdiff) + " DETIK YANG LALU";
            else if (sdiff < 60)
                result = String.valueOf(sdiff) + " MENIT YANG LALU";
            else if (mdiff <= 24)
                result = String.valueOf(mdiff) + " JAM YANG LALU";
            else if (hdiff <= 30)
                result = String.valueOf(hdiff) + " HARI YANG LALU";
            else
            {
                // Beyond 30 days the label is the absolute date, with the month name spelled out
                // in Locale.US.
                result = dateFormat(akhir, "dd MMMM yyyy");
            }
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String GetAgingKomentar(String date) {
        String result = "";
        // Null or empty input skips all work and returns an empty string.
        if(!TextUtils.isEmpty(date)) {
            long tdiff, sdiff, mdiff, hdiff;
            Date awal = getDateNow();

            String format = "yyyy-MM-dd HH:mm:ss";
            DateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);

            Date akhir;
            try {
                akhir = dateFormat.parse(date);
                tdiff = DateDiff(awal, akhir, TimeUnit.SECONDS);
                sdiff = DateDiff(awal, akhir, TimeUnit.MINUTES);
                mdiff = DateDiff(awal, akhir, TimeUnit.HOURS);
                hdiff = DateDiff(awal, akhir, TimeUnit.DAYS);

                if (tdiff < 0) {
                    tdiff = tdiff * -1;
                }

                if (sdiff < 0) {
                    sdiff = sdiff * -1;
                }

                if (mdiff < 0) {
                    mdiff = mdiff * -1;
                }

                if (hdiff < 0) {
                    hdiff = hdiff * -1;
                }

                if (tdiff < 60)
                    result = String.valueOf(tdiff) + " dtk";
                else if (sdiff < 60)
                    result = String.valueOf(sdiff) + " mnt";
                else if (mdiff <= 24)
                    result = String.valueOf(mdiff) + " jam";
                else if (hdiff <= 30)
                    result = String.valueOf(hdiff) + " hr";
                else if (hdiff <= 365)
                    result = String.valueOf(hdiff / 30) + " bln";
                else {
                    result = String.valueOf(hdiff / 365) + " thn";

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns end minus start in the requested unit, truncated toward zero; for example, -90,000
     * ms in MINUTES gives -1. Either date being null throws NullPointerException.
     */
    public static long DateDiff(Date startDate, Date endDate, TimeUnit timeUnitToReturn){
        long diffInMillies= endDate.getTime() - startDate.getTime();
        return timeUnitToReturn.convert(diffInMillies, TimeUnit.MILLISECONDS);
    }

    public static String dateFormat(Date text, String format){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        return simpleDateFormat.format(text);
    }

    public static String getExtension(String text){
        String result = "";

        try {
            // An extension counts only if the last dot comes after the last slash: "dir/file.pdf"
            // gives ".pdf", while "a.b/file" and a name with no dot give an empty string.
            if(!TextUtils.isEmpty(text) && text.lastIndexOf(".") > text.lastIndexOf("/")){
                result = text.substring(text.lastIndexOf("."));
            }
        } catch (Exception e) {
        }



        return result;
    }

    public static String getFileName(String text){
        String result = "";
        if(!TextUtils.isEmpty(text)){
            // With no slash, lastIndexOf returns -1, so the substring starts at 0 and the whole
            // text is returned.
            result = text.substring(text.lastIndexOf("/")+1);
        }

        return result;
    }

    /**
     * Parses text with pattern1 and rewrites it with pattern2, both in Locale.US; a null text or a
     * text that does not match pattern1 yields an empty string.
     */
    public static String changeFormat(String pattern1, String pattern2, String text) {
        SimpleDateFormat input = new SimpleDateFormat(pattern1, Locale.US);
        SimpleDateFormat out = new SimpleDateFormat(pattern2, Locale.US);
        String output = "";
        try {

            Date date = input.parse(text);     // parse input
            output = out.format(date);    // format output
        } catch (Exception e) {

        }
        return output;
    }

    public static float convertDpToPx(Context context, float dp) {
        // Multiplies by the screen density factor; at density 2.0, 16 dp becomes 32 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static Date parseDate(String dateText, String format) {
        // Uses the default locale; on a parse failure it prints the stack trace and returns null,
        // so callers must check the result.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date myDate = null;
        try {
            myDate = formatter.parse(dateText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myDate;
    }
}
