/*
 * Gathers the tag names of a message format whose root tag is "CMBCB2B" as String constants.
 * Comments group them into the base block, request and response headers, data body, signature
 * block and the bodies of each operation. The class only supplies names; building and reading
 * messages happens in other code. Several constants share one tag string, so a tag name alone does
 * not say which field is meant, and the enclosing element has to decide.
 */
package com.syrorex.B2B.CMBC.common;

public class MessageTagName {
    /**
     * All fields are compile-time constants, so their literals are copied into the classes that
     * use them at compile time. Renaming a tag here only takes effect in callers that are
     * recompiled.
     */
    public final static String ROOT_TAG = "CMBCB2B";
    
    public final static String MESSAGE_TAG = "MessageData";
    
	//Base
	public final static String BASE_TAG = "Base";
	public final static String BASE_VERSION_TAG = "Version";
	public final static String BASE_SIGN_FLAG_TAG = "SignFlag";
	public final static String BASE_LANGUAGE_TAG = "Language";

	//Request Header
    public final static String REQ_HEADER_TAG = "ReqHeader";
    public final static String REQ_HEADER_ClIENT_TIME_TAG ="ClientTime";
    public final static String REQ_HEADER_MERCHANT_NO_TAG ="MerchantNo";

    //Response Header
    public final static String RES_HEADER_TAG = "ResHeader";
    public final static String RES_HEADER_SERVER_TIME_TAG ="ServerTime";
    /**
     * "Status" is also the value of TRNX_LOG_STATUS_TAG, ORDER_INFO_STATUS_TAG and
     * QUERY_BATCH_REAL_PAY_RESULT_STATUS_TAG. A search for the bare name can therefore land on any
     * of these unless it starts from the right parent element.
     */
    public final static String RES_HEADER_STATUS_TAG ="Status";
    /**
     * "Code" and "Message" are reused by BATCH_REAL_PAY_CODE_TAG and BATCH_REAL_PAY_MESSAGE_TAG.
     * Telling a header status apart from an error entry depends on where the element sits, not on
     * its name.
     */
    public final static String RES_HEADER_STATUS_CODE_TAG ="Code";
    public final static String RES_HEADER_STATUS_MESSAGE_TAG ="Message";

    //Data Body
    public final static String DATA_BODY_TAG = "DataBody";
    /**
     * The same "MerchantTrnxNo" string is used by PAY_MESSAGE_MERCHANT_TRNX_NO_TAG and
     * BATCH_REAL_PAY_MERCHANT_TRNX_NO_TAG, so any of the three constants matches the same element
     * name.
     */
    public final static String DATA_BODY_MERCHANT_TRNX_NO_TAG ="MerchantTrnxNo";
    public final static String DATA_BODY_TRNX_CODE_TAG ="TrnxCode";
    public final static String DATA_BODY_RESULT_NOTIFY_URL_TAG ="ResultNotifyURL";
    
    //Sign Data
    public final static String SIGN_DATA_TAG = "SignData";
    public final static String SIGN_DATA_SIGNATURE_TAG = "Signature";
    /**
     * This is the only tag containing a hyphen. Matching on the string is exact, so the hyphen
     * must be kept as written.
     */
    public final static String SIGN_DATA_SIGNATURE_ALGORITHM_TAG = "Signature-Algorithm";
    public final static String SIGN_DATA_BANK_CERTIFICATE_TAG = "BankCertificate";
    
    //Trnx Log
    public final static String TRNX_LOG_TRNX_TAG = "Trnx";
    public final static String TRNX_LOG_TRNX_NO_TAG = "TrnxNo";
    public final static String TRNX_LOG_ORDER_NO_TAG = "OrderNo";
    public final static String TRNX_LOG_TRNX_TYPE_TAG = "TrnxType";
    public final static String TRNX_LOG_TRNX_CREATE_TIME_TAG = "TrnxCreateTime";
    public final static String TRNX_LOG_TRNX_DATE_TAG = "TrnxDate";
    /**
     * "TrnxAmount" is also PAY_INFO_TRNX_AMOUNT_TAG. Code that reads a transaction log entry and
     * code that reads pay info therefore look up the same name under different parents.
     */
    public final static String TRNX_LOG_TRNX_AMOUNT_TAG = "TrnxAmount";
    public final static String TRNX_LOG_BUYER_FEE_AMOUNT_TAG = "BuyerFeeAmount";
    public final static String TRNX_LOG_SELLER_FEE_AMOUNT_TAG = "SellerFeeAmount";
    public final static String TRNX_LOG_PAYER_AMOUNT_TAG = "PayerAmount";
    public final static String TRNX_LOG_PAYEE_AMOUNT_TAG = "PayeeAmount";
    public final static String TRNX_LOG_BANK_FEE_AMOUNT_TAG = "BankFeeAmount";
    public final static String TRNX_LOG_BOURSE_FEE_AMOUNT_TAG = "BourseFeeAmount";
    public final static String TRNX_LOG_STATUS_TAG  = "Status";
    
