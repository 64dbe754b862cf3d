// Stand-in for the cocos2d Java port (org.cocos2d): scales the target to a value over the duration.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCIntervalAction
{
	private float end, startX, startY;

	public static CCScaleTo action(float t, float s)
	{
		CCScaleTo a = new CCScaleTo(t);
		a.end = s;
		return a;
	}

	protected CCScaleTo(float t)
	{
		super(t);
	}

	public void startWithTarget(CCNode node)
	{
		super.startWithTarget(node);
		startX = node.getScaleX();
		startY = node.getScaleY();
	}

	public void update(float t)
	{
		target.setScaleX(startX + (end - startX) * t);
		target.setScaleY(startY + (end - startY) * t);
	}
}
