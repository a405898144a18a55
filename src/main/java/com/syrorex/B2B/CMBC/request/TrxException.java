/*
 * Carries a failure of the merchant-side transaction flow as a code plus a fixed Chinese
 * description, with an optional free-text detail. The constants pair each code with its
 * description. The 1000s cover configuration, certificate, key and log files, and the 1100s cover
 * submitted data and signing. The 1200s cover connecting to and talking with the payment platform,
 * the 1300s cover checking its response, and 1999 marks an unexpected error. Handlers read getCode
 * for the code, getCodeMessage for the description and getMessage for the detail.
 */
package com.syrorex.B2B.CMBC.request;

public class TrxException extends Exception {

	// 错误码常量
	public static final String TRX_EXC_CODE_1000 = "1000";
	public static final String TRX_EXC_CODE_1001 = "1001";
	public static final String TRX_EXC_CODE_1002 = "1002";
	public static final String TRX_EXC_CODE_1003 = "1003";
	public static final String TRX_EXC_CODE_1004 = "1004";
	public static final String TRX_EXC_CODE_1005 = "1005";
	public static final String TRX_EXC_CODE_1006 = "1006";

	public static final String TRX_EXC_CODE_1100 = "1100";
	public static final String TRX_EXC_CODE_1101 = "1101";
	public static final String TRX_EXC_CODE_1102 = "1102";
	public static final String TRX_EXC_CODE_1103 = "1103";
	public static final String TRX_EXC_CODE_1104 = "1104";

	public static final String TRX_EXC_CODE_1201 = "1201";
	public static final String TRX_EXC_CODE_1202 = "1202";
	public static final String TRX_EXC_CODE_1203 = "1203";
	public static final String TRX_EXC_CODE_1204 = "1204";
	public static final String TRX_EXC_CODE_1205 = "1205";
	public static final String TRX_EXC_CODE_1206 = "1206";

	public static final String TRX_EXC_CODE_1301 = "1301";
	public static final String TRX_EXC_CODE_1302 = "1302";
	public static final String TRX_EXC_CODE_1303 = "1303";
	public static final String TRX_EXC_CODE_1304 = "1304";

	public static final String TRX_EXC_CODE_1999 = "1999";

	// 错误描述常量
	public static final String TRX_EXC_MSG_1000 = "无法读取商户端配置文件";
	public static final String TRX_EXC_MSG_1001 = "商户端配置文件中参数设置错误";
	public static final String TRX_EXC_MSG_1002 = "无法读取证书文档";
	public static final String TRX_EXC_MSG_1003 = "无法读取商户私钥";
	public static final String TRX_EXC_MSG_1004 = "无法写入交易日志文档";
	public static final String TRX_EXC_MSG_1005 = "证书过期";
	public static final String TRX_EXC_MSG_1006 = "证书格式错误";

	public static final String TRX_EXC_MSG_1100 = "商户提交的交易资料不完整";
	public static final String TRX_EXC_MSG_1101 = "商户提交的交易资料不合法";
	public static final String TRX_EXC_MSG_1102 = "签名交易报文时发生错误";
	public static final String TRX_EXC_MSG_1103 = "无法连线签名服务器";
	public static final String TRX_EXC_MSG_1104 = "签名服务器返回签名错误";

	public static final String TRX_EXC_MSG_1201 = "无法连线网上支付平台";
	public static final String TRX_EXC_MSG_1202 = "提交交易时发生网络错误";
	public static final String TRX_EXC_MSG_1203 = "无法接收到网上支付平台的响应";
	public static final String TRX_EXC_MSG_1204 = "接收网上支付平台响应报文时发生网络错误";
	public static final String TRX_EXC_MSG_1205 = "无法辨识网上支付平台的响应报文";
	public static final String TRX_EXC_MSG_1206 = "网上支付平台服务暂时停止";

	public static final String TRX_EXC_MSG_1301 = "网上支付平台的响应报文不完整";
	public static final String TRX_EXC_MSG_1302 = "网上支付平台的响应报文签名验证失败";
	public static final String TRX_EXC_MSG_1303 = "无法辨识网上支付平台的交易结果";
	public static final String TRX_EXC_MSG_1304 = "无法辨识网上支付平台的证书";

	public static final String TRX_EXC_MSG_1999 = "系统发生无法预期的错误";

	/**
	 * Every constructor overwrites both defaults with trimmed values, so the empty strings are
	 * never seen through the getters.
	 */
	protected String iCode = "";
	protected String iMessage = "";

	/**
	 * With no detail text, the description also becomes the exception message. getMessage then
	 * matches getCodeMessage except for trimming, which applies only to iMessage. A null code or
	 * description throws NullPointerException from trim.
	 */
	public TrxException(String code, String codeMessage) {
		super(codeMessage);
		iCode = code.trim();
		iMessage = codeMessage.trim();
	}

	/**
	 * The detail text becomes the exception message, untrimmed, while the description is kept
	 * separately. For example, code 1101 with its description and a URL-format detail gives
	 * getCode "1101", getCodeMessage the description, and getMessage the detail.
	 */
	public TrxException(String code, String codeMessage, String aMessage) {
		super(aMessage);
		iCode = code.trim();
		iMessage = codeMessage.trim();
	}

	public String getCode() {
		return iCode;
	}

	/**
	 * Returns the inherited message unchanged: the detail text, or the untrimmed description when
	 * no detail was given.
	 */
	public String getMessage() {
		return super.getMessage();
	}

	public String getCodeMessage() {
		return iMessage;
	}
}
