// Stand-in for the cocos2d Java port (org.cocos2d): a mutable 2D point.
package org.cocos2d.types;

public class CGPoint
{
	public float x, y;

	public CGPoint(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public static CGPoint ccp(float x, float y)
	{
		return new CGPoint(x, y);
	}

	public static CGPoint zero()
	{
		return new CGPoint(0, 0);
	}
}
