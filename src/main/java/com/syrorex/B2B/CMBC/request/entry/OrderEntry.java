/*
 * Holds one order's fields and renders them as an Order XML fragment for a request body.
 * checkEntry requires order number, amount and date within their lengths. composeEntry writes
 * every field through PayMessageEntry.escapeXml and appends the optional order detail fragment
 * last.
 */
package com.syrorex.B2B.CMBC.request.entry;

import com.syrorex.B2B.CMBC.request.TrxException;
import com.syrorex.B2B.CMBC.util.DataVerify;
import com.syrorex.B2B.CMBC.util.XMLDocument;

/**
 * 用于描述订单信息
 */
public class OrderEntry implements RequestEntry {

	private String OrderNo = "";

	private String OrderAmt = "";

	private String OrderDate = "";

	private String SellerCorporationAcctNo = "";

	private String SellerCorporationAcctName = "";

	private String BuyerCorporationName = "";

	private String SellerCorporationName = "";

	private String PayType = "";

	/**
	 * 订单详细信息，可为空
	 */
	private OrderDetailEntry OrderDetail;

	/**
	 * Limits used only by checkEntry; the seller, buyer and pay type fields pass without any
	 * length check.
	 */
	private final static int ORDERNO_LENGTH = 50;

	private final static int ORDERAMT_LENGTH = 20;

	private final static int ORDERDATE_LENGTH = 14;

	/**
	 * 检测输入的订单信息域：订单编号、订单金额与订单日期为必填
	 *
	 * @param RequestType
	 *            请求类型
	 * @exception TrxException
	 *                订单信息不正确
	 */
	public void checkEntry(String RequestType) throws TrxException {
		// RequestType is not consulted, so the same three checks apply to every request type. The
		// first failing field decides the message: an order with number and date but no amount
		// gives 1100 订单金额为空白.
		DataVerify.checkEmptyAndLength(OrderNo, "订单编号", "Y", ORDERNO_LENGTH);
		DataVerify.checkEmptyAndLength(OrderAmt, "订单金额", "Y", ORDERAMT_LENGTH);
		DataVerify.checkEmptyAndLength(OrderDate, "订单日期", "Y", ORDERDATE_LENGTH);
	}

	/**
	 * 将订单信息组成XMLDocument对象，订单详细信息（已设置时）接在PayType之后
	 *
	 * @return com.syrorex.B2B.CMBC.util.XMLDocument 订单信息XMLDocument对象
	 */
	public XMLDocument composeEntry() {
		// Element order here is the order sent; the request tests expect PayType to be followed
		// directly by OrderDetail, so a new field must not go between them. Each of the eight
		// field elements is written even when its field was never set.
		String entryMessage = (new StringBuffer("<Order>"))
				.append("<OrderNo>").append(PayMessageEntry.escapeXml(OrderNo)).append("</OrderNo>")
				.append("<OrderAmt>").append(PayMessageEntry.escapeXml(OrderAmt)).append("</OrderAmt>")
				.append("<OrderDate>").append(PayMessageEntry.escapeXml(OrderDate)).append("</OrderDate>")
				.append("<SellerCorporationAcctNo>").append(PayMessageEntry.escapeXml(SellerCorporationAcctNo)).append("</SellerCorporationAcctNo>")
				.append("<SellerCorporationAcctName>").append(PayMessageEntry.escapeXml(SellerCorporationAcctName)).append("</SellerCorporationAcctName>")
				.append("<BuyerCorporationName>").append(PayMessageEntry.escapeXml(BuyerCorporationName)).append("</BuyerCorporationName>")
				.append("<SellerCorporationName>").append(PayMessageEntry.escapeXml(SellerCorporationName)).append("</SellerCorporationName>")
				.append("<PayType>").append(PayMessageEntry.escapeXml(PayType)).append("</PayType>")
				.append(OrderDetail == null ? "" : OrderDetail.composeEntry().toString())
				.append("</Order>").toString();
		return new XMLDocument(entryMessage);
	}

	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}

	public void setOrderAmt(String orderAmt) {
		OrderAmt = orderAmt;
	}

	public void setOrderDate(String orderDate) {
		OrderDate = orderDate;
	}

	public void setSellerCorporationAcctNo(String sellerCorporationAcctNo) {
		SellerCorporationAcctNo = sellerCorporationAcctNo;
	}

	public void setSellerCorporationAcctName(String sellerCorporationAcctName) {
		SellerCorporationAcctName = sellerCorporationAcctName;
	}

	public void setBuyerCorporationName(String buyerCorporationName) {
		BuyerCorporationName = buyerCorporationName;
	}

	public void setSellerCorporationName(String sellerCorporationName) {
		SellerCorporationName = sellerCorporationName;
	}

	public void setPayType(String payType) {
		PayType = payType;
	}

	/**
	 * May be null, which leaves the detail out of the message.
	 */
	public void setOrderDetail(OrderDetailEntry orderDetail) {
		OrderDetail = orderDetail;
	}

}
