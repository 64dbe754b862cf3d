// Stand-in for the cocos2d Java port (org.cocos2d): a node showing an image; its content size is the image's pixel size.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.opengl.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class CCSprite extends CCNode
{
	protected CCTexture2D texture;
	protected ccColor3B color = ccColor3B.ccWHITE;

	public static CCSprite sprite(String path)
	{
		CCSprite s = new CCSprite();
		s.setTexture(CCTextureCache.sharedTextureCache().addImage(path));
		return s;
	}

	public static CCSprite sprite(String path, CGRect rect)
	{
		CCSprite s = sprite(path);
		// Only the content size takes the rect here, while the port's sprite also shows just that
		// texture region.
		s.setContentSize(rect.size);
		return s;
	}

	protected CCSprite()
	{
		anchorPoint = CGPoint.ccp(0.5f, 0.5f);
	}

	public void setTexture(CCTexture2D t)
	{
		texture = t;
		setContentSize(t.getWidth(), t.getHeight());
	}

	public CCTexture2D getTexture()
	{
		return texture;
	}

	public void setColor(ccColor3B c)
	{
		color = c;
	}
}
