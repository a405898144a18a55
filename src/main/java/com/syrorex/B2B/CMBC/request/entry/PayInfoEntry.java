/*
 * Holds the payer and the amount of one payment and renders them as a PayInfo XML fragment.
 * checkEntry requires the payer customer number and the amount, and composeEntry escapes each
 * field with PayMessageEntry.escapeXml.
 */
package com.syrorex.B2B.CMBC.request.entry;

import com.syrorex.B2B.CMBC.request.TrxException;
import com.syrorex.B2B.CMBC.util.DataVerify;
import com.syrorex.B2B.CMBC.util.XMLDocument;

/**
 * 用于描述支付信息
 */
public class PayInfoEntry implements RequestEntry {

	/**
	 * 付款客户号
	 */
	private String PayerCustNo = "";

	/**
	 * 付款客户操作员号
	 */
	private String PayerCustOperNo = "";

	/**
	 * 付款账号
	 */
	private String PayerAcctNo = "";

	/**
	 * 交易金额
	 */
	private String TrnxAmount = "";

	/**
	 * 摘要
	 */
	private String Digest = "";

	/**
	 * Only these two fields are length-checked; operator number, account number and digest pass
	 * unchecked.
	 */
	private final static int PAYERCUSTNO_LENGTH = 50;

	private final static int TRNXAMOUNT_LENGTH = 20;

	/**
	 * 检测输入的支付信息域：付款客户号与交易金额为必填
	 *
	 * @param RequestType
	 *            请求类型
	 * @exception TrxException
	 *                支付信息不正确
	 */
	public void checkEntry(String RequestType) throws TrxException {
		// RequestType is ignored. The payer number is checked before the amount, so when both are
		// empty the refusal names 付款客户号.
		DataVerify.checkEmptyAndLength(PayerCustNo, "付款客户号", "Y", PAYERCUSTNO_LENGTH);
		DataVerify.checkEmptyAndLength(TrnxAmount, "交易金额", "Y", TRNXAMOUNT_LENGTH);
	}

	/**
	 * 将支付信息组成XMLDocument对象
	 *
	 * @return com.syrorex.B2B.CMBC.util.XMLDocument 支付信息XMLDocument对象
	 */
	public XMLDocument composeEntry() {
		// The element order is fixed, and all five elements are written even for fields left
		// unset.
		String entryMessage = (new StringBuffer("<PayInfo>"))
				.append("<PayerCustNo>").append(PayMessageEntry.escapeXml(PayerCustNo)).append("</PayerCustNo>")
				.append("<PayerCustOperNo>").append(PayMessageEntry.escapeXml(PayerCustOperNo)).append("</PayerCustOperNo>")
				.append("<PayerAcctNo>").append(PayMessageEntry.escapeXml(PayerAcctNo)).append("</PayerAcctNo>")
				.append("<TrnxAmount>").append(PayMessageEntry.escapeXml(TrnxAmount)).append("</TrnxAmount>")
				.append("<Digest>").append(PayMessageEntry.escapeXml(Digest)).append("</Digest>")
				.append("</PayInfo>").toString();
		return new XMLDocument(entryMessage);
	}

	public void setPayerCustNo(String payerCustNo) {
		PayerCustNo = payerCustNo;
	}

	public void setPayerCustOperNo(String payerCustOperNo) {
		PayerCustOperNo = payerCustOperNo;
	}

	public void setPayerAcctNo(String payerAcctNo) {
		PayerAcctNo = payerAcctNo;
	}

	public void setTrnxAmount(String trnxAmount) {
		TrnxAmount = trnxAmount;
	}

	public void setDigest(String digest) {
		Digest = digest;
	}

}
