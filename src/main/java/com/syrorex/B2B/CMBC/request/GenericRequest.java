/*
 * Base class for every request message: a subclass checks its own fields in checkRequestMsg and
 * fills totalDocument in composeRequestMsg, and postRequest runs the whole exchange. postRequest
 * checks, then composes, wraps totalDocument in MessageData and signs it with the merchant key
 * when SignFlag asks for it. It then deflates the CMBCB2B message, POSTs it to the configured
 * platform URL, inflates the answer and verifies the platform's signature with the bank
 * certificate. Every failure comes back as a GenericResponse carrying an error code instead of
 * being thrown, so callers only inspect the response.
 */
package com.syrorex.B2B.CMBC.request;

import com.syrorex.B2B.CMBC.common.MessageContent;
import com.syrorex.B2B.CMBC.response.GenericResponse;
import com.syrorex.B2B.CMBC.util.DataVerify;
import com.syrorex.B2B.CMBC.util.DateUtil;
import com.syrorex.B2B.CMBC.util.DeflaterUtil;
import com.syrorex.B2B.CMBC.util.MerchantConfig;
import com.syrorex.B2B.CMBC.util.XMLDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.List;

/**
 * 所有请求报文对象的基类：报文头、签名、发送到网上支付平台并验证响应
 */
public abstract class GenericRequest {

	// 报文头
	protected String Version = "";

	protected String SignFlag = "";

	protected String Language = "";

	/**
	 * Set when the object is constructed, not when it is posted, so a request sent later still
	 * carries its construction time unless setClientTime is called.
	 */
	protected String ClientTime = DateUtil.getCurrentTime();

	protected String MerchantNo = "";

	protected String MerchantTrnxNo = "";

	protected String TrnxCode = "";

	/**
	 * Whole message body. composeRequestMsg must fill it before postRequest reads it; if it is
	 * left null, the resulting NullPointerException ends as code 1999.
	 */
	protected XMLDocument totalDocument;

	protected XMLDocument dataBodyDocument;

	/**
	 * Maximum lengths enforced by checkRequestHeaderMsg; a value one character longer is refused
	 * with 1101.
	 */
	private static final int VERSION_LENGTH = 10;

	private static final int LANGUAGE_LENGTH = 10;

	private static final int CLIENTTIME_LENGTH = 14;

	private static final int MERCHANTNO_LENGTH = 50;

	private static final int MERCHANTTRNXNO_LENGTH = 50;

	private static final int TRNXCODE_LENGTH = 10;

	/**
	 * Used both to sign outgoing MessageData and to verify the answer, and written into the
	 * SignData element next to the signature.
	 */
	private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

	/**
	 * 下级类实现的方法，生成请求报文
	 */
	protected abstract void composeRequestMsg();

	/**
	 * 下级类实现的方法，检查请求报文
	 */
	protected abstract void checkRequestMsg() throws TrxException;

	/**
	 * 生成报文头（Base与ReqHeader），放入totalDocument
	 */
	protected void composeRequestHeaderMsg() {
		// Only Version, SignFlag, Language, ClientTime and MerchantNo are written here.
		// MerchantTrnxNo and TrnxCode are checked in checkRequestHeaderMsg but are not placed in
		// these two elements.
		totalDocument = new XMLDocument(new StringBuffer("<Base>")
				.append("<Version>").append(Version).append("</Version>")
				.append("<SignFlag>").append(SignFlag).append("</SignFlag>")
				.append("<Language>").append(Language).append("</Language>")
				.append("</Base><ReqHeader>")
				.append("<ClientTime>").append(ClientTime).append("</ClientTime>")
				.append("<MerchantNo>").append(MerchantNo).append("</MerchantNo>")
				.append("</ReqHeader>").toString());
	}

