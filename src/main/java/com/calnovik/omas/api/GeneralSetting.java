/*
 * Static helpers that turn dates into text and back, build a pictures folder path, and make random
 * digit strings. Every method builds its own SimpleDateFormat, so no formatter is shared between
 * calls or threads. The parsing methods differ on failure. formatetDate, both stringToDate
 * overloads and DateNow print the stack trace and return null, while changeFormat returns an empty
 * string. The fixed English or US locale keeps digits and month names the same whatever the device
 * language is.
 */
package com.calnovik.omas.api;

import android.os.Environment;

import app.text.ViewUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class GeneralSetting {

    /**
     * Parses text in the compact year, month, day form with no separators, eight digits with the
     * year first. If parsing fails, it prints the trace and yields null.
     */
    public static Date formatetDate(String tanggal) {
        SimpleDateFormat formatedate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        Date date = null;
        try {
            date = formatedate.parse(tanggal);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Reads compact eight-digit text through formatetDate and writes it back out with dashes
     * between year, month and day.
     */
    public static String getFormatDate(String tanggal) {
        Date date = formatetDate(tanggal);
        SimpleDateFormat formatedate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return formatedate.format((Object) date);
    }

    public static Date formatetDateNow() {
        return new Date();
    }

    public static String formatetDateToStringNow() {
        SimpleDateFormat formatedate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return formatedate.format(new Date());
    }

    /** The date in the given SimpleDateFormat pattern. */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static String formatetDateToString(Date date) {
        SimpleDateFormat formatedate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return formatedate.format(date);
    }

    public static String DateToStringNowLengkap() {
        SimpleDateFormat formatedate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        return formatedate.format(new Date());
    }

    /**
     * Hands a millisecond-precision formatter to ViewUtils.formatCurrentDate and returns that
     * call's string.
     */
    public static String getFormatDateTermoLog() {
        SimpleDateFormat formatedate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        return ViewUtils.formatCurrentDate(formatedate);
    }

    /**
     * Parses formattedDate with fromFormat and formats the resulting Date with toFormat. Text that
     * fromFormat cannot parse gives "" instead of an exception.
     */
    public static String changeFormat(String fromFormat, String toFormat, String formattedDate) {

        SimpleDateFormat df = new SimpleDateFormat(fromFormat, Locale.ENGLISH);
        SimpleDateFormat outputformat = new SimpleDateFormat(toFormat, Locale.ENGLISH);

        try {
            Date date = df.parse(formattedDate);
            return outputformat.format(date);
        } catch (ParseException e) {
        }
        return "";
    }

    /**
     * Takes the text from the last dot onward, then drops the dot, so "report.jpg" becomes ".jpg"
     * and then "jpg".
     */
    public static String getExt(String strFile) {
        return strFile.substring(strFile.lastIndexOf(".")).replace(".", "");
    }

    /**
     * ViewUtils fills the builder with the public storage path for the Pictures directory. A
     * separator and a fixed subfolder name are then added after it.
     */
    public static String getImagePath() {
        StringBuilder sb=new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, sb);
        return ViewUtils.appendTwo(sb, File.separator, "1Folio");
    }

    /**
     * Returns a number string with count digits. For count 3, low is 100 and high is 900, so the
     * result lies in 100..999. A count below 1 returns "0".
     */
    public static String GenerateRandomNumber(int count) {
        int result = 0;
        if (count >= 1) {
            Random rnd = new Random();
            double low = Math.pow(10, count - 1);
            int high = (int) Math.pow(10, count - 1) * 9;
            // nextInt(high) returns a value from 0 up to high minus 1. Adding low shifts that
            // range so it starts at the smallest number with count digits.
            result = rnd.nextInt(high) + (int) low;
        }
        return String.valueOf(result);
    }

    public static Date stringToDate(String date){
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            return inputFormat.parse(date);
        }catch (ParseException ignore){
            ignore.printStackTrace();
        }
        return null;
    }

    public static Date stringToDate(String date, String datePattern){
        SimpleDateFormat inputFormat = new SimpleDateFormat(datePattern, Locale.ENGLISH);
        try {
            return inputFormat.parse(date);
        }catch (ParseException ignore){
            ignore.printStackTrace();
        }
        return null;
    }

    /**
     * Formats the present moment with the pattern through getToday and parses that text back.
     * Fields the pattern leaves out fall back to parse defaults, so with "yyyy-MM-dd" the returned
     * Date carries no time of day.
     */
    public static Date DateNow(String format){
        SimpleDateFormat inputFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        String strtoday = getToday(format);
        try {
            return inputFormat.parse(strtoday);
        }catch (ParseException ignore){
            ignore.printStackTrace();
        }
        return null;
    }

    public static String getToday(String format) {
        SimpleDateFormat formatedate = new SimpleDateFormat(format, Locale.ENGLISH);
        return ViewUtils.formatCurrentDate(formatedate);
    }

}
