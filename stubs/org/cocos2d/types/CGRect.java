// Stand-in for the cocos2d Java port (org.cocos2d): a rectangle with origin and size.
package org.cocos2d.types;

public class CGRect
{
	public CGPoint origin;
	public CGSize size;

	public CGRect(float x, float y, float w, float h)
	{
		origin = new CGPoint(x, y);
		size = new CGSize(w, h);
	}

	public static CGRect make(float x, float y, float w, float h)
	{
		return new CGRect(x, y, w, h);
	}

	public boolean contains(float x, float y)
	{
		return x >= origin.x && y >= origin.y && x < origin.x + size.width && y < origin.y + size.height;
	}
}
