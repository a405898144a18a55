/*
 * Holds one product's five text fields and writes them as an Item XML fragment, with child
 * elements PID, PN, UP, QTY and DES in that fixed order and each value escaped first. Callers fill
 * the fields through the setters and then call composeEntry. checkEntry returns without inspecting
 * anything. OrderDetailEntry nests the result of composeEntry inside its Items element.
 */
package com.syrorex.B2B.CMBC.request.entry;

import com.syrorex.B2B.CMBC.request.TrxException;
import com.syrorex.B2B.CMBC.util.XMLDocument;

/**
 * 用于描述商品信息
 */
public class ItemEntry implements RequestEntry {

	public ItemEntry() {

	}

	/**
	 * All five fields start as empty strings, so a field that is never set still yields an empty
	 * element such as <PID></PID>.
	 */
	private String PID = "";

	private String PN = "";

	private String UP = "";

	private String QTY = "";

	private String DES = "";

	private final static int PID_LENGTH = 0;

	private final static int PN_LENGTH = 0;

	private final static int UP_LENGTH = 0;

	private final static int QTY_LENGTH = 0;

	private final static int DES_LENGTH = 0;

	/**
	 * 检测输入的商品信息域
	 *
	 * @param RequestType
	 *            请求类型
	 * @exception TrxException
	 *                商品信息不正确
	 */
	public void checkEntry(String RequestType) throws TrxException {
		return;
	}

	/**
	 * 将商品信息输入组成XMLDocument对象
	 *
	 * @return com.syrorex.B2B.CMBC.util.XMLDocument 商品信息XMLDocument对象
	 */
	public XMLDocument composeEntry() {

		// The fragment is built by appending literal tag pieces around each escaped value; for PID
		// "7" with every other field empty, the result is
		// <Item><PID>7</PID><PN></PN><UP></UP><QTY></QTY><DES></DES></Item>.
		String entryMessage = (new StringBuffer("<Item><")).append("PID").append(">")
				.append(escapeXml(PID)).append("</").append("PID").append(">").append("<")
				.append("PN").append(">").append(escapeXml(PN)).append("</").append("PN")
				.append(">").append("<").append("UP").append(">").append(escapeXml(UP))
				.append("</").append("UP").append(">").append("<").append(
						"QTY").append(">").append(escapeXml(QTY)).append("</").append(
						"QTY").append(">").append("<").append("DES").append(
						">").append(escapeXml(DES)).append("</").append("DES").append(
						">").append("</").append("Item").append(">")
				.toString();
		return new XMLDocument(entryMessage);
	}

	/**
	 * Escapes the five XML special characters so a field value cannot break the element structure;
	 * for example "a<b" becomes "a&lt;b".
	 */
	private static String escapeXml(String value) {
		// A null field, which a setter called with null can produce, is handed back unescaped
		// instead of being scanned.
		if (value == null) {
			return value;
		}
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Ampersand is one of the cases, so text that already holds an entity is escaped
			// again: "&lt;" becomes "&amp;lt;".
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public String getDES() {
		return DES;
	}

	/**
	 * Setters store the value as given, with no length or content check; escaping is applied only
	 * when composeEntry runs.
	 */
	public void setDES(String des) {
		DES = des;
	}

	public String getPID() {
		return PID;
	}

	public void setPID(String pid) {
		PID = pid;
	}

	public String getPN() {
		return PN;
	}

	public void setPN(String pn) {
		PN = pn;
	}

	public String getQTY() {
		return QTY;
	}

	public void setQTY(String qty) {
		QTY = qty;
	}

	public String getUP() {
		return UP;
	}

	public void setUP(String up) {
		UP = up;
	}

}
