/*
 * Builds and checks a query for one earlier merchant transaction, identified by its request
 * sequence number QryTrnxNo. The body holds the query's own MerchantTrnxNo and TrnxCode plus
 * QryTrnxNo, so two transaction numbers travel together: the new query's number and the number
 * being asked about. checkRequestMsg adds only an empty-and-length check on QryTrnxNo, with 50 as
 * the length.
 */
package com.syrorex.B2B.CMBC.request;

import com.syrorex.B2B.CMBC.response.GenericResponse;
import com.syrorex.B2B.CMBC.util.DataVerify;
import com.syrorex.B2B.CMBC.util.XMLDocument;

import org.apache.log4j.Category;

public class QueryTrnsRequest extends GenericRequest {

	static Category LOG = Category.getInstance("QueryTrnsRequest");

	private String QryTrnxNo = ""; //商户交易请求序号

    private static final int QRYTRNXNO_LENGTH = 50;

	/*
	 * 组装报文体，并接在报文头之后
	 */
	protected void composeRequestMsg() {
		super.composeRequestHeaderMsg();
		String dataBodyMessage = "<DataBody>"
		    + "<"+"MerchantTrnxNo"+">" + MerchantTrnxNo + "</"+"MerchantTrnxNo"+">"
			+ "<"+"TrnxCode"+">" + TrnxCode + "</"+"TrnxCode"+">"
		    + "<" + "QryTrnxNo" + ">" + QryTrnxNo + "</" + "QryTrnxNo" + ">"
			+ "</DataBody>";
		dataBodyDocument = new XMLDocument(dataBodyMessage);
		// The body follows the header text already in totalDocument, which is why the header call
		// comes first.
		totalDocument = new XMLDocument(totalDocument.toString() + dataBodyDocument.toString());

	}

	protected void checkRequestMsg() throws TrxException {
		super.checkRequestHeaderMsg();

		DataVerify.checkEmptyAndLength(QryTrnxNo, "商户交易请求序号", "Y", QRYTRNXNO_LENGTH);
	}

    /**
     * @return 返回 QryTrnxNo。
     */
    public String getQryTrnxNo() {
        return QryTrnxNo;
    }
    /**
     * @param qryTrnxNo 要设置的 QryTrnxNo。
     */
    public void setQryTrnxNo(String qryTrnxNo) {
        QryTrnxNo = qryTrnxNo;
    }
    
    
    public static void main(String[] args) {
        QueryTrnsRequest qr = new QueryTrnsRequest();
        qr.Version="1.0";
        qr.SignFlag="1";
        qr.Language="GB2312";
        qr.ClientTime="20051008160923";
        qr.MerchantNo="131981";
        qr.MerchantTrnxNo="123456";
        qr.TrnxCode="Q002";
        // main asks about transaction "321" under its own number "123456" and prints the reply.
        qr.QryTrnxNo="321";
        
        GenericResponse rs = qr.postRequest();
        
        System.out.println(rs.getCode()+" : "+rs.getMessage());
        if (rs.getDocument() != null)
            System.out.println(rs.getDocument().getFormatDocument(" ")); 
    }
}
