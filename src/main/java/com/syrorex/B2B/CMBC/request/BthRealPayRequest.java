/*
 * Builds and validates a batch real-time pay request. Its DataBody holds the merchant transaction
 * number, the transaction code and one PayMessages element that wraps every PayMessageEntry in the
 * array. checkRequestMsg rejects a null or empty array and has each entry check itself against
 * TrnxCode. composeRequestMsg assumes that check has already passed.
 */
package com.syrorex.B2B.CMBC.request;

import com.syrorex.B2B.CMBC.request.entry.PayMessageEntry;
import com.syrorex.B2B.CMBC.util.XMLDocument;

import org.apache.log4j.Category;

/**
 * <p>Title: </p>
 * <p>Description: 区分批次，批量实时支付请求</p>
 *
 */

public  class BthRealPayRequest extends GenericRequest{

    static Category LOG = Category.getInstance("BthRealPayRequest");

    

	// 实付信息
	private PayMessageEntry payMessage[] ;

	protected void composeRequestMsg() {
		composeRequestHeaderMsg();
		String payMessagesMsg = "";
		// Entries are joined in array order, so two entries give "<PayMessages>" + first + second
		// + "</PayMessages>".
		for (int i = 0; i < payMessage.length; i++) {
			payMessagesMsg += payMessage[i].composeEntry();
		}
		payMessagesMsg = "<PayMessages>" + payMessagesMsg
				+ "</PayMessages>";

		String dataBodyMessage = "<DataBody>" + "<MerchantTrnxNo>"
				+ super.MerchantTrnxNo + "</MerchantTrnxNo>" + "<"
				+ "TrnxCode>" + super.TrnxCode + "</TrnxCode>"
				+ payMessagesMsg + "</DataBody>";
		dataBodyDocument = new XMLDocument(dataBodyMessage);
		// totalDocument is rebuilt as its existing text followed by the DataBody text, so it must
		// already be non-null when this line runs.
		totalDocument = new XMLDocument(totalDocument.toString()
				+ dataBodyDocument.toString());
	}

	protected void checkRequestMsg() throws TrxException {
		checkRequestHeaderMsg();
		if ((payMessage == null) || (payMessage.length == 0)) {
			throw new TrxException(TrxException.TRX_EXC_CODE_1100, TrxException.TRX_EXC_MSG_1100,
					"实付信息为空白! ");
		} else {
			for (int i = 0; i < payMessage.length; i++) {
				payMessage[i].checkEntry(TrnxCode);
			}
		}
	}

	/**
	 * @return the payMessage
	 */
	public PayMessageEntry[] getPayMessage() {
		return payMessage;
	}

	/**
	 * @param payMessage the payMessage to set
	 */
	public void setPayMessage(PayMessageEntry[] payMessage) {
		this.payMessage = payMessage;
	}

}
