// Stand-in for the cocos2d Java port (org.cocos2d): moves the target by an offset over the duration.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCMoveTo
{
	public static CCMoveBy action(float t, CGPoint by)
	{
		return new CCMoveBy(t, by);
	}

	protected CCMoveBy(float t, CGPoint by)
	{
		super(t, by);
	}

	public void startWithTarget(CCNode node)
	{
		super.startWithTarget(node);
		delta = CGPoint.ccp(end.x, end.y);
	}
}
