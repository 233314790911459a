package com.calnovik.facheck.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeDiffHelper {
	/**
	 * One SimpleDateFormat per helper; the class is not thread-safe, so an instance should not be
	 * shared across threads.
	 */
	public SimpleDateFormat sdf;

	public TimeDiffHelper() {
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * Parses both strings as "yyyy-MM-dd HH:mm:ss" and returns the time between them as
	 * "HH:mm:ss", with whole days dropped. Example: "2020-01-01 08:00:00" to "2020-01-02 09:05:03"
	 * is 90303000 ms, one day plus 3903000 ms, so the result is "01:05:03".
	 */
	public String printDifference(String startDate, String endDate) {
		Date d1 = null;
		Date d2 = null;
		// A parse failure is reported as IllegalArgumentException naming the unparsable date.
		try {
			d1 = sdf.parse(startDate);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Unparsable startDate: " + startDate, e);
		}try {
			d2 = sdf.parse(endDate);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Unparsable endDate: " + endDate, e);
		}

		// obtain the difference in milliseconds.
		long different = d2.getTime() - d1.getTime();

		System.out.println("startDate : " + startDate);
		System.out.println("endDate : " + endDate);
		System.out.println("different : " + different);

		//milliseconds in one day
		long millisecondsPerDay = 24 * 60 * 60 * 1000;
		// Only the remainder after whole days is split into hours, minutes and seconds, so hours
		// stay below 24; elapsedDays is computed but never appears in the result.
		long dif = different % millisecondsPerDay;
		
		//milliseconds in one hour
		long millisecondsPerHour = 60 * 60 * 1000;
		
		//milliseconds in one minute
		long millisecondsPerMinute = 60 * 1000;
		
		//milliseconds in one second
		long millisecondsperSecond= 1000;
		
		//obtain the difference in days
		long elapsedDays = different / millisecondsPerDay;
		
		//obtain the difference in hours
		long elapsedHours = dif / millisecondsPerHour;
		
		//obtain the difference in minutes
		long elapsedMinute = (dif % millisecondsPerHour)/ millisecondsPerMinute;
		// If endDate is before startDate the difference is negative, each part comes out negative,
		// and a value like -5 is two characters long, so it is not padded.
		long elapsedSeconds= ((dif % millisecondsPerHour)% millisecondsPerMinute)/ millisecondsperSecond;

		
		String hh=String.valueOf(elapsedHours);
		String mn=String.valueOf(elapsedMinute);
		String sc=String.valueOf(elapsedSeconds);
		
		// Pads single-digit parts to two digits; the else branch gives back the same text that was
		// already there.
		if(hh.length() == 1) { hh = "0" + elapsedHours; }else { hh = String.valueOf(elapsedHours); }
		if(mn.length() == 1) { mn = "0" + elapsedMinute; }else { mn = String.valueOf(elapsedMinute); }
		if(sc.length() == 1) { sc = "0" + elapsedSeconds; }else { sc = String.valueOf(elapsedSeconds); }
		
		String result = hh+":"+mn+":"+sc;
		
		return result; 
	}
}
