/*
 * Builds the OrderDetail XML fragment from an escaped OperName element, an optional Remarks block
 * of RemarkEntry fragments and an optional Items block of ItemEntry fragments, each in array
 * order. Each child renders itself through its own composeEntry, and this class joins the toString
 * results of those XMLDocuments. checkEntry returns at once and calls no child checkEntry.
 */
package com.syrorex.B2B.CMBC.request.entry;

import com.syrorex.B2B.CMBC.request.TrxException;
import com.syrorex.B2B.CMBC.util.XMLDocument;

/**
 * 用于描述订单详细信息
 */
public class OrderDetailEntry implements RequestEntry {

	public OrderDetailEntry() {

	}

	private String OperName = "";

	/**
	 * When this array is null the Remarks element is left out entirely, while an empty array
	 * yields <Remarks></Remarks>.
	 */
	private RemarkEntry[] remarks;

	/**
	 * The same rule as for remarks holds here: null omits Items, and an empty array gives
	 * <Items></Items>.
	 */
	private ItemEntry[] items;

	private final static int OPERNAME_LENGTH = 0;

	/**
	 * 检测输入的订单详细信息域
	 *
	 * @exception TrxException
	 *                详细信息不正确
	 */
	public void checkEntry(String requestType) throws TrxException {
		return;
	}

	/**
	 * 将订单详细信息输入组成XMLDocument对象
	 *
	 * @return com.syrorex.B2B.CMBC.util.XMLDocument 订单详细信息XMLDocument对象
	 */
	public XMLDocument composeEntry() {
		String remarksMessage = "";
		// Every element of the array must be non-null, because composeEntry is called on each one
		// in turn.
		if (remarks != null) {
			for (int i = 0; i < remarks.length; i++) {
				// Fragments are joined with no separator, so two remarks give
				// <Remarks><RMK>…</RMK><RMK>…</RMK></Remarks>.
				remarksMessage = remarksMessage + remarks[i].composeEntry().toString();
			}
			remarksMessage = "<Remarks>" + remarksMessage + "</" + "Remarks" + ">";
		}

		String itemsMessage = "";
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				itemsMessage = itemsMessage + items[i].composeEntry().toString();
			}
			itemsMessage = "<Items>" + itemsMessage + "</" + "Items" + ">";
		}

		// The output order is OperName, then Remarks, then Items, whichever arrays happen to be
		// set.
		String entryMessage = (new StringBuffer("<OrderDetail><")).append("OperName")
				.append(">").append(escapeXml(OperName)).append("</").append("OperName")
				.append(">").append(remarksMessage).append(itemsMessage).append("</")
				.append("OrderDetail").append(">").toString();
		return new XMLDocument(entryMessage);
	}

	/**
	 * Each of & < > " ' is replaced with its entity, other characters are copied unchanged, and
	 * null comes back as null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return value;
		}
		StringBuffer sb = new StringBuffer(value.length());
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

	public ItemEntry[] getItems() {
		return items;
	}

	/**
	 * The array reference itself is stored, so later changes to its elements show up in the next
	 * composeEntry.
	 */
	public void setItems(ItemEntry[] items) {
		this.items = items;
	}

	public String getOperName() {
		return OperName;
	}

	public void setOperName(String operName) {
		OperName = operName;
	}

	public RemarkEntry[] getRemarks() {
		return remarks;
	}

	public void setRemarks(RemarkEntry[] remarks) {
		this.remarks = remarks;
	}

}
