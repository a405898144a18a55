/*
 * Builds and validates a pre-payment calculation request that is sent without a confirmation step.
 * The DataBody holds the merchant transaction number, the transaction code, the order number and
 * the PayInfo entry. It adds a ResultNotifyURL element only when the merchant pay type from
 * MerchantConfig equals MERCHANT_PAY_TYPE_3. checkRequestMsg uses the same pay-type test to decide
 * whether the URL must pass the length check against 100 and DataVerify.isValidURL, and it also
 * requires a non-null PayInfo.
 */
package com.syrorex.B2B.CMBC.request;

import com.syrorex.B2B.CMBC.common.MessageContent;
import com.syrorex.B2B.CMBC.request.entry.PayInfoEntry;
import com.syrorex.B2B.CMBC.util.DataVerify;
import com.syrorex.B2B.CMBC.util.MerchantConfig;
import com.syrorex.B2B.CMBC.util.XMLDocument;

import org.apache.log4j.Logger;

/**
 * <p>Title: 计算预支付请求交易请求包（不经过确认的请求）</p>
 * <p>Description: </p>
 */

public class CalPrePayNoConfirmRequest extends GenericRequest{

    

	static Logger LOG = Logger.getLogger(CalPrePayNoConfirmRequest.class);

	// 商户系统URL
	private String ResultNotifyURL;

	// 订单编号
	private String OrderNo;

	// 支付信息
	private PayInfoEntry PayInfo;

	/**
	 * 商户系统URL最大长度
	 */
	private static final int RESULTNOTIFYURL_LENGTH = 100;

	/**
	 * 订单编号最大长度
	 */
	private static final int ORDERNO_LENGTH = 50;

	protected void composeRequestMsg() {
		composeRequestHeaderMsg();
		String notifyUrlMsg = "";
        // If reading the pay type throws TrxException, the message is composed without a notify
        // URL instead of failing. checkRequestMsg does not catch that exception, so validation
        // fails in the same situation.
        try{
 		if(MessageContent.MERCHANT_PAY_TYPE_3.equals(MerchantConfig.getMerchantPayType())) {
			notifyUrlMsg = "<ResultNotifyURL>" + ResultNotifyURL
					+ "</ResultNotifyURL>";
		}
        }catch (TrxException e) {
        	// 取不到支付类型时不带通知地址
        }
		String dataBodyMessage = "<DataBody>" + "<MerchantTrnxNo>"
				+ super.MerchantTrnxNo + "</MerchantTrnxNo>" + "<"
				+ "TrnxCode>" + super.TrnxCode + "</TrnxCode>"
				+ notifyUrlMsg + "<OrderNo>" + OrderNo + "</OrderNo"
				+ ">" + PayInfo.composeEntry().toString() + "</DataBody"
				+ ">";

		dataBodyDocument = new XMLDocument(dataBodyMessage);
		totalDocument = new XMLDocument(totalDocument.toString()
				+ dataBodyDocument.toString());

	}

	protected void checkRequestMsg() throws TrxException {
		checkRequestHeaderMsg();
		DataVerify.checkEmptyAndLength(OrderNo, "订单编号", "Y", ORDERNO_LENGTH);
		if(MessageContent.MERCHANT_PAY_TYPE_3.equals(MerchantConfig.getMerchantPayType())) {
			DataVerify.checkEmptyAndLength(ResultNotifyURL, "商户系统URL", "Y",
					RESULTNOTIFYURL_LENGTH);
			if (!DataVerify.isValidURL(ResultNotifyURL)) {
				throw new TrxException(TrxException.TRX_EXC_CODE_1101, TrxException.TRX_EXC_MSG_1101,
						"商户系统URL格式错误! ");
			}
		}
		if (PayInfo == null) {
			throw new TrxException(TrxException.TRX_EXC_CODE_1100, TrxException.TRX_EXC_MSG_1100,
					"支付信息为空白! ");
		} else {
			PayInfo.checkEntry(TrnxCode);
		}

	}

	/**
	 * @return Returns the orderNo.
	 */
	public String getOrderNo() {
		return OrderNo;
	}

	/**
	 * @param orderNo The orderNo to set.
	 */
	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}

	/**
	 * @return Returns the payInfo.
	 */
	public PayInfoEntry getPayInfo() {
		return PayInfo;
	}

	/**
	 * @param payInfo The payInfo to set.
	 */
	public void setPayInfo(PayInfoEntry payInfo) {
		PayInfo = payInfo;
	}

	/**
	 * @return Returns the resultNotifyURL.
	 */
	public String getResultNotifyURL() {
		return ResultNotifyURL;
	}

	/**
	 * @param resultNotifyURL The resultNotifyURL to set.
	 */
	public void setResultNotifyURL(String resultNotifyURL) {
		ResultNotifyURL
				= resultNotifyURL;
	}

    /**
     * Both strings start as "", so an order number or URL that was never set reaches the
     * DataVerify checks as empty text rather than null.
     */
    public CalPrePayNoConfirmRequest() {
        ResultNotifyURL = "";
        OrderNo = "";
    }
}
