/*
 * Runs postRequest end to end for each request type against a PlatformStub built from
 * PlatformStub.bankKey, started once for the whole class. Each test builds its request with the
 * header and payInfo helpers from RequestCheckTest, posts it and reads back a value it sent. A
 * code other than 0000 fails through succeeded, and the last test also reads the answer's header
 * fields and its formatted layout.
 */
package com.syrorex.B2B.CMBC.request;

import static com.syrorex.B2B.CMBC.request.RequestCheckTest.header;
import static com.syrorex.B2B.CMBC.request.RequestCheckTest.payInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrorex.B2B.CMBC.request.entry.ItemEntry;
import com.syrorex.B2B.CMBC.request.entry.OrderDetailEntry;
import com.syrorex.B2B.CMBC.request.entry.OrderEntry;
import com.syrorex.B2B.CMBC.request.entry.PayMessageEntry;
import com.syrorex.B2B.CMBC.request.entry.RemarkEntry;
import com.syrorex.B2B.CMBC.response.GenericResponse;
import com.syrorex.B2B.CMBC.stub.PlatformStub;
import com.syrorex.B2B.CMBC.util.XMLDocument;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * One test a request: postRequest() against the platform stand-in, which echoes the DataBody.
 */
public class PostRequestTest {

	/**
	 * Shared by every test in the class, so no test may stop or reconfigure it.
	 */
	private static PlatformStub platform;

	@BeforeClass
	public static void startPlatform() throws Exception {
		platform = new PlatformStub(PlatformStub.bankKey());
		platform.start();
	}

	@AfterClass
	public static void stopPlatform() {
		platform.stop();
	}

	/**
	 * Passing the response message as the assertion text shows why a post failed, not just that
	 * the code differs from 0000.
	 */
	private static GenericResponse succeeded(GenericRequest request) {
		GenericResponse response = request.postRequest();
		assertEquals(response.getMessage(), "0000", response.getCode());
		return response;
	}

	@Test
	public void prePayCarriesTheOrderDetail() {
		ItemEntry item = new ItemEntry();
		// The angle brackets and ampersand check escaping: the echoed PN comes back as 钢材
		// &lt;A&amp;B&gt;.
		item.setPN("钢材 <A&B>");
		item.setQTY("3");
		RemarkEntry remark = new RemarkEntry();
		remark.setK("合同");
		remark.setV("C-1");
		OrderDetailEntry detail = new OrderDetailEntry();
		detail.setItems(new ItemEntry[] { item });
		detail.setRemarks(new RemarkEntry[] { remark });
		OrderEntry order = new OrderEntry();
		order.setOrderNo("order3");
		order.setOrderAmt("1000");
		order.setOrderDate("20051027093100");
		order.setPayType("0");
		order.setOrderDetail(detail);

		PrePayRequest prePay = header(new PrePayRequest(), "P001");
		prePay.setResultNotifyURL("http://localhost/notify");
		prePay.setOrder(order);
		prePay.setPayInfo(payInfo("1000"));
		GenericResponse response = succeeded(prePay);
		assertEquals("钢材 &lt;A&amp;B&gt;", response.getValue("PN"));
		assertEquals("C-1", response.getValue("V"));
		// Confirms that OrderEntry appends the detail immediately after PayType.
		assertTrue(response.getValue("Order").contains("<PayType>0</PayType><OrderDetail>"));
	}

	@Test
	public void sulPrePay() {
		SulPrePayRequest sulPrePay = header(new SulPrePayRequest(), "P002");
		sulPrePay.setResultNotifyURL("http://localhost/notify");
		sulPrePay.setOrderNo("order3");
		sulPrePay.setPayInfo(payInfo("2000"));
		assertEquals("2000", succeeded(sulPrePay).getValue("TrnxAmount"));
	}

	@Test
	public void calPrePay() {
		CalPrePayRequest calPrePay = header(new CalPrePayRequest(), "P003");
		calPrePay.setOrderNo("order1");
		calPrePay.setPayInfo(payInfo("9999"));
		assertEquals("order1", succeeded(calPrePay).getValue("OrderNo"));
	}

