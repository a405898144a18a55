package com.syrorex.B2B.CMBC.request;

import static com.syrorex.B2B.CMBC.request.RequestCheckTest.header;
import static org.junit.Assert.assertEquals;

import com.syrorex.B2B.CMBC.response.GenericResponse;
import com.syrorex.B2B.CMBC.stub.PlatformStub;

import java.security.KeyPairGenerator;

import org.junit.After;
import org.junit.Test;

/**
 * postRequest() when the request, the platform or the keys are at fault: it answers with the
 * error code instead of throwing.
 */
public class PlatformFaultTest {

	private PlatformStub platform;

	@After
	public void stopPlatform() {
		// Clearing the property lets later tests read the default config file again.
		System.clearProperty("MerchantConfig");
		if (platform != null)
			platform.stop();
	}

	private static QueryOrderRequest queryOrder(String orderNo) {
		QueryOrderRequest query = header(new QueryOrderRequest(), "Q001");
		query.setOrderNo(orderNo);
		return query;
	}

	@Test
	public void emptyFieldIsRefusedBeforeAnyCall() {
		// no platform is listening, so a call would give 1201
		GenericResponse response = queryOrder("").postRequest();
		assertEquals("1100", response.getCode());
		assertEquals("订单号为空白! ", response.getMessage());
	}

	@Test
	public void noPlatformGives1201() {
		// No stub is started, so connecting to TrustPayURL fails.
		assertEquals("1201", queryOrder("order3").postRequest().getCode());
	}

	@Test
	public void answerSignedWithAnotherKeyGives1302() throws Exception {
		// A key that does not belong to the bank certificate makes verification fail.
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		platform = new PlatformStub(generator.generateKeyPair().getPrivate());
		platform.start();
		assertEquals("1302", queryOrder("order3").postRequest().getCode());
	}

	@Test
	public void unreadableKeysGive1003And1006() throws Exception {
		platform = new PlatformStub(PlatformStub.bankKey());
		platform.start();
		System.setProperty("MerchantConfig", "BadKeys.properties");
		// A signed request fails while reading the merchant key, before anything is sent.
		assertEquals("1003", queryOrder("order3").postRequest().getCode());
		// unsigned, so the request goes out and the answer meets a bank certificate that is no certificate
		QueryOrderRequest unsigned = queryOrder("order3");
		unsigned.setSignFlag("0");
		assertEquals("1006", unsigned.postRequest().getCode());
	}
}