	/**
	 * 检查报文头：各字段均为必填，签名标志为"0"或"1"
	 */
	protected void checkRequestHeaderMsg() throws TrxException {
		// Every field is required ("Y"), so each call throws 1100 when its value is empty or 1101
		// when it is too long; the first failing field in this order decides the message.
		DataVerify.checkEmptyAndLength(Version, "版本号", "Y", VERSION_LENGTH);
		DataVerify.checkEmptyAndLength(SignFlag, "签名标志", "Y", 1);
		// Only the two flag constants pass; any other single character, such as "2", is refused
		// with 1101 and 签名标志错误.
		if (!MessageContent.BASE_SIGN_FLAG_0.equals(SignFlag) && !MessageContent.BASE_SIGN_FLAG_1.equals(SignFlag))
			throw new TrxException(TrxException.TRX_EXC_CODE_1101, TrxException.TRX_EXC_MSG_1101, "签名标志错误! ");
		DataVerify.checkEmptyAndLength(Language, "语言", "Y", LANGUAGE_LENGTH);
		DataVerify.checkEmptyAndLength(ClientTime, "客户端时间", "Y", CLIENTTIME_LENGTH);
		DataVerify.checkEmptyAndLength(MerchantNo, "商户编号", "Y", MERCHANTNO_LENGTH);
		DataVerify.checkEmptyAndLength(MerchantTrnxNo, "商户交易号", "Y", MERCHANTTRNXNO_LENGTH);
		DataVerify.checkEmptyAndLength(TrnxCode, "交易代码", "Y", TRNXCODE_LENGTH);
	}

	/**
	 * 检查并生成请求报文，签名后压缩发送到网上支付平台，验证平台的签名后返回响应；出错时返回错误码与错误信息
	 */
	public GenericResponse postRequest() {
		try {
			// Checking comes before composing, so a bad field is refused with 1100 or 1101 before
			// any key is loaded or any connection is opened.
			checkRequestMsg();
			composeRequestMsg();
			// The signature covers exactly this string, tags included, in GBK; verify checks the
			// answer the same way over its first MessageData element.
			String messageData = "<MessageData>" + totalDocument.toString() + "</MessageData>";
			String signData = "";
			// With SignFlag "0", sign is never called and the merchant key store is never read, so
			// a bad key store only affects signed requests.
			if (MessageContent.BASE_SIGN_FLAG_1.equals(SignFlag))
				signData = "<SignData><Signature>" + sign(messageData) + "</Signature><Signature-Algorithm>"
						+ SIGNATURE_ALGORITHM + "</Signature-Algorithm></SignData>";
			XMLDocument response = new XMLDocument(send("<CMBCB2B>" + messageData + signData + "</CMBCB2B>"));
			verify(response);
			return new GenericResponse(response);
		} catch (TrxException e) {
			// A TrxException from checks, settings, signing, transport or verification becomes a
			// response with its own code and message.
			return new GenericResponse(e.getCode(), e.getMessage());
		} catch (Exception e) {
			// Any other exception is reported only as the generic 1999 code; the original
			// exception is not kept.
			return new GenericResponse(TrxException.TRX_EXC_CODE_1999, TrxException.TRX_EXC_MSG_1999);
		}
	}

	/**
	 * Signs the GBK bytes with the merchant key and returns the Base64 text of the signature. The
	 * key is loaded outside the try, so a key store problem keeps its own code (1003), while a
	 * failure of the signing itself becomes 1102.
	 */
	private static String sign(String messageData) throws TrxException {
		PrivateKey merchantKey = MerchantConfig.getMerchantKey();
		try {
			Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
			signature.initSign(merchantKey);
			signature.update(messageData.getBytes("GBK"));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			throw new TrxException(TrxException.TRX_EXC_CODE_1102, TrxException.TRX_EXC_MSG_1102);
		}
	}

