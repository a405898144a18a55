/*
 * Reads merchant settings from a class-path properties file and loads the key material they point
 * to. Each getter reads the file again through getParameter, so changing the MerchantConfig system
 * property takes effect on the very next call; the tests rely on this when they switch files.
 * Unreadable files, empty settings and unusable keys or certificates each raise a TrxException
 * with a distinct code.
 */
package com.syrorex.B2B.CMBC.util;

import com.syrorex.B2B.CMBC.common.MessageContent;
import com.syrorex.B2B.CMBC.request.TrxException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Properties;

/**
 * 商户端配置：读取类路径上的配置文件MerchantConfig.properties（可由系统属性MerchantConfig指定其他文件）
 */
public class MerchantConfig {

	private static final String CONFIG_FILE = "MerchantConfig.properties";

	private static String getParameter(String name) throws TrxException {
		Properties config = new Properties();
		// getResourceAsStream returns null for a missing resource. Properties.load then throws,
		// and that case, like any read error, becomes 1000.
		InputStream in = MerchantConfig.class.getClassLoader()
				.getResourceAsStream(System.getProperty("MerchantConfig", CONFIG_FILE));
		try {
			config.load(in);
			in.close();
		} catch (Exception e) {
			throw new TrxException(TrxException.TRX_EXC_CODE_1000, TrxException.TRX_EXC_MSG_1000);
		}
		// Values are trimmed, so a setting made only of spaces counts as unset and gives 1001 with
		// the key's name.
		String value = config.getProperty(name, "").trim();
		if (value.length() == 0)
			throw new TrxException(TrxException.TRX_EXC_CODE_1001, TrxException.TRX_EXC_MSG_1001, name + "未设置! ");
		return value;
	}

	/**
	 * 商户支付类型："1"、"2"或"3"
	 */
	public static String getMerchantPayType() throws TrxException {
		String payType = getParameter("MerchantPayType");
		// Only the three MERCHANT_PAY_TYPE constants pass; any other value that is present is
		// refused with 1001 and its own message.
		if (!MessageContent.MERCHANT_PAY_TYPE_1.equals(payType) && !MessageContent.MERCHANT_PAY_TYPE_2.equals(payType)
				&& !MessageContent.MERCHANT_PAY_TYPE_3.equals(payType))
			throw new TrxException(TrxException.TRX_EXC_CODE_1001, TrxException.TRX_EXC_MSG_1001, "MerchantPayType错误! ");
		return payType;
	}

	/**
	 * 网上支付平台的地址
	 */
	public static String getTrustPayURL() throws TrxException {
		return getParameter("TrustPayURL");
	}

	/**
	 * 商户私钥，取自商户的PKCS12证书库
	 */
	public static PrivateKey getMerchantKey() throws TrxException {
		// Both settings are read before the try, so if either is missing the code is 1001 rather
		// than 1003.
		String file = getParameter("MerchantKeyStore");
		char[] password = getParameter("MerchantKeyStorePassword").toCharArray();
		try {
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			InputStream in = new FileInputStream(file);
			keyStore.load(in, password);
			in.close();
			// Takes the key under the first alias of the store, so the merchant key must be the
			// first entry. Any failure, including a wrong password, becomes 1003 with the file
			// name.
			return (PrivateKey) keyStore.getKey(keyStore.aliases().nextElement(), password);
		} catch (Exception e) {
			throw new TrxException(TrxException.TRX_EXC_CODE_1003, TrxException.TRX_EXC_MSG_1003, file);
		}
	}

	/**
	 * 银行证书，用于验证网上支付平台响应报文的签名
	 */
	public static X509Certificate getBankCertificate() throws TrxException {
		String file = getParameter("BankCertificate");
		InputStream in;
		try {
			in = new FileInputStream(file);
		} catch (Exception e) {
			throw new TrxException(TrxException.TRX_EXC_CODE_1002, TrxException.TRX_EXC_MSG_1002, file);
		}
		X509Certificate certificate;
		try {
			// A file that opens but does not parse gives 1006, distinct from 1002 for a file that
			// cannot be opened.
			certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
			in.close();
		} catch (Exception e) {
			throw new TrxException(TrxException.TRX_EXC_CODE_1006, TrxException.TRX_EXC_MSG_1006, file);
		}
		try {
			// Validity is checked against the current time; an expired or not-yet-valid
			// certificate is refused with 1005.
			certificate.checkValidity();
		} catch (CertificateException e) {
			throw new TrxException(TrxException.TRX_EXC_CODE_1005, TrxException.TRX_EXC_MSG_1005, file);
		}
		return certificate;
	}
}
