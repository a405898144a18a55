/*
 * Builds and checks a bill-download request whose body carries the transaction number, the
 * transaction code and a bill date. composeRequestMsg puts the header in place first and then
 * appends a DataBody holding those three values. checkRequestMsg runs the shared header checks
 * before testing the date through DataVerify.
 */
package com.syrorex.B2B.CMBC.request;

import com.syrorex.B2B.CMBC.response.GenericResponse;
import com.syrorex.B2B.CMBC.util.DataVerify;
import com.syrorex.B2B.CMBC.util.XMLDocument;

import org.apache.log4j.Category;

public class DownTabRequest extends GenericRequest{
	
	static Category LOG = Category.getInstance("DownTabRequest");
	
	/**
	 * Starts as an empty string rather than null, so an unset date still appears as an empty Date
	 * element in the body.
	 */
	private String  Date  = ""; //帐单日期
	
    private static final int DATE_LENGTH = 8;
    
    
	/*
	 * 组装报文体，并接在报文头之后
	 */
	protected void composeRequestMsg() {
		super.composeRequestHeaderMsg();
		String dataBodyMessage = "<DataBody>"
						+ "<"+"MerchantTrnxNo"+">" + MerchantTrnxNo + "</"+"MerchantTrnxNo"+">"
						+ "<"+"TrnxCode"+">" + TrnxCode + "</"+"TrnxCode"+">"
						+ "<" + "Date" + ">" + Date + "</" + "Date" + ">"
						+ "</DataBody>";
		dataBodyDocument = new XMLDocument(dataBodyMessage);
		// The body is appended after the current totalDocument text, so the header call above must
		// run first for the header to lead the message.
		totalDocument = new XMLDocument(totalDocument.toString() + dataBodyDocument.toString());
	}


	protected void checkRequestMsg() throws TrxException {
		super.checkRequestHeaderMsg();
		
		DataVerify.checkEmptyAndLength(Date, "帐单日期", "Y", DATE_LENGTH);
		// A date such as "20051026" has 8 characters, the length passed above, and it must then
		// also pass isValidDate, or a 1101 error is thrown.
		if (!DataVerify.isValidDate(Date))
		    throw new TrxException(TrxException.TRX_EXC_CODE_1101, TrxException.TRX_EXC_MSG_1101,
		            "帐单日期格式错误! ");
		
	}
	
	
	/**
	 * @return 返回 Date。
	 */
	public String getDate() {
		return Date;
	}
	/**
	 * @param date 要设置的 Date。
	 */
	public void setDate(String date) {
		Date = date;
	}


	public static void main(String[] args) {
		DownTabRequest qr = new DownTabRequest();
		qr.Version="1.0";
		qr.SignFlag="1";
		qr.Language="GB2312";
		qr.ClientTime="20051008160923";
		qr.MerchantNo="131981";
		qr.MerchantTrnxNo="123456";
		qr.TrnxCode="D001";
		qr.Date="20051026";
		
		// main fills the inherited header fields directly, sends the request with postRequest and
		// prints the returned code and message, plus the formatted document when one is present.
		GenericResponse rs = qr.postRequest();
		
		System.out.println(rs.getCode()+" : "+rs.getMessage());
		if (rs.getDocument() != null)
			System.out.println(rs.getDocument().getFormatDocument(" "));		
	}
}
