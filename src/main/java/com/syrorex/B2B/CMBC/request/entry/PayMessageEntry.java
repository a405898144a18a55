/*
 * Holds a merchant transaction number, an order number and a nested PayInfoEntry, and turns them
 * into a PayMessage XML fragment. checkEntry should run before composeEntry. It passes both
 * numbers to DataVerify with the flag "Y" and a limit of 50, rejects a missing payInfo with a
 * TrxException, and then delegates to payInfo.checkEntry with the same request type. composeEntry
 * writes the two escaped numbers followed by the PayInfoEntry fragment.
 */
package com.syrorex.B2B.CMBC.request.entry;

import com.syrorex.B2B.CMBC.request.TrxException;
import com.syrorex.B2B.CMBC.util.DataVerify;
import com.syrorex.B2B.CMBC.util.XMLDocument;

/**
 * 用于描述支付交易信息
 */
public class PayMessageEntry implements RequestEntry {

	public PayMessageEntry() {

	}

	/**
	 * 商户交易号
	 */
	private String MerchantTrnxNo = "";

	/**
	 * 订单编号
	 */
	private String OrderNo = "";

	/**
	 * 支付信息
	 */
	private PayInfoEntry payInfo;

	/**
	 * 商户交易号字段长度
	 */
	private final static int MERCHANTTRNXNO_LENGTH = 50;

	/**
	 * 订单编号字段长度
	 */
	private final static int ORDERNO_LENGTH = 50;

	/**
	 * 检测输入的支付信息域
	 *
	 * @param RequestType
	 *            请求类型
	 * @exception TrxException
	 *                支付交易信息不正确
	 */
	public void checkEntry(String RequestType) throws TrxException {
		// MerchantTrnxNo is checked before OrderNo and payInfo, so a problem with it is reported
		// first and stops the later checks.
		DataVerify.checkEmptyAndLength(MerchantTrnxNo, "商户交易号", "Y",
				MERCHANTTRNXNO_LENGTH);

		DataVerify.checkEmptyAndLength(OrderNo, "订单编号", "Y", ORDERNO_LENGTH);

		// Testing for null before delegating turns a missing payInfo into TrxException code 1100
		// instead of a NullPointerException.
		if (payInfo == null) {
			throw new TrxException(TrxException.TRX_EXC_CODE_1100, TrxException.TRX_EXC_MSG_1100, "支付信息为空白! ");
		}
		payInfo.checkEntry(RequestType);
	}

	/**
	 * 将支付交易信息组成XMLDocument对象
	 *
	 * @return com.syrorex.B2B.CMBC.util.XMLDocument 支付交易信息XMLDocument对象
	 */
	public XMLDocument composeEntry() {
		// payInfo must be set here, since its composeEntry is called directly; a passing
		// checkEntry guarantees that. With MerchantTrnxNo "M1" and OrderNo "O&1" the output begins
		// <PayMessage><MerchantTrnxNo>M1</MerchantTrnxNo><OrderNo>O&amp;1</OrderNo>, and the
		// nested payment fragment follows before </PayMessage>.
		String entryMessage = (new StringBuffer("<PayMessage><")).append(
				"MerchantTrnxNo").append(">").append(escapeXml(MerchantTrnxNo)).append(
				"</").append("MerchantTrnxNo").append(">").append("<").append(
				"OrderNo").append(">").append(escapeXml(OrderNo)).append("</").append(
				"OrderNo").append(">").append(payInfo.composeEntry()
				.toString()).append("</").append("PayMessage").append(">")
				.toString();
		return new XMLDocument(entryMessage);
	}

	/**
	 * Replaces the five XML special characters with entities before the value is placed between
	 * tags; null is returned unchanged. PayInfoEntry and OrderEntry use it too.
	 */
	static String escapeXml(String value) {
		if (value == null) {
			return value;
		}
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			// Escaping can lengthen a value past what was checked: "O&1" has 3 characters but
			// becomes "O&amp;1" with 7.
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

	public String getMerchantTrnxNo() {
		return MerchantTrnxNo;
	}

	public void setMerchantTrnxNo(String merchantTrnxNo) {
		MerchantTrnxNo = merchantTrnxNo;
	}

	public String getOrderNo() {
		return OrderNo;
	}

	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}

	public PayInfoEntry getPayInfo() {
		return payInfo;
	}

	/**
	 * No check is made here; a null payInfo is caught only by checkEntry.
	 */
	public void setPayInfo(PayInfoEntry payInfo) {
		this.payInfo = payInfo;
	}

}