    //Order Info
    public final static String ORDER_INFO_TAG = "Order";
    /**
     * "OrderNo" is shared by seven constants here: the trnx log, order info, pay message, query,
     * sul pre-pay, cal pre-pay and real-pay groups. Changing the string in one of them does not
     * change the others.
     */
    public final static String ORDER_INFO_ORDER_NO_TAG = "OrderNo";
    public final static String ORDER_INFO_ORDER_AMT_TAG = "OrderAmt";
    public final static String ORDER_INFO_ORDER_DATE_TAG = "OrderDate";
    public final static String ORDER_INFO_SELLER_CORPORATION_ACCT_NO_TAG = "SellerCorporationAcctNo";
    public final static String ORDER_INFO_SELLER_CORPORATION_ACCT_NAME_TAG = "SellerCorporationAcctName";
    public final static String ORDER_INFO_SELLER_BANK_TAG = "SellerBank";
    public final static String ORDER_INFO_SELLER_BANK_ADDRESS_TAG = "SellerBankAddress";
    public final static String ORDER_INFO_SELLER_BANK_CODE_TAG = "SellerBankCode";
    public final static String ORDER_INFO_BUYER_CORPORATION_NAME_TAG = "BuyerCorporationName";
    public final static String ORDER_INFO_SELLER_CORPORATION_NAME_TAG = "SellerCorporationName";
    public final static String ORDER_INFO_PAY_TYPE_TAG = "PayType";    
    /**
     * This holds the same string as ORDER_DETAIL_TAG, so either constant finds the same element.
     */
    public final static String ORDER_INFO_ORDER_DETAIL_TAG = "OrderDetail";
    public final static String ORDER_INFO_STATUS_TAG = "Status";
    
    //Order Detail
    public final static String ORDER_DETAIL_TAG = "OrderDetail";
    public final static String ORDER_DETAIL_OPER_NAME_TAG = "OperName";
    public final static String ORDER_DETAIL_REMARKS_TAG = "Remarks";
    public final static String ORDER_DETAIL_RMK_TAG = "RMK";
    public final static String ORDER_DETAIL_K_TAG = "K";
    public final static String ORDER_DETAIL_V_TAG = "V";
    public final static String ORDER_DETAIL_ITEMS_TAG = "Items";
    public final static String ORDER_DETAIL_ITEM_TAG = "Item";
    public final static String ORDER_DETAIL_PID_TAG = "PID";
    public final static String ORDER_DETAIL_PN_TAG = "PN";
    public final static String ORDER_DETAIL_UP_TAG = "UP";
    public final static String ORDER_DETAIL_QTY_TAG = "QTY";
    public final static String ORDER_DETAIL_DES_TAG = "DES";
 
    //Pay Info
    public final static String PAY_INFO_PAY_INFO_TAG = "PayInfo";
    public final static String PAY_INFO_PAYER_CUST_NO_TAG = "PayerCustNo";
    public final static String PAY_INFO_PAYER_CUST_OPER_NO_TAG = "PayerCustOperNo";
    public final static String PAY_INFO_PAYER_ACCT_NO_TAG = "PayerAcctNo";
    public final static String PAY_INFO_PAYEE_ACCT_NO_TAG = "PayeeAcctNo";
    public final static String PAY_INFO_PAYEE_ACCT_NAME_TAG = "PayeeAcctName";
    public final static String PAY_INFO_TRNX_AMOUNT_TAG = "TrnxAmount";
    public final static String PAY_INFO_DIGEST_TAG = "Digest";
    public final static String PAY_INFO_CONFIRMROLE_TAG = "ConfirmRole";
    
    //Pay Message
    public final static String PAY_MESSAGE_PAY_MESSAGE_TAG = "PayMessage";
    public final static String PAY_MESSAGE_MERCHANT_TRNX_NO_TAG = "MerchantTrnxNo";
    public final static String PAY_MESSAGE_ORDER_NO = "OrderNo";
    
