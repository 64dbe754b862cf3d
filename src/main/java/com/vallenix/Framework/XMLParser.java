/*
 * Parses a complete XML string into a DOM Document with a default DocumentBuilderFactory, which is
 * not namespace aware; errors are printed and swallowed.
 */
package com.vallenix.Framework;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class XMLParser
{
	// 읽지 못하면 null 을 돌려준다.
	public Document getDomElement( String xml )
	{
		try
		{
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( new InputSource( new StringReader( xml ) ) );
		}
		catch( Exception e )
		{
			e.printStackTrace();
			return null;
		}
	}
}
