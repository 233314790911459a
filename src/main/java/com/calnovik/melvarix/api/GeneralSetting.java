/*
 * Date, file-name and path helpers; every date method builds its own SimpleDateFormat with
 * Locale.ENGLISH, so no formatter instance is shared between calls or threads. The parsing helpers
 * stringToDate, DateNow and formatetDate print the stack trace and return null on a
 * ParseException, while changeFormat returns an empty string, so callers must check for both.
 * getToday, getFormatDateTermoLog and DateNow hand their formatter to ViewUtils.formatCurrentDate.
 */
package com.calnovik.melvarix.api;

import android.os.Environment;

import app.text.ViewUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class GeneralSetting {

	public static String getToday(String tipe) {
		return ViewUtils.formatCurrentDate(new SimpleDateFormat(tipe, Locale.ENGLISH));
	}

	public static String getFormatDateTermoLog() {
		return ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH));
	}
	
	/**
	 * Keeps the text after the last dot: "photo.jpg" gives lastIndexOf 5, substring ".jpg", then
	 * "jpg". A name with no dot makes lastIndexOf return -1, and substring(-1) throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String getExt(String fileName) {
		return  fileName.substring(fileName.lastIndexOf(".")).replace(".", "");
	}
	
	public static Date stringToDate(String s) {
		DateFormat formatter ;
		Date date = null ; 
		formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		try {
		 date = formatter.parse(s);
		} catch (ParseException e) {
		  e.printStackTrace();    
		} 
		return date ;
	}
	
	public static Date stringToDate(String s , String pattern) {
		DateFormat formatter ;
		Date date = null ; 
		formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
		try {
		 date = formatter.parse(s);
		} catch (ParseException e) {
		  e.printStackTrace();    
		} 
		return date ;
	}
	
	public static String formatDate(Date date, String pattern){
		return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
		
	}
	/**
	 * Parses getToday's text back with the same pattern, so fields absent from the pattern come
	 * back as zero; with "yyyy-MM-dd" the result is midnight of that day. Returns null when the
	 * parse fails.
	 */
	public static Date DateNow(String pattern){
		DateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
		Date date = null;
		try {
			date = sdf.parse(getToday(pattern));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return date;
	}
	public static String DateToStringNowLengkap(){
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
		
	}
	
	public static Date formatetDate(String date){
		Date resultDate = null;
		DateFormat sdf = null;
		sdf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
		try {
			resultDate = sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return resultDate;
	}

	public static String formatetDateToString(Date date){
		return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
	}
	
	public static Date formatetDateNow(){
		return new Date();
	}
	
	public static String formatetDateToStringNow(){
		return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
	}
	
	/**
	 * Parses input with fromPattern and prints it again with toPattern; for example, from
	 * "yyyyMMdd" to "yyyy-MM-dd" it inserts the dashes. Input that does not match fromPattern
	 * yields "" rather than null.
	 */
	public static String changeFormat(String fromPattern,String toPattern,String input) {
		SimpleDateFormat fmt = new SimpleDateFormat(fromPattern, Locale.ENGLISH);
		
		SimpleDateFormat fmtOut = new SimpleDateFormat(toPattern, Locale.ENGLISH);
		
		
		Date d;
		try {
			d = fmt.parse(input);
			return fmtOut.format(d);
		} catch (ParseException e) {
			return "";
		}
		
		
	}
	// converts a yyyyMMdd date into yyyy-MM-dd
	public static String getFormatDate(String date){
		// An unparseable input leaves resultDate null, and formatting null through the Object
		// overload throws IllegalArgumentException instead of returning text.
		Date resultDate = formatetDate(date);
		DateFormat sdf = null;
		sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		return sdf.format((Object) resultDate);
	}

	public static String getImagePath() {
		StringBuilder builder = new StringBuilder();
		ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES,builder);
		builder.append(File.separator);
		builder.append("SiteApp");
		return builder.toString();
	}
	
	/**
	 * Returns the digits as text; an iSiteID below 1 gives "0".
	 */
	public static String GenerateRandomNumber(int iSiteID) {
		  int iRandNo;
		  if (iSiteID < 1) {
		      iRandNo = 0;
		  } else {
		      Random rnd = new Random();
		      // For iSiteID 3, lower is 100 and the bound is 100*9 = 900, giving 100..999.
		      double lower = Math.pow(10, iSiteID - 1);
		      // nextInt needs a positive bound: iSiteID 1 gives lower 1 and bound 9 (values 1..9);
		      // from iSiteID 10 up the int product overflows.
		      iRandNo = rnd.nextInt((int) lower * 9) + (int) lower;
		  }
		  return String.valueOf(iRandNo);
	}
}
