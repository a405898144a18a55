/*
 * Calls each request type's checkRequestMsg directly, without sending anything, and asserts the
 * exact code and message of the rule broken. It also provides the header and payInfo helpers that
 * the other request tests import. Settings-dependent rules are tested by pointing the
 * MerchantConfig system property at other property files, and the property is cleared after each
 * test.
 */
package com.syrorex.B2B.CMBC.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syrorex.B2B.CMBC.request.entry.OrderEntry;
import com.syrorex.B2B.CMBC.request.entry.PayInfoEntry;
import com.syrorex.B2B.CMBC.request.entry.PayMessageEntry;

import org.junit.After;
import org.junit.Test;

/**
 * The rules the requests check before anything is sent, through each request's checkRequestMsg().
 */
public class RequestCheckTest {

	/**
	 * Clearing the property restores the default MerchantConfig.properties, so a switched file
	 * cannot leak into later tests.
	 */
	@After
	public void defaultSettings() {
		System.clearProperty("MerchantConfig");
	}

	/**
	 * Sets every header field except ClientTime, which keeps its construction-time value, so only
	 * the field under test can fail. SignFlag "1" means any post built through this helper is
	 * signed.
	 */
	static <T extends GenericRequest> T header(T request, String trnxCode) {
		request.setVersion("1.0");
		request.setSignFlag("1");
		request.setLanguage("GB2312");
		request.setMerchantNo("131981");
		request.setMerchantTrnxNo("trnx1");
		request.setTrnxCode(trnxCode);
		return request;
	}

	static PayInfoEntry payInfo(String amount) {
		PayInfoEntry payInfo = new PayInfoEntry();
		payInfo.setPayerCustNo("entr1");
		payInfo.setTrnxAmount(amount);
		return payInfo;
	}

	/**
	 * Returns the refusal as "code message"; a request that passes fails the test, and fail
	 * throws, so the null return is never reached.
	 */
	private static String refusal(GenericRequest request) {
		try {
			request.checkRequestMsg();
		} catch (TrxException e) {
			return e.getCode() + " " + e.getMessage();
		}
		fail("the request passed its check");
		return null;
	}

	@Test
	public void emptyRequiredFieldsGive1100() {
		QueryOrderRequest noMerchant = header(new QueryOrderRequest(), "Q001");
		noMerchant.setOrderNo("order1");
		// Only MerchantNo is empty here, so the refusal must come from the header check.
		noMerchant.setMerchantNo("");
		assertEquals("1100 商户编号为空白! ", refusal(noMerchant));

		assertEquals("1100 订单号为空白! ", refusal(header(new QueryOrderRequest(), "Q001")));

		BthRealPayRequest emptyBatch = header(new BthRealPayRequest(), "P005");
		emptyBatch.setPayMessage(new PayMessageEntry[0]);
		// An empty array is refused as a blank 实付信息.
		assertEquals("1100 实付信息为空白! ", refusal(emptyBatch));

		PrePayRequest noOrder = header(new PrePayRequest(), "P001");
		noOrder.setResultNotifyURL("http://localhost/notify");
		noOrder.setPayInfo(payInfo("1000"));
		assertEquals("1100 订单信息为空白! ", refusal(noOrder));

		OrderEntry order = new OrderEntry();
		order.setOrderNo("order1");
		order.setOrderDate("20051027093100");
		noOrder.setOrder(order);
		// Once an order is set, the refusal moves to the order's first empty field, the amount, so
		// the order's own check runs inside PrePayRequest's check.
		assertEquals("1100 订单金额为空白! ", refusal(noOrder));

		SulPrePayRequest noAmount = header(new SulPrePayRequest(), "P002");
		noAmount.setResultNotifyURL("http://localhost/notify");
		noAmount.setOrderNo("order1");
		noAmount.setPayInfo(payInfo(""));
		assertEquals("1100 交易金额为空白! ", refusal(noAmount));
	}

	@Test
	public void illegalFieldsGive1101() {
		QueryOrderRequest longOrderNo = header(new QueryOrderRequest(), "Q001");
		// 51 characters, one over the limit of 50.
		longOrderNo.setOrderNo("123456789012345678901234567890123456789012345678901");
		assertEquals("1101 订单号长度超过50! ", refusal(longOrderNo));

		// The order number is still too long, yet the refusal now names the sign flag, so the
		// header is checked before the order number.
		longOrderNo.setSignFlag("2");
		assertEquals("1101 签名标志错误! ", refusal(longOrderNo));

		SulPrePayRequest badUrl = header(new SulPrePayRequest(), "P002");
		badUrl.setResultNotifyURL("localhost/notify");
		assertEquals("1101 商户系统URL格式错误! ", refusal(badUrl));

		DownTabRequest badDate = header(new DownTabRequest(), "D001");
		badDate.setDate("20050230");
		assertEquals("1101 帐单日期格式错误! ", refusal(badDate));
	}

	@Test
	public void notifyUrlFollowsMerchantPayType() throws TrxException {
		RealPayRequest realPay = header(new RealPayRequest(), "P004");
		realPay.setOrderNo("order1");
		realPay.setPayInfo(payInfo("9999"));
		realPay.checkRequestMsg();
		realPay.composeRequestMsg();
		// Under the default settings the notify URL is neither required nor written into the
		// message.
		assertFalse(realPay.totalDocument.toString().contains("ResultNotifyURL"));

		// With the settings file switched, the same request first demands a notify URL, then a
		// well-formed one, and finally places it right before OrderNo.
		System.setProperty("MerchantConfig", "PayType3.properties");
		assertEquals("1100 商户系统URL为空白! ", refusal(realPay));
		realPay.setResultNotifyURL("localhost/notify");
		assertEquals("1101 商户系统URL格式错误! ", refusal(realPay));
		realPay.setResultNotifyURL("http://localhost/notify");
		realPay.checkRequestMsg();
		realPay.composeRequestMsg();
		assertTrue(realPay.totalDocument.toString()
				.contains("<ResultNotifyURL>http://localhost/notify</ResultNotifyURL><OrderNo>order1</OrderNo>"));
	}

	@Test
	public void unreadableSettingsRefuseThePayTypeRequests() {
		CalPrePayRequest calPrePay = header(new CalPrePayRequest(), "P003");
		calPrePay.setOrderNo("order1");
		calPrePay.setPayInfo(payInfo("9999"));

		System.setProperty("MerchantConfig", "missing.properties");
		// A missing settings file gives 1000 with no detail appended; a file whose MerchantPayType
		// is not accepted gives 1001.
		assertEquals("1000 无法读取商户端配置文件", refusal(calPrePay));
		System.setProperty("MerchantConfig", "BadPayType.properties");
		assertEquals("1001 MerchantPayType错误! ", refusal(calPrePay));
	}
}
