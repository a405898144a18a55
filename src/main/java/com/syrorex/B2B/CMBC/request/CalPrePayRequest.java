/*
 * Builds and validates a pre-payment calculation request. Its DataBody lists the merchant
 * transaction number, the transaction code, an optional ResultNotifyURL, the order number and the
 * PayInfo entry, in that order. The notify URL is written and checked only when MerchantConfig
 * reports pay type MERCHANT_PAY_TYPE_3. In that case it must pass the length check against 100 and
 * DataVerify.isValidURL. A main method fills the inherited header fields directly, attaches a
 * sample PayInfoEntry and calls postRequest, then prints the response code and message.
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
 * <p>Title: 计算预支付请求交易请求包</p>
 * <p>Description: </p>
 */

public class CalPrePayRequest extends GenericRequest{

    static Category LOG = Category.getInstance("CalPrePayRequest");

   

	// 商户系统URL
	private String ResultNotifyURL = "";

	// 订单编号
	private String OrderNo = "";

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
		// A TrxException while reading the pay type is swallowed, so composing still succeeds
		// without the URL element. checkRequestMsg lets the same exception propagate.
		try {
			if (MessageContent.MERCHANT_PAY_TYPE_3.equals(MerchantConfig.getMerchantPayType())) {
				notifyUrlMsg = "<ResultNotifyURL>"
						+ ResultNotifyURL + "</"
						+ "ResultNotifyURL>";
			}
		} catch (TrxException e) {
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
		if (MessageContent.MERCHANT_PAY_TYPE_3.equals(MerchantConfig.getMerchantPayType())) {
			DataVerify.checkEmptyAndLength(ResultNotifyURL, "商户系统URL", "Y",
					RESULTNOTIFYURL_LENGTH);
			if (!DataVerify.isValidURL(ResultNotifyURL)) {
				throw new TrxException(TrxException.TRX_EXC_CODE_1101, TrxException.TRX_EXC_MSG_1101,
						"商户系统URL格式错误! ");
			}
		}
		// This is reached only after the order-number check and, for pay type 3, the URL checks.
		// The first rule that fails decides which TrxException the caller sees.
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
                   * 添加Main方法为了测试
                   * @param args String[]
                   */
                  public static void main(String args[]) {
                      CalPrePayRequest qr = new CalPrePayRequest();
                      qr.Version = "1.0";
                      qr.SignFlag = "1";
                      qr.Language = "GB2312";
                      qr.ClientTime = "20051008160923";
                      qr.MerchantNo = "P003";
                      qr.MerchantTrnxNo = "123456";
                      qr.TrnxCode = "P003";
                      qr.setOrderNo("order1");
                      PayInfoEntry payInfo = new PayInfoEntry();
                      payInfo.setPayerCustNo("payer1");
                      payInfo.setPayerAcctNo("HuaXia");
                      payInfo.setTrnxAmount("9999");
                      payInfo.setDigest("1231231321321");
                      qr.setPayInfo(payInfo);

                      // postRequest returns a GenericResponse, and its code and message are the
                      // only output this run prints.
                      GenericResponse rs = qr.postRequest();
                      System.out.println(rs.getCode() + " : " + rs.getMessage());

                  }
}
