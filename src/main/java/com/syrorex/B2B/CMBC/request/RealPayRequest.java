/*
 * Builds and validates the request message for real-time posting of a payment. composeRequestMsg
 * writes the header first. It then builds a DataBody holding the transaction number, transaction
 * code, an optional notify URL, the order number and the payment entry, and appends that body to
 * totalDocument. checkRequestMsg validates the same fields. Whether the notify URL is written and
 * checked depends on the merchant pay type read from MerchantConfig.
 */
package com.syrorex.B2B.CMBC.request;

import com.syrorex.B2B.CMBC.common.MessageContent;
import com.syrorex.B2B.CMBC.request.entry.PayInfoEntry;
import com.syrorex.B2B.CMBC.response.GenericResponse;
import com.syrorex.B2B.CMBC.util.DataVerify;
import com.syrorex.B2B.CMBC.util.MerchantConfig;
import com.syrorex.B2B.CMBC.util.XMLDocument;

import org.apache.log4j.Category;

/**
 * <p>代表实时入账的请求报文对象</p>
 */
public class RealPayRequest extends GenericRequest {
	/** LOG4J组件 */
	static Category LOG = Category.getInstance("RealPayRequest");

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

		//处理返回结果通知URL（仅支付类型为"3"时加入）
		String notifyUrlMsg = "";
		// The notify URL element is emitted only when the configured pay type equals
		// MERCHANT_PAY_TYPE_3. If reading the pay type throws TrxException, the exception is
		// swallowed and the element is left out, so the body still builds with notifyUrlMsg as an
		// empty string.
		try {
			if (MessageContent.MERCHANT_PAY_TYPE_3.equals(MerchantConfig.getMerchantPayType())) {
				notifyUrlMsg = new StringBuffer("<").append("ResultNotifyURL").append(">").append(ResultNotifyURL).append("</").append("ResultNotifyURL").append(">").toString();
			}
		} catch (TrxException exc) {
			//do nothing
		}

		//生成报文体
		String dataBodyMessage =
			new StringBuffer("<").append("DataBody").append(">")
				.append("<").append("MerchantTrnxNo").append(">").append(MerchantTrnxNo).append("</").append("MerchantTrnxNo").append(">")
				.append("<").append("TrnxCode").append(">").append(TrnxCode).append("</").append("TrnxCode").append(">")
				.append(notifyUrlMsg)
				.append("<").append("OrderNo").append(">").append(OrderNo).append("</").append("OrderNo").append(">")
				.append(PayInfo.composeEntry().toString())
				.append("</").append("DataBody").append(">")
				.toString();
		// dataBodyDocument keeps the body alone. totalDocument is replaced by its current text
		// with the body text appended, so the body lands after whatever the header step left
		// there. PayInfo must be non-null at this point, because composeEntry is called on it.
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

		//订单编号
		DataVerify.checkEmptyAndLength(OrderNo, "订单编号", "Y", ORDERNO_LENGTH);

		//返回结果通知URL
		if (MessageContent.MERCHANT_PAY_TYPE_3.equals(MerchantConfig.getMerchantPayType())) {
			// Only under pay type 3 is the URL checked against RESULTNOTIFYURL_LENGTH (100) and
			// then for format. Here, unlike in composeRequestMsg, a TrxException from reading the
			// pay type propagates to the caller.
			DataVerify.checkEmptyAndLength(ResultNotifyURL, "商户系统URL", "Y", RESULTNOTIFYURL_LENGTH);
			if (!DataVerify.isValidURL(ResultNotifyURL))
				throw new TrxException(TrxException.TRX_EXC_CODE_1101, TrxException.TRX_EXC_MSG_1101, "商户系统URL格式错误! ");
		}

		//支付信息
		if (PayInfo == null) {
			// A missing payment entry fails with code 1100 (incomplete data), while a malformed
			// URL above fails with 1101 (illegal data).
			throw new TrxException(TrxException.TRX_EXC_CODE_1100, TrxException.TRX_EXC_MSG_1100, "支付信息为空白! ");
		} else {
			// Entry validation is delegated to the entry itself, which receives this request's
			// transaction code.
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

	// 测试RealPayRequest类所用例程
	public static void main(String[] args) {
		// Sample run that sets header fields inherited from GenericRequest directly and attaches a
		// payment entry. It then prints the code and message of the response returned by
		// postRequest.
		RealPayRequest qr = new RealPayRequest();

		qr.Version = "1.0";
		qr.SignFlag = "1";
		qr.Language = "GB2312";
		qr.ClientTime = "20051008160923";
		qr.MerchantNo = "Q002";
		qr.MerchantTrnxNo = "123456";
		qr.TrnxCode = "P004";
		qr.setOrderNo("order1");

		PayInfoEntry payInfo = new PayInfoEntry();
		payInfo.setPayerCustNo("payer1");
		payInfo.setPayerAcctNo("HuaXia");
		payInfo.setTrnxAmount("9999");
		payInfo.setDigest("1231231321321");
		qr.setPayInfo(payInfo);

		GenericResponse rs = qr.postRequest();
		System.out.println(rs.getCode() + " : " + rs.getMessage());
	}
}
