// Stand-in for the cocos2d Java port (org.cocos2d): moves the target to a position over the duration.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction
{
	protected CGPoint end, start, delta;

	public static CCMoveTo action(float t, CGPoint pos)
	{
		return new CCMoveTo(t, pos);
	}

	protected CCMoveTo(float t, CGPoint pos)
	{
		super(t);
		end = CGPoint.ccp(pos.x, pos.y);
	}

	public void startWithTarget(CCNode node)
	{
		super.startWithTarget(node);
		start = node.getPosition();
		delta = CGPoint.ccp(end.x - start.x, end.y - start.y);
	}

	public void update(float t)
	{
		target.setPosition(start.x + delta.x * t, start.y + delta.y * t);
	}
}
