/*
 * Builds and checks a query for a single order by its order number. composeRequestMsg appends a
 * DataBody with the transaction number, the code and OrderNo after the header. checkRequestMsg
 * adds an empty-and-length check on OrderNo, with 50 as the length, to the shared header checks.
 */
package com.syrorex.B2B.CMBC.request;

import com.syrorex.B2B.CMBC.response.GenericResponse;
import com.syrorex.B2B.CMBC.util.DataVerify;
import com.syrorex.B2B.CMBC.util.XMLDocument;

import org.apache.log4j.Category;

public class QueryOrderRequest extends GenericRequest {

	static Category LOG = Category.getInstance("QueryOrderRequest");

	private String OrderNo = ""; // 订单号

	private static final int ORDERNO_LENGTH = 50;

	/*
	 * 组装报文体，并接在报文头之后
	 */
	protected void composeRequestMsg() {
		super.composeRequestHeaderMsg();
		String dataBodyMessage = "<DataBody>"
			+ "<"+"MerchantTrnxNo"+">" + MerchantTrnxNo + "</"+"MerchantTrnxNo"+">"
			+ "<"+"TrnxCode"+">" + TrnxCode + "</"+"TrnxCode"+">"
			+ "<" + "OrderNo" + ">" + OrderNo + "</" + "OrderNo" + ">"
			+ "</DataBody>";
		dataBodyDocument = new XMLDocument(dataBodyMessage);
		// Appending after the existing totalDocument text keeps the header from the call above at
		// the front.
		totalDocument = new XMLDocument(totalDocument.toString() + dataBodyDocument.toString());

	}

	protected void checkRequestMsg() throws TrxException {
		super.checkRequestHeaderMsg();

		DataVerify.checkEmptyAndLength(OrderNo, "订单号", "Y", ORDERNO_LENGTH);
	}

	/**
	 * @return 返回 OrderNo。
	 */
	public String getOrderNo() {
		return OrderNo;
	}

	/**
	 * @param orderNo
	 *            要设置的 OrderNo。
	 */
	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}
	
	
	public static void main(String[] args) {
		QueryOrderRequest qr = new QueryOrderRequest();
		qr.Version="1.0";
		qr.SignFlag="1";
		qr.Language="GB2312";
		qr.ClientTime="20051008160923";
		qr.MerchantNo="131981";
		qr.MerchantTrnxNo="queryOrder1";
		qr.TrnxCode="Q001";
		// main queries "order3", the order number that the PrePayRequest sample creates, and
		// prints the code, the message and any formatted document.
		qr.OrderNo="order3";
		
		GenericResponse rs = qr.postRequest();
		
		System.out.println(rs.getCode()+" : "+rs.getMessage());
		if (rs.getDocument() != null)
			System.out.println(rs.getDocument().getFormatDocument(" "));	}
}
