// Stand-in for the cocos2d Java port (org.cocos2d): restarts its inner action whenever it finishes.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction
{
	private CCIntervalAction other;

	public static CCRepeatForever action(CCIntervalAction a)
	{
		CCRepeatForever r = new CCRepeatForever();
		r.other = a;
		return r;
	}

	public void startWithTarget(CCNode node)
	{
		super.startWithTarget(node);
		other.startWithTarget(node);
	}

	public void step(float dt)
	{
		other.step(dt);
		if (other.isDone())
		{
			float over = other.getElapsed() - other.getDuration();
			other.startWithTarget(target);
			other.step(over);
		}
	}

	public boolean isDone()
	{
		return false;
	}
}
