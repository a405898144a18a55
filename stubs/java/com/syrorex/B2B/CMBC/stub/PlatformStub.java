/*
 * A plain stand-in for the bank's B2B payment platform, which can't be had here; it is not the
 * platform. It listens over HTTP on localhost at the port of the settings' TrustPayURL, inflates
 * each request, verifies the merchant's signature with the merchant's certificate
 * (stubs/keys/merchant.cer), and answers "0000" with its ServerTime and the request's DataBody
 * echoed, or code 2001 when the signature does not verify. The answer is signed with the bank
 * key (stubs/keys/bank.p12) and deflated.
 * Run from the project root: see the README.
 */
package com.syrorex.B2B.CMBC.stub;

import com.syrorex.B2B.CMBC.common.MessageContent;
import com.syrorex.B2B.CMBC.response.GenericResponse;
import com.syrorex.B2B.CMBC.util.DateUtil;
import com.syrorex.B2B.CMBC.util.DeflaterUtil;
import com.syrorex.B2B.CMBC.util.MerchantConfig;
import com.syrorex.B2B.CMBC.util.XMLDocument;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Base64;

public class PlatformStub implements HttpHandler {

	private final PrivateKey bankKey;

	private final Certificate merchantCertificate;

	private HttpServer server;

	/**
	 * @param bankKey the key that signs the answers
	 */
	public PlatformStub(PrivateKey bankKey) throws Exception {
		this.bankKey = bankKey;
		InputStream in = new FileInputStream("stubs/keys/merchant.cer");
		merchantCertificate = CertificateFactory.getInstance("X.509").generateCertificate(in);
		in.close();
	}

	/** The bank's test key from stubs/keys/bank.p12. */
	public static PrivateKey bankKey() throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream("stubs/keys/bank.p12");
		keyStore.load(in, "changeit".toCharArray());
		in.close();
		return (PrivateKey) keyStore.getKey("bank", "changeit".toCharArray());
	}

	/** Listens on localhost at the port of the settings' TrustPayURL. */
	public void start() throws Exception {
		int port = new URL(MerchantConfig.getTrustPayURL()).getPort();
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) {
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = exchange.getRequestBody();
			byte[] buffer = new byte[1024];
			for (int n = in.read(buffer); n >= 0; n = in.read(buffer))
				body.write(buffer, 0, n);
			XMLDocument request = new XMLDocument(DeflaterUtil.inflate(body.toByteArray()));

			String code = GenericResponse.SUCCESS_FLAG;
			String message = "交易成功";
			String dataBody = request.getDocuments("DataBody").get(0).toString();
			if (MessageContent.BASE_SIGN_FLAG_1.equals(request.getValueNoNull("SignFlag")) && !verified(request)) {
				code = "2001";
				message = "商户签名验证失败";
				dataBody = "<DataBody></DataBody>";
			}
			String messageData = "<MessageData>" + request.getDocuments("Base").get(0)
					+ "<ResHeader><ServerTime>" + DateUtil.getCurrentTime() + "</ServerTime><Status><Code>" + code
					+ "</Code><Message>" + message + "</Message></Status></ResHeader>" + dataBody + "</MessageData>";
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(bankKey);
			signature.update(messageData.getBytes("GBK"));
			byte[] answer = DeflaterUtil.deflate("<CMBCB2B>" + messageData + "<SignData><Signature>"
					+ Base64.getEncoder().encodeToString(signature.sign())
					+ "</Signature><Signature-Algorithm>SHA1withRSA</Signature-Algorithm></SignData></CMBCB2B>");
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
		} catch (Exception e) {
			try {
				exchange.sendResponseHeaders(400, -1);
			} catch (Exception ignored) {
				// the answer has already started
			}
		}
		exchange.close();
	}

	private boolean verified(XMLDocument request) {
		try {
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(merchantCertificate);
			verifier.update(request.getDocuments("MessageData").get(0).toString().getBytes("GBK"));
			return verifier.verify(Base64.getDecoder().decode(request.getValueNoNull("Signature")));
		} catch (Exception e) {
			return false;
		}
	}

	public static void main(String[] args) throws Exception {
		new PlatformStub(bankKey()).start();
		System.out.println("Platform stand-in listening at " + MerchantConfig.getTrustPayURL());
	}
}