	@Test
	public void calPrePayNoConfirm() {
		CalPrePayNoConfirmRequest calPrePay = header(new CalPrePayNoConfirmRequest(), "P003");
		calPrePay.setOrderNo("order2");
		calPrePay.setPayInfo(payInfo("8888"));
		assertEquals("8888", succeeded(calPrePay).getValue("TrnxAmount"));
	}

	@Test
	public void realPay() {
		RealPayRequest realPay = header(new RealPayRequest(), "P004");
		realPay.setOrderNo("order1");
		realPay.setPayInfo(payInfo("9999"));
		assertEquals("P004", succeeded(realPay).getTrnxCode());
	}

	@Test
	public void bthRealPayCarriesEveryPayMessage() {
		PayMessageEntry[] payMessages = new PayMessageEntry[2];
		for (int i = 0; i < 2; i++) {
			payMessages[i] = new PayMessageEntry();
			payMessages[i].setMerchantTrnxNo("pay" + i);
			payMessages[i].setOrderNo("order" + i);
			payMessages[i].setPayInfo(payInfo("10" + i));
		}
		BthRealPayRequest batch = header(new BthRealPayRequest(), "P005");
		batch.setPayMessage(payMessages);
		// getValueList yields one XMLDocument per PayMessage sent, in order, so index 1 is the
		// second entry with amount "10" + 1 = "101".
		List echoed = succeeded(batch).getValueList("PayMessage");
		assertEquals(2, echoed.size());
		assertEquals("101", ((XMLDocument) echoed.get(1)).getValueNoNull("TrnxAmount"));
	}

	@Test
	public void queryBthRealPayRslt() {
		// A begin number (321) above the end number (123) still passes the check, and the end
		// number comes back unchanged.
		QueryBthRealPayRsltRequest query = header(new QueryBthRealPayRsltRequest(), "0001");
		query.setQryTrnxBeginNo("321");
		query.setQryTrnxEndNo("123");
		assertEquals("123", succeeded(query).getValue("QryTrnxEndNo"));
	}

	@Test
	public void queryOrder() {
		QueryOrderRequest query = header(new QueryOrderRequest(), "Q001");
		query.setOrderNo("order3");
		assertEquals("order3", succeeded(query).getValue("OrderNo"));
	}

	@Test
	public void queryTrns() {
		QueryTrnsRequest query = header(new QueryTrnsRequest(), "Q002");
		query.setQryTrnxNo("321");
		assertEquals("321", succeeded(query).getValue("QryTrnxNo"));
	}

	@Test
	public void downTab() {
		DownTabRequest down = header(new DownTabRequest(), "D001");
		down.setDate("20051026");
		assertEquals("20051026", succeeded(down).getValue("Date"));
	}

	@Test
	public void responseReadsTheAnswer() {
		QueryOrderRequest query = header(new QueryOrderRequest(), "Q001");
		query.setOrderNo("order3");
		// Posted directly rather than through succeeded, so success and the 交易成功 message are
		// asserted here explicitly.
		GenericResponse response = query.postRequest();
		assertTrue(response.isSuccessed());
		assertEquals("交易成功", response.getMessage());
		assertEquals("trnx1", response.getMerchantTrnxNo());
		// The platform fills ServerTime, so only its 14-digit shape is checked.
		assertTrue(response.getServerTime().matches("\\d{14}"));
		String formatted = response.getDocument().getFormatDocument("  ");
		// With a two-space indent, CMBCB2B is at column 0, MessageData at 2 and Base at 4, and the
		// leaf Version is printed with its text on one line at 6.
		assertTrue(formatted, formatted.startsWith("<CMBCB2B>\n  <MessageData>\n    <Base>\n      <Version>1.0</Version>\n"));
		assertTrue(formatted, formatted.endsWith("\n</CMBCB2B>\n"));
	}
}
