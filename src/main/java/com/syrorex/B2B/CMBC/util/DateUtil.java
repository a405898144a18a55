/*
 * Builds a fourteen-digit yyyyMMddHHmmss timestamp from the default calendar, zero-padding each
 * field through one helper so every part has a fixed width; main prints one sample.
 */
package com.syrorex.B2B.CMBC.util;

import java.util.Calendar;

public class DateUtil {

	/**
	 * Prepends one "0" per missing character, so "7" with len 2 becomes "07"; input already at or
	 * over len is returned unchanged.
	 */
	private static String padding(String input, int len) {
		String retval = null;
		if (input.length() >= len)
			return input;
		else {
			retval = input;
		}
		for (int i = 0; i < len - input.length(); i++) {
			retval = new StringBuffer("0").append(retval).toString();
		}
		return retval;
	}

	synchronized public static String getCurrentTime() {
		Calendar c = Calendar.getInstance();
		String year = padding(new StringBuffer().append(c.get(Calendar.YEAR))
				.toString(), 4);
		// Calendar.MONTH counts from zero, so adding one yields 1 to 12, e.g. March is 2 and
		// becomes "03".
		String month = padding(new StringBuffer().append(
				c.get(Calendar.MONTH) + 1).toString(), 2);
		String day = padding(new StringBuffer().append(
				c.get(Calendar.DAY_OF_MONTH)).toString(), 2);

		// HOUR_OF_DAY is the 0 to 23 clock, so 3 pm becomes "15".
		String hour = padding(new StringBuffer().append(
				c.get(Calendar.HOUR_OF_DAY)).toString(), 2);
		String minute = padding(new StringBuffer().append(
				c.get(Calendar.MINUTE)).toString(), 2);
		
		String second = padding(new StringBuffer().append(
				c.get(Calendar.SECOND)).toString(), 2);

		return new StringBuffer(year).append(month).append(day)
				.append(hour).append(minute).append(second).toString();

	}
	public static void main(String[] args) {
		System.out.println(DateUtil.getCurrentTime());
	}
}
