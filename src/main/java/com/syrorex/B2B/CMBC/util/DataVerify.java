/*
 * Static checks that request classes run on merchant-supplied values before a message is built.
 * checkEmptyAndLength throws with codes 1100 or 1101, and the other two methods return a boolean
 * for URL and date format.
 */
package com.syrorex.B2B.CMBC.util;

import com.syrorex.B2B.CMBC.request.TrxException;

import java.net.URL;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

/**
 * 商户提交资料的检查
 */
public class DataVerify {

	/**
	 * 检查字段是否为空及长度
	 *
	 * @param value     字段值
	 * @param name      字段名称
	 * @param mustFlag  "Y"为必填，"N"为可空
	 * @param maxLength 最大长度
	 * @exception TrxException 必填字段为空(1100)或长度超过限制(1101)
	 */
	public static void checkEmptyAndLength(String value, String name, String mustFlag, int maxLength)
			throws TrxException {
		// Emptiness is tested only for required fields, but length is tested for any non-null
		// value, so an optional value that is too long is still refused.
		if ("Y".equals(mustFlag) && (value == null || value.length() == 0))
			throw new TrxException(TrxException.TRX_EXC_CODE_1100, TrxException.TRX_EXC_MSG_1100, name + "为空白! ");
		if (value != null && value.length() > maxLength)
			throw new TrxException(TrxException.TRX_EXC_CODE_1101, TrxException.TRX_EXC_MSG_1101,
					name + "长度超过" + maxLength + "! ");
	}

	/**
	 * 是否为http或https的URL
	 */
	public static boolean isValidURL(String url) {
		try {
			String protocol = new URL(url).getProtocol();
			return "http".equals(protocol) || "https".equals(protocol);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 是否为yyyyMMdd格式的有效日期
	 */
	public static boolean isValidDate(String date) {
		// The pattern admits exactly eight digits before any parsing; non-lenient parsing then
		// rejects impossible dates, so "20050230" returns false.
		if (date == null || !date.matches("\\d{8}"))
			return false;
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		return format.parse(date, new ParsePosition(0)) != null;
	}
}
