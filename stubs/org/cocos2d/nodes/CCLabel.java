// Stand-in for the cocos2d Java port (org.cocos2d): a text label; keeps its string, and its dimensions as content size.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCLabel extends CCSprite
{
	public enum TextAlignment
	{
		LEFT, CENTER, RIGHT
	}

	private String string;

	/**
	 * Alignment, font name and font size are ignored, and no text texture is rendered, unlike
	 * cocos2d-android.
	 */
	public static CCLabel makeLabel(String s, CGSize dimensions, TextAlignment alignment, String fontName, float fontSize)
	{
		CCLabel l = new CCLabel();
		l.string = s;
		l.setContentSize(dimensions);
		return l;
	}

	public void setString(String s)
	{
		string = s;
	}

	public String getString()
	{
		return string;
	}
}
