/*
 * Holds the literal code values, as String constants, that other code compares against or writes
 * into message fields. Constants are grouped by name prefix, and most values are short digit or
 * letter codes. The class does no work and keeps no state, so callers only read its fields.
 */
package com.syrorex.B2B.CMBC.common;

public class MessageContent {
    /**
     * Each field is a compile-time constant, so its literal is copied into every class that uses
     * it. Changing a value here means those classes must be recompiled too, or they keep the old
     * one.
     */
    public static final String REQUEST_MSG_FILE = "request_msg_file";
    
	/**
	 * The values "0" and "1" recur in many groups below, so a raw value only has meaning together
	 * with the field it came from. Since these are Strings, compare them with equals rather than
	 * ==.
	 */
	public static final String BASE_SIGN_FLAG_0 = "0";
	public static final String BASE_SIGN_FLAG_1 = "1";
	
	public static final String PAY_INFO_PAY_TYPE_0 = "0";
	public static final String PAY_INFO_PAY_TYPE_1 = "1";
	
	public static final String MERCHANT_STATUS_0 = "0";
	public static final String MERCHANT_STATUS_1 = "1";
	public static final String MERCHANT_STATUS_2 = "2";
	public static final String MERCHANT_STATUS_3 = "3";
	
	public static final String COMPARE_ACCT_FLAG_0 = "0";
	public static final String COMPARE_ACCT_FLAG_1 = "1";
	public static final String COMPARE_ACCT_FLAG_2 = "2";
	
	public static final String ENTR_STATUS_A = "A";
	public static final String ENTR_STATUS_D = "D";
	
	public static final String ENTR_AUTH_BUSINESS_TYPE_0 = "0";
	
	public static final String ENTR_OPER_BANK_STATUS_A = "A";
	public static final String ENTR_OPER_BANK_STATUS_D = "D";
	
	public static final String ENTR_OPER_B2B_STATUS_0 = "0";
	public static final String ENTR_OPER_B2B_STATUS_1 = "1";
	public static final String ENTR_OPER_B2B_STATUS_2 = "2";
	
	public static final String ORDER_STATUS_0 = "0";
	public static final String ORDER_STATUS_1 = "1";
	
	public static final String TRNX_BATCH_FLAG_0 = "0";
	public static final String TRNX_BATCH_FLAG_1 = "1";
	
	/**
	 * The transaction status codes skip numbers and include two-digit values such as "11" and
	 * "21". Compare whole strings, because a prefix or first-character test would treat "11" like
	 * "1" and "21" like "2".
	 */
	public static final String TRNX_STATUS_0 = "0";
	public static final String TRNX_STATUS_1 = "1";
	public static final String TRNX_STATUS_2 = "2";
	public static final String TRNX_STATUS_8 = "8";
	public static final String TRNX_STATUS_9 = "9";
	public static final String TRNX_STATUS_11 = "11";
	public static final String TRNX_STATUS_12 = "12";
	public static final String TRNX_STATUS_13 = "13";
	public static final String TRNX_STATUS_14 = "14";
	public static final String TRNX_STATUS_21 = "21";
    public static final String TRNX_STATUS_22 = "22";
	
	/**
	 * Unlike the coded groups, these two values are lowercase words. A check with equals is
	 * case-sensitive, so an input of "Percent" would match neither.
	 */
	public static final String FEE_STANDARD_TYPE_PERCENT = "percent";
	public static final String FEE_STANDARD_TYPE_PERTRNX = "pertrnx";
	
	public static final String AUTH_MAINTENANCE_FLAG_0 = "0";
	public static final String AUTH_MAINTENANCE_FLAG_1 = "1";
	
	public static final String OPER_MAINTENANCE_FLAG_0 = "0";
	public static final String OPER_MAINTENANCE_FLAG_1 = "1";
	
	public static final String OPER_ACCT_MAINTENANCE_FLAG_0 = "0";
	public static final String OPER_ACCT_MAINTENANCE_FLAG_1 = "1";
	
	public static final String MERCHANT_MAINTENANCE_FLAG_0 = "0";
	public static final String MERCHANT_MAINTENANCE_FLAG_1 = "1";
	
	public static final String TRNX_TEST_STATUS_0 = "0";
	public static final String TRNX_TEST_STATUS_1 = "1";
	public static final String TRNX_TEST_STATUS_2 = "2";
	
	public static final String MERCHANT_PAY_TYPE_1 = "1";
	public static final String MERCHANT_PAY_TYPE_2 = "2";
	public static final String MERCHANT_PAY_TYPE_3 = "3";
}
