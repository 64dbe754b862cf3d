// Stand-in for the cocos2d Java port (org.cocos2d): reads an XML plist asset into maps and lists in file order.
package org.cocos2d.utils;

import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class PlistParser
{
	@SuppressWarnings("unchecked")
	public static LinkedHashMap<String, Object> parse(String path)
	{
		try (InputStream in = ContentHelper.sharedHelper().openInputStream(path))
		{
			DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
			Element root = db.parse(in).getDocumentElement();
			return (LinkedHashMap<String, Object>) value(elements(root).get(0));
		}
		catch (Exception e)
		{
			throw new RuntimeException(path, e);
		}
	}

	private static ArrayList<Element> elements(Element e)
	{
		ArrayList<Element> l = new ArrayList<Element>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				l.add((Element) n);
		return l;
	}

	private static Object value(Element e)
	{
		String text = e.getTextContent().trim();
		switch (e.getTagName())
		{
			case "dict":
				LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
				ArrayList<Element> kv = elements(e);
				for (int i = 0; i + 1 < kv.size(); i += 2)
					map.put(kv.get(i).getTextContent(), value(kv.get(i + 1)));
				return map;
			case "array":
				ArrayList<Object> list = new ArrayList<Object>();
				for (Element c : elements(e))
					list.add(value(c));
				return list;
			case "integer":
				return Integer.valueOf(text);
			case "real":
				return Float.valueOf(text);
			case "true":
				return Boolean.TRUE;
			case "false":
				return Boolean.FALSE;
			default:
				return e.getTextContent();
		}
	}
}