    //Query Trnx
	public final static String QUERY_TRNX_NO_TAG = "QryTrnxNo";
    public final static String QUERY_ORDER_NO_TAG = "OrderNo";
    
    //Download Trnxs
	public final static String DOWN_DATE_TAG = "Date";
    public final static String DOWN_TRNX_LOGS_TAG = "Trnxs";
    
    //DirectPay
    public final static String DIRECT_PAY_REDIRECT_URL_TAG = "RedirectURL";
    
    //PrePay
    public final static String PRE_PAY_REDIRECT_URL_TAG = "RedirectURL";
    
    //SulPrePay
    public final static String SUL_PRE_PAY_ORDER_NO  = "OrderNo";
    /**
     * Every redirect constant in the direct, pre, sul, online pre and real pay groups holds
     * "RedirectURL". A response reader can use any of them, and each must be edited separately if
     * the tag changes.
     */
    public final static String SUL_PAY_REDIRECT_URL_TAG = "RedirectURL";
    
    //OnlinePrePay
    public final static String CAL_PRE_PAY_ORDER_NO = "OrderNo";
    public final static String CAL_PRE_PAY_REDIRECT_URL_TAG = "RedirectURL";
    
    //RealPay
    public final static String REAL_PAY_ORDER_NO = "OrderNo";
    public final static String REAL_PAY_REDIRECT_URL_TAG = "RedirectURL";

    //Batch RealPay Request
    public final static String BATCH_REAL_PAY_PAY_MESSAGES_TAG ="PayMessages";
    //Batch RealPay Response
    public final static String BATCH_REAL_PAY_ERR_PAY_INFOS_TAG ="ErrPayInfos";
    /**
     * The list tag "ErrPayInfos" and the entry tag "ErrPayInfo" differ only by the trailing "s".
     * An exact match keeps the container and its entries apart, but a prefix match would not.
     */
    public final static String BATCH_REAL_PAY_ERR_PAY_INFO_TAG ="ErrPayInfo";
    public final static String BATCH_REAL_PAY_MERCHANT_TRNX_NO_TAG ="MerchantTrnxNo";
    public final static String BATCH_REAL_PAY_CODE_TAG ="Code";
    public final static String BATCH_REAL_PAY_MESSAGE_TAG="Message";


    //Query Batch RealPay Result
    public final static String QUERY_BATCH_REAL_PAY_RESULT_QRY_TRNX_BEGIN_NO_TAG = "QryTrnxBeginNo";
    public final static String QUERY_BATCH_REAL_PAY_RESULT_QRY_TRNX_END_NO_TAG = "QryTrnxEndNo";
    public final static String QUERY_BATCH_REAL_PAY_RESULT_QRY_RESULTS_TAG = "QryResults";
    /**
     * "QryResults" and "QryResult" follow the same container and entry pattern as the error infos
     * above, so they also need exact matching.
     */
    public final static String QUERY_BATCH_REAL_PAY_RESULT_QRY_RESULT_TAG = "QryResult";
    public final static String QUERY_BATCH_REAL_PAY_RESULT_QRY_TRNX_NO_TAG = "QryTrnxNo";
    public final static String QUERY_BATCH_REAL_PAY_RESULT_STATUS_TAG = "Status";

    //Bind Merchant Certificate
    public final static String BIND_MERCHANT_CERTIFICATE_MERCHANT_NO_TAG = "B2BMerchantNo";
    public final static String BIND_MERCHANT_CERTIFICATE_MERCHANT_PASSWORD_TAG = "MerchantPassword";
    public final static String BIND_MERCHANT_CERTIFICATE_CERTIFICATION_INFO_TAG = "CertificationInfo";
    
    //Order Product Detail
    public final static String ORDER_PRODUCT_LIST_TAG = "TrnxItem";
    public final static String ORDER_PRODUCT_ID_TAG = "ProductID";
    public final static String ORDER_PRODUCT_NAME_TAG = "ProductName";
    public final static String ORDER_PRODUCT_UNITPRICE_TAG = "UnitPrice";
    public final static String ORDER_PRODUCT_NUMBER_TAG = "Qty";
    /**
     * "amount" is the only tag in this class that starts with a lowercase letter. Comparisons with
     * equals are case-sensitive, so an incoming "Amount" would not match.
     */
    public final static String ORDER_PRODUCT_AMOUNT_TAG = "amount";
}
