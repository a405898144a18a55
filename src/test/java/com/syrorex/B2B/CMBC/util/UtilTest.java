/*
 * Checks that DeflaterUtil.inflate restores what deflate produced, for a tiny string and a long
 * repetitive message with Chinese text, and that DateUtil.getCurrentTime returns a 14-digit local
 * time taken during the call.
 */
package com.syrorex.B2B.CMBC.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import org.junit.Test;

public class UtilTest {

	@Test
	public void deflateRoundTrips() throws Exception {
		// the compressed form of a short string is longer than the string
		assertEquals("abc", DeflaterUtil.inflate(DeflaterUtil.deflate("abc")));
		StringBuffer message = new StringBuffer("<CMBCB2B><MessageData>");
		for (int i = 0; i < 200; i++)
			message.append("<Order><OrderNo>").append(i).append("</OrderNo><Digest>交易</Digest></Order>");
		message.append("</MessageData></CMBCB2B>");
		assertEquals(message.toString(), DeflaterUtil.inflate(DeflaterUtil.deflate(message.toString())));
	}

	@Test
	public void currentTimeIsLocalTimeToTheSecond() throws Exception {
		// Truncating to the whole second, so 12345 ms becomes 12000, lets a parsed time without
		// milliseconds still count as at or after the start.
		long before = System.currentTimeMillis() / 1000 * 1000;
		String now = DateUtil.getCurrentTime();
		long parsed = new SimpleDateFormat("yyyyMMddHHmmss").parse(now).getTime();
		assertEquals(14, now.length());
		assertTrue(now, parsed >= before && parsed <= System.currentTimeMillis());
	}
}
