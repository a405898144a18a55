/*
 * Builds and validates the request message for a pure pre-authorization, using the same
 * compose-then-check shape as the real-time request. The ResultNotifyURL element, however, is
 * always written into the DataBody and always validated, whatever the merchant configuration says.
 * composeRequestMsg produces the header, then the body with transaction number, transaction code,
 * notify URL, order number and payment entry, and appends the body to totalDocument.
 */
package com.syrorex.B2B.CMBC.request;

import com.syrorex.B2B.CMBC.request.entry.PayInfoEntry;
import com.syrorex.B2B.CMBC.response.GenericResponse;
import com.syrorex.B2B.CMBC.util.DataVerify;
import com.syrorex.B2B.CMBC.util.XMLDocument;

import org.apache.log4j.Category;

/**
 * <p>代表纯预授权的请求报文对象</p>
 */
public class SulPrePayRequest extends GenericRequest {
	/** LOG4J组件 */
	static Category LOG = Category.getInstance("SulPrePayRequest");

	/**
	 * 返回结果通知URL
	 */
	private String ResultNotifyURL = "";

	/**
	 * 订单编号
	 */
	private String OrderNo = "";

	/**
	 * 支付信息
	 */
	private PayInfoEntry PayInfo;

	//--------------//
	// 数据结构限定
	//--------------//
	/**
	 * 返回结果通知URL最大长度
	 */
	private static final int RESULTNOTIFYURL_LENGTH = 100;
	/**
	 * 订单编号最大长度
	 */
	private static final int ORDERNO_LENGTH = 50;

	/**
	 * 下级类实现的方法，生成请求报文
	 */
	protected void composeRequestMsg() {
		//生成报文头
		composeRequestHeaderMsg();

		//生成报文体
		String dataBodyMessage =
			new StringBuffer("<").append("DataBody").append(">")
				.append("<").append("MerchantTrnxNo").append(">").append(MerchantTrnxNo).append("</").append("MerchantTrnxNo").append(">")
				.append("<").append("TrnxCode").append(">").append(TrnxCode).append("</").append("TrnxCode").append(">")
				.append("<").append("ResultNotifyURL").append(">").append(ResultNotifyURL).append("</").append("ResultNotifyURL").append(">")
				.append("<").append("OrderNo").append(">").append(OrderNo).append("</").append("OrderNo").append(">")
				.append(PayInfo.composeEntry().toString())
				.append("</").append("DataBody").append(">")
				.toString();
		// The body is stored on its own and also appended to the current totalDocument text. A
		// null PayInfo would fail at composeEntry above.
		dataBodyDocument = new XMLDocument(dataBodyMessage);

		//生成总报文
		totalDocument = new XMLDocument(totalDocument.toString() + dataBodyDocument.toString());
	}

	/**
	 * 下级类实现的方法，检查请求报文
	 *
	 * @throws TrxException
	 */
	protected void checkRequestMsg() throws TrxException {
		//检查报文头
		checkRequestHeaderMsg();

		//返回结果通知URL
		DataVerify.checkEmptyAndLength(ResultNotifyURL, "商户系统URL", "Y", RESULTNOTIFYURL_LENGTH);
		// The URL is checked for length (up to 100) and then for format before the order number is
		// checked. A request with both a bad URL and a bad order number therefore reports the URL
		// first, and a format failure carries code 1101.
		if (!DataVerify.isValidURL(ResultNotifyURL))
			throw new TrxException(TrxException.TRX_EXC_CODE_1101, TrxException.TRX_EXC_MSG_1101, "商户系统URL格式错误! ");

		//订单编号
		DataVerify.checkEmptyAndLength(OrderNo, "订单编号", "Y", ORDERNO_LENGTH);

		//支付信息
		if (PayInfo == null) {
			// A null payment entry fails with code 1100. Otherwise the entry validates itself
			// against the transaction code.
			throw new TrxException(TrxException.TRX_EXC_CODE_1100, TrxException.TRX_EXC_MSG_1100, "支付信息为空白! ");
		} else {
			PayInfo.checkEntry(TrnxCode);
		}
	}

	/**
	 * 获取OrderNo,订单编号
	 *
	 * @return  OrderNo
	 */
	public String getOrderNo() {
		return OrderNo;
	}

	/**
	 * 设置OrderNo,订单编号
	 *
	 * @param argOrderNo  OrderNo
	 */
	public void setOrderNo(String argOrderNo) {
		this.OrderNo = argOrderNo;
	}

	/**
	 * 获取PayInfo,支付信息
	 *
	 * @return  PayInfo
	 */
	public PayInfoEntry getPayInfo() {
		return PayInfo;
	}

	/**
	 * 设置PayInfo,支付信息
	 *
	 * @param argPayInfo  PayInfo
	 */
	public void setPayInfo(PayInfoEntry argPayInfo) {
		this.PayInfo = argPayInfo;
	}

	/**
	 * 获取ResultNotifyURL,返回结果通知URL
	 *
	 * @return  ResultNotifyURL
	 */
	public String getResultNotifyURL() {
		return ResultNotifyURL;
	}

	/**
	 * 设置ResultNotifyURL,返回结果通知URL
	 *
	 * @param argResultNotifyURL  ResultNotifyURL
	 */
	public void setResultNotifyURL(String argResultNotifyURL) {
		this.ResultNotifyURL = argResultNotifyURL;
	}

	// 测试SulPrePayRequest类所用例程
	public static void main(String[] args) {
		// Sample run: fills the header fields and a payment entry, posts the request and prints
		// the response code and message.
		SulPrePayRequest qr = new SulPrePayRequest();

		qr.Version = "1.0";
		qr.SignFlag = "1";
		qr.Language = "GB2312";
		qr.ClientTime = "20051008160923";
		qr.MerchantNo = "131981";
		qr.MerchantTrnxNo = "sulpay2";
		qr.TrnxCode = "P002";
		// The private field is assigned directly, which is allowed inside this class; outside
		// callers use setResultNotifyURL.
		qr.ResultNotifyURL = "http://127.0.0.1";
		qr.setOrderNo("order3");
		
		PayInfoEntry payInfo = new PayInfoEntry();
		payInfo.setPayerCustNo("entr1");
		payInfo.setPayerCustOperNo("oper1");
		payInfo.setTrnxAmount("2000");
		payInfo.setDigest("sul pay!!!");
		qr.setPayInfo(payInfo);

		GenericResponse rs = qr.postRequest();
		System.out.println(rs.getCode() + " : " + rs.getMessage());
		// The formatted response document is printed only when one came back, since getDocument
		// can return null.
		if (rs.getDocument() != null) {
			System.out.println(rs.getDocument().getFormatDocument(" "));
		}
	}
}
