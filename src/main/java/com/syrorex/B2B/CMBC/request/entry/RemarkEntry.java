/*
 * Represents one key/value remark as an RMK element holding K and then V, both escaped. The
 * setters fill K and V, and composeEntry renders them. checkEntry returns without checking
 * anything. OrderDetailEntry joins several of these inside its Remarks element.
 */
package com.syrorex.B2B.CMBC.request.entry;

import com.syrorex.B2B.CMBC.request.TrxException;
import com.syrorex.B2B.CMBC.util.XMLDocument;

/**
 * 用于描述备注信息 
 */
public class RemarkEntry implements RequestEntry {

    public RemarkEntry() {

    }

    /**
     * Both fields default to empty strings, which gives <RMK><K></K><V></V></RMK> when neither is
     * set.
     */
    private String K = "";

    private String V = "";

    private final static int K_LENGTH = 0;

    private final static int V_LENGTH = 0;

    /**
     * 检测输入的备注信息域
     * 
     * @param RequestType
     *            请求类型
     * @exception TrxException
     *                交易信息不正确
     */
    public void checkEntry(String RequestType) throws TrxException {
        return;
    }

    /**
     * 将备注信息输入组成XMLDocument对象
     * 
     * @return com.syrorex.B2B.CMBC.util.XMLDocument 备注信息XMLDocument对象
     */
    public XMLDocument composeEntry() {
        // With K "color" and V "red" the output is <RMK><K>color</K><V>red</V></RMK>.
        String entryMessage = (new StringBuffer("<RMK><")).append("K").append(">")
                .append(escapeXml(K)).append("</").append("K").append(">").append("<")
                .append("V").append(">").append(escapeXml(V)).append("</").append("V")
                .append(">").append("</").append("RMK").append(">").toString();
        return new XMLDocument(entryMessage);
    }

    /**
     * Turns the five XML special characters into entities, so "x&y" becomes "x&amp;y"; null is
     * returned as null.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return value;
        }
        StringBuffer sb = new StringBuffer(value.length());
        // The loop works on single chars; each half of a surrogate pair matches no case and is
        // copied unchanged.
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&apos;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public String getK() {
        return K;
    }

    public void setK(String k) {
        K = k;
    }

    public String getV() {
        return V;
    }

    /**
     * Values are stored as given; escaping is applied only when composeEntry runs.
     */
    public void setV(String v) {
        V = v;
    }

}
