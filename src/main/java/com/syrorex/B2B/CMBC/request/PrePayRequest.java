/*
 * Builds and checks a prepayment request whose body carries the transaction number and code, a
 * result notification URL and two nested entries: an order and payment details. composeRequestMsg
 * lays down the header, then appends a DataBody in which each entry contributes its own XML
 * through composeEntry. checkRequestMsg runs the header checks and validates the URL. It then
 * requires each entry to be set and lets that entry check itself against the request's TrnxCode.
 * Both entries must be set before composing, because composing calls them without a null test.
 */
package com.syrorex.B2B.CMBC.request;

import com.syrorex.B2B.CMBC.request.entry.OrderEntry;
import com.syrorex.B2B.CMBC.request.entry.PayInfoEntry;
import com.syrorex.B2B.CMBC.response.GenericResponse;
import com.syrorex.B2B.CMBC.util.DataVerify;
import com.syrorex.B2B.CMBC.util.XMLDocument;

import org.apache.log4j.Category;

public class PrePayRequest extends GenericRequest {

	static Category LOG = Category.getInstance("PrePayRequest");

	private String ResultNotifyURL = ""; // 返回结果通知URL

	/**
	 * Null until setOrder is called; checkRequestMsg rejects a null order with a 1100 error, but
	 * composeRequestMsg uses it directly.
	 */
	private OrderEntry Order;

	/**
	 * Null until setPayInfo is called and treated the same way as Order in both the checks and the
	 * composition.
	 */
	private PayInfoEntry PayInfo;

	private static final int RESULTNOTIFYURL_LENGTH = 100;

	/*
	 * 组装报文体（含订单与支付信息），并接在报文头之后
	 */
	protected void composeRequestMsg() {
		super.composeRequestHeaderMsg();
		String dataBodyMessage = "<DataBody>"
			+ "<"+"MerchantTrnxNo"+">" + MerchantTrnxNo + "</"+"MerchantTrnxNo"+">"
			+ "<"+"TrnxCode"+">" + TrnxCode + "</"+"TrnxCode"+">"
			+ "<" + "ResultNotifyURL" + ">" + ResultNotifyURL + "</" + "ResultNotifyURL" + ">"
			+ Order.composeEntry().toString() + PayInfo.composeEntry().toString()
			+ "</DataBody>";
		dataBodyDocument = new XMLDocument(dataBodyMessage);
		// Appending to the existing totalDocument text keeps the header written by the call above
		// at the front of the message.
		totalDocument = new XMLDocument(totalDocument.toString() + dataBodyDocument.toString());

	}

	protected void checkRequestMsg() throws TrxException {
		super.checkRequestHeaderMsg();

		DataVerify.checkEmptyAndLength(ResultNotifyURL, "商户系统URL", "Y", RESULTNOTIFYURL_LENGTH);
		// After the empty-and-length check with 100, the URL must also satisfy isValidURL, or a
		// 1101 format error is thrown.
		if (!DataVerify.isValidURL(ResultNotifyURL))
		    throw new TrxException(TrxException.TRX_EXC_CODE_1101, TrxException.TRX_EXC_MSG_1101, "商户系统URL格式错误! ");

		if (Order == null)
            throw new TrxException(TrxException.TRX_EXC_CODE_1100, TrxException.TRX_EXC_MSG_1100, "订单信息为空白! ");
        // Each entry receives TrnxCode, so its own checks see the same code that is written into
        // the body.
        Order.checkEntry(TrnxCode);

		if (PayInfo == null)
            throw new TrxException(TrxException.TRX_EXC_CODE_1100, TrxException.TRX_EXC_MSG_1100, "支付信息为空白! ");
        PayInfo.checkEntry(TrnxCode);
	}

	/**
	 * @return 返回 Order。
	 */
	public OrderEntry getOrder() {
		return Order;
	}

	/**
	 * @param order
	 *            要设置的 Order。
	 */
	public void setOrder(OrderEntry order) {
		Order = order;
	}

	/**
	 * @return 返回 PayInfo。
	 */
	public PayInfoEntry getPayInfo() {
		return PayInfo;
	}

	/**
	 * @param payInfo
	 *            要设置的 PayInfo。
	 */
	public void setPayInfo(PayInfoEntry payInfo) {
		PayInfo = payInfo;
	}

	/**
	 * @return 返回 ResultNotifyURL。
	 */
	public String getResultNotifyURL() {
		return ResultNotifyURL;
	}

	/**
	 * @param resultNotifyURL
	 *            要设置的 ResultNotifyURL。
	 */
	public void setResultNotifyURL(String resultNotifyURL) {
		ResultNotifyURL = resultNotifyURL;
	}
	
	public static void main(String[] args) {
		PrePayRequest qr = new PrePayRequest();
		qr.Version="1.0";
		qr.SignFlag="1";
		qr.Language="GB2312";
		qr.ClientTime="20051008160923";
		qr.MerchantNo="131981";
		qr.MerchantTrnxNo="654321";
		qr.TrnxCode="P001";
		// main builds a sample order and payment whose amounts are both "1000", attaches them,
		// posts the request and prints the reply.
		qr.setResultNotifyURL("http://127.0.0.1");
		
		OrderEntry order=new OrderEntry();
		order.setOrderNo("order3");
		order.setOrderAmt("1000");
		order.setOrderDate("20051027093100");
		order.setSellerCorporationAcctNo("pre_acct1");
		order.setSellerCorporationAcctName("pre_acct1_name");
        order.setBuyerCorporationName("SDC");
		order.setSellerCorporationName("PDC");
		order.setPayType("0");
		
	
		PayInfoEntry payInfo=new PayInfoEntry();
		payInfo.setPayerCustNo("entr1");
		payInfo.setPayerCustOperNo("oper1");
		payInfo.setTrnxAmount("1000");
		payInfo.setDigest("pre pay!!!");
		
		qr.setOrder(order);
		qr.setPayInfo(payInfo);
		
		
		GenericResponse rs = qr.postRequest();
		
		System.out.println(rs.getCode()+" : "+rs.getMessage());
		if (rs.getDocument() != null)
			System.out.println(rs.getDocument().getFormatDocument(" "));		
	}
}
