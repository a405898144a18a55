/*
 * Holds an XML fragment as plain text and finds elements by string search rather than by parsing.
 * toString returns the text unchanged, so fragments can be concatenated directly into larger
 * messages.
 */
package com.syrorex.B2B.CMBC.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 以字符串保存的XML报文片段，toString()返回报文文本，便于各片段直接拼接
 */
public class XMLDocument {

	private String document = "";

	public XMLDocument(String document) {
		// A null argument leaves the empty document, so later lookups find nothing instead of
		// failing.
		if (document != null)
			this.document = document;
	}

	/**
	 * 取第一个名为tag的元素的内容，找不到时返回""
	 */
	public String getValueNoNull(String tag) {
		int begin = document.indexOf("<" + tag + ">");
		if (begin < 0)
			return "";
		// Moves past the start tag; for tag "PN", begin advances by 2 + 2 = 4, the length of
		// "<PN>".
		begin = begin + tag.length() + 2;
		int end = document.indexOf("</" + tag + ">", begin);
		if (end < 0)
			return "";
		return document.substring(begin, end);
	}

	/**
	 * 取所有名为tag的元素，每个元素为一个XMLDocument
	 */
	public List<XMLDocument> getDocuments(String tag) {
		List<XMLDocument> documents = new ArrayList<XMLDocument>();
		String endTag = "</" + tag + ">";
		int begin = document.indexOf("<" + tag + ">");
		while (begin >= 0) {
			int end = document.indexOf(endTag, begin);
			if (end < 0)
				break;
			end = end + endTag.length();
			documents.add(new XMLDocument(document.substring(begin, end)));
			// The search resumes after the element just taken, so elements come back once each in
			// document order; a start tag with no matching end tag stops the search.
			begin = document.indexOf("<" + tag + ">", end);
		}
		return documents;
	}

	/**
	 * 格式化报文：每个元素一行，子元素按层次缩进indent
	 */
	public String getFormatDocument(String indent) {
		StringBuffer buffer = new StringBuffer();
		// level counts the elements currently open, and each line is indented by level copies of
		// indent.
		int level = 0;
		int begin = document.indexOf('<');
		while (begin >= 0) {
			int end = document.indexOf('>', begin) + 1;
			int next = document.indexOf('<', end);
			boolean closing = document.startsWith("</", begin);
			// 只含文本的元素连同其结束标签写在一行
			boolean leaf = !closing && next >= 0 && document.startsWith("</", next);
			// A closing tag is printed one level out. A leaf element is printed with its text and
			// end tag on one line and leaves level unchanged.
			if (closing)
				level--;
			if (leaf) {
				end = document.indexOf('>', next) + 1;
				next = document.indexOf('<', end);
			}
			for (int i = 0; i < level; i++)
				buffer.append(indent);
			buffer.append(document.substring(begin, end)).append("\n");
			if (!closing && !leaf)
				level++;
			begin = next;
		}
		return buffer.toString();
	}

	public String toString() {
		return document;
	}
}
