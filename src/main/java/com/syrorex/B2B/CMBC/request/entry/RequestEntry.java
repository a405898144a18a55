package com.syrorex.B2B.CMBC.request.entry;

import com.syrorex.B2B.CMBC.request.TrxException;
import com.syrorex.B2B.CMBC.util.XMLDocument;

/**
 * 请求交易信息接口
 */
public interface RequestEntry {

	/**
	 * 检测输入的交易信息域
	 *
	 * @param RequestType
	 *            请求类型
	 * @exception TrxException
	 *                交易信息不正确
	 */
	abstract public void checkEntry(String RequestType) throws TrxException;

	/**
	 * 将交易信息组装成XMLDocument对象
	 *
	 * @return com.syrorex.B2B.CMBC.util.XMLDocument 交易信息XMLDocument对象
	 */
	abstract public XMLDocument composeEntry();

}
