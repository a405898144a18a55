/*
 * Compresses a string by encoding it as GBK bytes and running them through Deflater, and reverses
 * this with Inflater, decoding the result as GBK. Both methods drain their coder in fixed-size
 * chunks into a ByteArrayOutputStream until it reports finished, so output of any length is
 * collected. main round-trips a sample message and prints its sizes and the restored text.
 */
package com.syrorex.B2B.CMBC.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * 
 * 数据压缩解压工具类
 *
 */
public class DeflaterUtil {

	/**
	 * 压缩数据
	 * 
	 * @param inputString
	 *            String
	 * @throws Exception
	 * @return byte[]
	 */
	public static byte[] deflate(String inputString) throws Exception {
		// A null string yields null rather than an exception.
		if (inputString == null) {
			return null;
		}
		byte[] output = null;
		byte[] result = null;
		try {
			// GBK has to match the charset used in inflate, or non-ASCII text such as Chinese
			// characters will not come back intact.
			byte[] input = inputString.getBytes("GBK");
			// The scratch buffer is one chunk; deflate is called until the deflater is finished
			// and every chunk is collected, so output longer than the input is kept whole.
			output = new byte[1024];
			// 初始化Deflater压缩类
			Deflater compresser = new Deflater();
			compresser.setInput(input);
			// finish() marks the input as complete; without it the deflater never reports
			// finished() and the loop below would not end.
			compresser.finish();
			// 压缩数据
			ByteArrayOutputStream buffer = new ByteArrayOutputStream(input.length);
			while (!compresser.finished()) {
				int compressedDataLength = compresser.deflate(output);
				buffer.write(output, 0, compressedDataLength);
			}
			// Releases the deflater's native memory once all compressed output has been copied
			// out.
			compresser.end();
			result = buffer.toByteArray();
		} catch (Exception e) {
			throw e;
		}
		return result;
	}

	/**
	 * 解压数据
	 * 
	 * @param input
	 *            byte[]
	 * @throws Exception
	 * @return String
	 */
	public static String inflate(byte[] input) throws Exception {
		if (input == null) {
			return null;
		} else {
			String outputString = null;
			int length = input.length;
			// An empty array is treated like null and also yields null.
			if (length == 0) {
				return null;
			} else {
				// 初始化Inflater解压类
				Inflater decompresser = new Inflater();
				try {
					decompresser.setInput(input, 0, input.length);
					// The chunk buffer is only as large as the compressed input, so text that
					// expands on inflation fills it several times and the loop keeps appending
					// each chunk.
					byte[] result = new byte[length];
					// 解压数据
					ByteArrayOutputStream buffer = new ByteArrayOutputStream(length);
					while (!decompresser.finished()) {
						int resultLength = decompresser.inflate(result);
						// stop on truncated input or a missing dictionary
						if (resultLength == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
							break;
						}
						// Only the bytes produced in this pass are copied, since the rest of the
						// chunk still holds older data.
						buffer.write(result, 0, resultLength);
					}
					// Decodes with GBK to mirror the encoding in deflate.
					outputString = new String(buffer.toByteArray(), "GBK");
				} catch (Exception e) {
					throw e;
				} finally {
					// Releases the Inflater's native memory, also when inflate throws.
					decompresser.end();
				}
				return outputString;
			}
		}
	}

	public static void main(String[] args) throws Exception {
		String target = "<HXBB2B><MessageData><Base><Version>1.0</Version><SignFlag>1</SignFlag><Language>GB2312</Language></Base><ReqHeader><ClientTime>20051201203112</ClientTime><MerchantNo>010002</MerchantNo></ReqHeader><DataBody><MerchantTrnxNo>20050407002</MerchantTrnxNo><TrnxCode>P001</TrnxCode><ResultNotifyURL>http://127.0.0.1:8080/receive/receive</ResultNotifyURL><Order><OrderNo>20050404012</OrderNo><OrderAmt>25365.42</OrderAmt><OrderDate>20051012101010</OrderDate><SellerCorporationAcctNo>724657586544867</SellerCorporationAcctNo><SellerCorporationAcctName>中国石化</SellerCorporationAcctName><SellerBank>华夏银行</SellerBank><SellerBankAddress>北京西单</SellerBankAddress><BuyerCorporationName>百度</BuyerCorporationName><SellerCorporationName>中国石化</SellerCorporationName><PayType>1</PayType>com.syrorex.B2B.request.entry.OrderDetailEntry@53b2c<Status>1</Status></Order><PayInfo><PayerCustNo>5234168542</PayerCustNo><PayerCustOperNo>2005080842</PayerCustOperNo><PayerAcctNo>45892534875457865456725</PayerAcctNo><PayeeAcctNo>78954631548786454875445</PayeeAcctNo><TrnxAmount>78954223.25</TrnxAmount><Digest>交易</Digest></PayInfo></DataBody></MessageData><SignData><Signature>RpooTBz86Bkqw+50EALGSaZLK1Pi+55QUBBVF95jK4QBThw0XE3OKP+Gd/HerhFLZ/MqSC25Bhblf8RH0PeUyivfOFUQVYNVB3KH2wyoXkXEjmJOHrF3Cj/yZvzKmL7/qTysUShfYxQg4P5aemD8DORAcp0/kDvEjiBRoY31Qy0=</Signature><Signature-Algorithm>SHA1withRSA</Signature-Algorithm></SignData></HXBB2B>";
		// Prints the sample's UTF-8 byte count, then the compressed length, then the text restored
		// by inflate, so the three lines show size before and after and whether the round trip
		// kept the content.
		System.out.println(target.getBytes("UTF-8").length);
		byte[] compressByte = deflate(target);
		System.out.println(compressByte.length);
		System.out.println(inflate(compressByte));
	}
}