	/**
	 * Deflates the message, POSTs it and inflates the answer, mapping each stage to its own code:
	 * 1201 opening, 1202 writing, 1203 reading the status, 1206 a non-200 status, 1204 reading the
	 * body and 1205 an undecodable or unexpected answer.
	 */
	private static String send(String message) throws Exception {
		byte[] request = DeflaterUtil.deflate(message);
		HttpURLConnection connection;
		try {
			// A malformed TrustPayURL throws MalformedURLException, which is an IOException, so it
			// gives 1201 like a refused connection. A missing setting keeps its TrxException code
			// from MerchantConfig.
			connection = (HttpURLConnection) new URL(MerchantConfig.getTrustPayURL()).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/octet-stream");
			connection.connect();
		} catch (IOException e) {
			throw new TrxException(TrxException.TRX_EXC_CODE_1201, TrxException.TRX_EXC_MSG_1201);
		}
		try {
			OutputStream out = connection.getOutputStream();
			out.write(request);
			out.close();
		} catch (IOException e) {
			throw new TrxException(TrxException.TRX_EXC_CODE_1202, TrxException.TRX_EXC_MSG_1202);
		}
		int status;
		try {
			status = connection.getResponseCode();
		} catch (IOException e) {
			throw new TrxException(TrxException.TRX_EXC_CODE_1203, TrxException.TRX_EXC_MSG_1203);
		}
		if (status != HttpURLConnection.HTTP_OK)
			throw new TrxException(TrxException.TRX_EXC_CODE_1206, TrxException.TRX_EXC_MSG_1206);
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		try {
			InputStream in = connection.getInputStream();
			byte[] buffer = new byte[1024];
			// read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
			// bytes is appended in order.
			for (int n = in.read(buffer); n >= 0; n = in.read(buffer))
				answer.write(buffer, 0, n);
			in.close();
		} catch (IOException e) {
			throw new TrxException(TrxException.TRX_EXC_CODE_1204, TrxException.TRX_EXC_MSG_1204);
		}
		String response;
		try {
			response = DeflaterUtil.inflate(answer.toByteArray());
		} catch (Exception e) {
			// An inflate failure falls into the null check below, so it gets the same 1205 as an
			// answer that does not start with the CMBCB2B root tag.
			response = null;
		}
		if (response == null || !response.startsWith("<CMBCB2B>"))
			throw new TrxException(TrxException.TRX_EXC_CODE_1205, TrxException.TRX_EXC_MSG_1205);
		return response;
	}

	/**
	 * 用银行证书验证网上支付平台对MessageData的签名
	 */
	private static void verify(XMLDocument response) throws TrxException {
		// getValueNoNull matches "<Signature>" literally, so the Signature-Algorithm element is
		// never taken for it. An absent signature ("") or a missing MessageData is refused with
		// 1301.
		String signature = response.getValueNoNull("Signature");
		List<XMLDocument> messageData = response.getDocuments("MessageData");
		if (signature.length() == 0 || messageData.isEmpty())
			throw new TrxException(TrxException.TRX_EXC_CODE_1301, TrxException.TRX_EXC_MSG_1301);
		// Loaded outside the try, so an unreadable, unparseable or expired certificate keeps its
		// own code (1002, 1006 or 1005) instead of counting as a signature mismatch.
		X509Certificate bankCertificate = MerchantConfig.getBankCertificate();
		boolean verified;
		try {
			Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
			verifier.initVerify(bankCertificate);
			// Only the first MessageData element is verified, tags included, which mirrors the
			// MessageData string postRequest signs.
			verifier.update(messageData.get(0).toString().getBytes("GBK"));
			verified = verifier.verify(Base64.getDecoder().decode(signature));
		} catch (Exception e) {
			// Bad Base64 or any verifier error is treated like a wrong signature and ends as 1302.
			verified = false;
		}
		if (!verified)
			throw new TrxException(TrxException.TRX_EXC_CODE_1302, TrxException.TRX_EXC_MSG_1302);
	}

	public void setVersion(String version) {
		Version = version;
	}

	public void setSignFlag(String signFlag) {
		SignFlag = signFlag;
	}

	public void setLanguage(String language) {
		Language = language;
	}

	public void setClientTime(String clientTime) {
		ClientTime = clientTime;
	}

	public void setMerchantNo(String merchantNo) {
		MerchantNo = merchantNo;
	}

	public void setMerchantTrnxNo(String merchantTrnxNo) {
		MerchantTrnxNo = merchantTrnxNo;
	}

	public void setTrnxCode(String trnxCode) {
		TrnxCode = trnxCode;
	}
}
