// Stand-in for the cocos2d Java port (org.cocos2d): a screen-sized colour layer; only its alpha is kept, as opacity.
package org.cocos2d.layers;

import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer
{
	public static CCColorLayer node(ccColor4B c)
	{
		CCColorLayer l = new CCColorLayer();
		l.opacity = c.a;
		return l;
	}

	public static CCColorLayer node(ccColor4B c, float w, float h)
	{
		CCColorLayer l = node(c);
		l.setContentSize(w, h);
		return l;
	}
}
