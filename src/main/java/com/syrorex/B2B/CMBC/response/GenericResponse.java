package com.syrorex.B2B.CMBC.response;

import com.syrorex.B2B.CMBC.util.XMLDocument;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Category;

/**
 * Wraps a response document and copies its header fields into strings when built from a document;
 * the other constructor leaves the document null.
 */
public class GenericResponse {

	static Category LOG = Category.getInstance("GenericResponse");

	public static final String SUCCESS_FLAG = "0000";

	protected XMLDocument resMsg;

	protected String Version;

	protected String SignFlag;

	protected String Language;

	protected String ServerTime;

	protected String Code;

	protected String Message;

	protected String MerchantTrnxNo;

	protected String TrnxCode;

	protected String Signature;

	protected String Signature_Algorithm;

	/**
	 * Header fields are read once here, so later changes to the document are not reflected in the
	 * getters.
	 */
	public GenericResponse(XMLDocument msg) {
		resMsg = msg;
		init();
	}

	/**
	 * Builds a response with no document: resMsg stays null, so getValue returns "" and every
	 * header field except Code and Message stays null.
	 */
	public GenericResponse(String code, String msg) {
		Code = code;
		Message = msg;
	}

	/**
	 * Success means Code equals "0000" exactly; a null Code gives false, not an exception.
	 */
	public boolean isSuccessed() {
		return SUCCESS_FLAG.equals(this.Code);
	}

	public String getCode() {
		return this.Code;
	}

	public String getMessage() {
		return this.Message;
	}

	/**
	 * 
	 * @param tag
	 *            tag like <Document><Content>xxxx</Content></Document>
	 *            tag=Content;
	 * @return Value of tagName
	 */

	public String getValue(String tag) {
		// A response built from a code and message has no document, so this yields "" instead of
		// failing.
		if (resMsg == null)
			return "";
		return resMsg.getValueNoNull(tag);
	}

	/**
	 * 
	 * @param tag
	 *            tag like <Document><Content>xxxx</Content></Document>
	 *            tag=Content;
	 * @return the documents found under tagName
	 */

	public List getValueList(String tag) {
		// As in getValue: a response built from a code and message has no document, so this yields
		// an empty list instead of failing.
		if (resMsg == null)
			return new ArrayList();
		return resMsg.getDocuments(tag);
	}

	/**
	 * 
	 * @return the Document got from the response message.
	 */
	public XMLDocument getDocument() {
		return resMsg;
	}

	/**
	 * Each tag is looked up by name alone, so the value comes from wherever the document places
	 * that tag, not from a particular section.
	 */
	private void init() {
		/*
		 * <Document> <Base> <Version>1.0</Version>
		 * <SignFlag>1</SignFlag> <Language>GB2312</Language>
		 * </Base> <ResHeader> <ServerTime>20051231130412</ServerTime> <Code>0000</Code>
		 * <Message>success</Message> <MerchantTrnxNo>20050407002</MerchantTrnxNo>
		 * <TrnxCode>P001</TrnxCode> </ResHeader> <DataBody>
		 * </DataBody> </Document>
		 */

		Version = resMsg.getValueNoNull("Version");
		SignFlag = resMsg.getValueNoNull("SignFlag");
		Language = resMsg.getValueNoNull("Language");

		ServerTime = resMsg.getValueNoNull("ServerTime");
		Code = resMsg.getValueNoNull("Code");
		Message = resMsg.getValueNoNull("Message");
		MerchantTrnxNo = resMsg.getValueNoNull("MerchantTrnxNo");
		TrnxCode = resMsg.getValueNoNull("TrnxCode");
		Signature = resMsg.getValueNoNull("Signature");
		// The tag name uses a hyphen while the field uses an underscore.
		Signature_Algorithm = resMsg.getValueNoNull("Signature-Algorithm");
	}

	/**
	 * @return Returns the language.
	 */
	public String getLanguage() {
		return Language;
	}

	/**
	 * @return Returns the merchantTrnxNo.
	 */
	public String getMerchantTrnxNo() {
		return MerchantTrnxNo;
	}

	/**
	 * @return Returns the serverTime.
	 */
	public String getServerTime() {
		return ServerTime;
	}

	/**
	 * @return Returns the signature.
	 */
	public String getSignature() {
		return Signature;
	}

	/**
	 * @return Returns the signature_Algorithm.
	 */
	public String getSignature_Algorithm() {
		return Signature_Algorithm;
	}

	/**
	 * @return Returns the signFlag.
	 */
	public String getSignFlag() {
		return SignFlag;
	}

	/**
	 * @return Returns the trnxCode.
	 */
	public String getTrnxCode() {
		return TrnxCode;
	}

	/**
	 * @return Returns the version.
	 */
	public String getVersion() {
		return Version;
	}

	/**
	 * @param code The code to set.
	 */
	public void setCode(String code) {
		Code = code;
	}

	/**
	 * @param message The message to set.
	 */
	public void setMessage(String message) {
		Message = message;
	}
}
