// Stand-in for the cocos2d Java port (org.cocos2d): turns the target by an angle over the duration.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCRotateBy extends CCIntervalAction
{
	private float angle, start;

	public static CCRotateBy action(float t, float angle)
	{
		CCRotateBy a = new CCRotateBy(t);
		a.angle = angle;
		return a;
	}

	protected CCRotateBy(float t)
	{
		super(t);
	}

	public void startWithTarget(CCNode node)
	{
		super.startWithTarget(node);
		start = node.getRotation();
	}

	public void update(float t)
	{
		target.setRotation(start + angle * t);
	}
}
