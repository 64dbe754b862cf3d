/*
 * sprite stores the sheet layout, AddChar extends the character list, and SetText rebuilds one
 * child sprite per recognised character. AddChar must come before SetText for the added characters
 * to be found. Opacity is kept on the node and copied to each glyph.
 */
package com.vallenix.Framework;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * Text drawn from a glyph sheet: cells of width x height, row by row from the top-left, sheetWidth
 * / width cells a row. The cells hold "0123456789" first when digits is set, then the AddChar
 * characters in order. Glyphs stand gap apart.
 */
public class CCSpriteNum extends CCNode
{
	String m_sPath;
	int m_iWidth, m_iHeight, m_iGap, m_iColumns;
	String m_sChars;
	ArrayList<CCSprite> m_Glyphs = new ArrayList<CCSprite>();

	public static CCSpriteNum sprite(String path, int width, int height, int gap, int sheetWidth, boolean digits)
	{
		CCSpriteNum num = new CCSpriteNum();
		num.m_sPath = path;
		num.m_iWidth = width;
		num.m_iHeight = height;
		num.m_iGap = gap;
		// Integer division: a 250-wide sheet of 24-wide cells gives 10 columns and ignores the
		// spare 10 pixels.
		num.m_iColumns = sheetWidth / width;
		num.m_sChars = digits ? "0123456789" : "";
		return num;
	}

	public void AddChar(String chars)
	{
		m_sChars += chars;
	}

	public void SetText(String text)
	{
		for (CCSprite glyph : m_Glyphs)
			removeChild(glyph, true);
		m_Glyphs.clear();

		int step = m_iWidth + m_iGap;
		for (int i = 0; i < text.length(); i++)
		{
			int cell = m_sChars.indexOf(text.charAt(i));
			if (cell < 0)
				continue;
			// With 10 columns and 20 by 30 cells, cell 12 is cut from (40, 30), since its column
			// is 12 % 10 = 2 and its row is 12 / 10 = 1.
			CCSprite glyph = CCSprite.sprite(m_sPath, CGRect.make(cell % m_iColumns * m_iWidth, cell / m_iColumns * m_iHeight, m_iWidth, m_iHeight));
			glyph.setAnchorPoint(CGPoint.ccp(0, 0));
			// Glyphs are placed by index i, so a skipped character still leaves its gap.
			glyph.setPosition(i * step, 0);
			glyph.setOpacity(getOpacity());
			addChild(glyph);
			m_Glyphs.add(glyph);
		}
		// The width counts every character: "123" with width 20 and gap 2 gives 3 * 22 - 2 = 64.
		setContentSize(text.length() * step - m_iGap, m_iHeight);
	}

	// The glyphs follow this node's opacity, so fades run on the node itself.
	@Override
	public void setOpacity(int opacity)
	{
		super.setOpacity(opacity);
		for (CCSprite glyph : m_Glyphs)
			glyph.setOpacity(opacity);
	}

	public void SetOpacityLabelAtlas(int opacity)
	{
		setOpacity(opacity);
	}

	public void RunActionLabelAtlas(CCAction action)
	{
		runAction(action);
	}
}
