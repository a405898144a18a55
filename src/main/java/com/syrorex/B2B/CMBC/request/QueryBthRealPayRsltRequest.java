/*
 * Builds and checks a query for batch real-payment results over a range of request numbers given
 * as a begin and an end value. composeRequestMsg appends a DataBody with the transaction number,
 * the code and both bounds after the header. checkRequestMsg runs the header checks and then an
 * empty-and-length check on each bound, with 50 as the length.
 */
package com.syrorex.B2B.CMBC.request;

import com.syrorex.B2B.CMBC.response.GenericResponse;
import com.syrorex.B2B.CMBC.util.DataVerify;
import com.syrorex.B2B.CMBC.util.XMLDocument;

import org.apache.log4j.Category;

public class QueryBthRealPayRsltRequest extends GenericRequest {

	static Category LOG = Category.getInstance("QueryBthRealPayRsltRequest");
	
	private String QryTrnxBeginNo = ""; //批量实付请求起始号

    private String QryTrnxEndNo = ""; //批量实付请求结束号

    private static final int QRYTRNXBEGINNO_LENGTH = 50;

    private static final int QRYTRNXENDNO_LENGTH = 50;

	/*
	 * 组装报文体，并接在报文头之后
	 */
	protected void composeRequestMsg() {
		super.composeRequestHeaderMsg();
		String dataBodyMessage = "<DataBody>"
						+ "<"+"MerchantTrnxNo"+">" + MerchantTrnxNo + "</"+"MerchantTrnxNo"+">"
						+ "<"+"TrnxCode"+">" + TrnxCode + "</"+"TrnxCode"+">"
						+ "<" + "QryTrnxBeginNo" + ">" + QryTrnxBeginNo + "</" + "QryTrnxBeginNo" + ">"
						+ "<" + "QryTrnxEndNo" + ">" + QryTrnxEndNo + "</" + "QryTrnxEndNo" + ">"
						+ "</DataBody>";
		dataBodyDocument = new XMLDocument(dataBodyMessage);
		// The body is appended to whatever totalDocument holds after the header step, so that step
		// must come first.
		totalDocument = new XMLDocument(totalDocument.toString() + dataBodyDocument.toString());
	}
		
	protected void checkRequestMsg() throws TrxException {
		super.checkRequestHeaderMsg();
		
		DataVerify.checkEmptyAndLength(QryTrnxBeginNo, "批量实付请求起始号", "Y", QRYTRNXBEGINNO_LENGTH);
		// Only presence and length are tested here. Nothing compares the two bounds, so this
		// method raises no error when the begin number is larger, as with "321" and "123" in main.
		DataVerify.checkEmptyAndLength(QryTrnxEndNo, "批量实付请求结束号", "Y", QRYTRNXENDNO_LENGTH);
	}

	/**
	 * @return 返回 QryTrnxBeginNo。
	 */
	public String getQryTrnxBeginNo() {
		return QryTrnxBeginNo;
	}
	/**
	 * @param qryTrnxBeginNo 要设置的 QryTrnxBeginNo。
	 */
	public void setQryTrnxBeginNo(String qryTrnxBeginNo) {
		QryTrnxBeginNo = qryTrnxBeginNo;
	}
	/**
	 * @return 返回 QryTrnxEndNo。
	 */
	public String getQryTrnxEndNo() {
		return QryTrnxEndNo;
	}
	/**
	 * @param qryTrnxEndNo 要设置的 QryTrnxEndNo。
	 */
	public void setQryTrnxEndNo(String qryTrnxEndNo) {
		QryTrnxEndNo = qryTrnxEndNo;
	}
	
	
	/**
	 * main sends the sample query and prints only the response code and message, not the response
	 * document.
	 */
	public static void main(String[] args) {
		QueryBthRealPayRsltRequest qr = new QueryBthRealPayRsltRequest();
		qr.Version="1.0";
		qr.SignFlag="1";
		qr.Language="GB2312";
		qr.ClientTime="20051008160923";
		qr.MerchantNo="Q002";
		qr.MerchantTrnxNo="123456";
		qr.TrnxCode="0001";
		qr.QryTrnxBeginNo="321";
		qr.QryTrnxEndNo="123";
		
		GenericResponse rs = qr.postRequest();
		
		System.out.println(rs.getCode()+" : "+rs.getMessage());
	}
	
	
}
