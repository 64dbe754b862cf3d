// Stand-in for the cocos2d Java port (org.cocos2d): an action spread over its duration, update(t) with t in 0..1.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCIntervalAction extends CCFiniteTimeAction
{
	protected float elapsed;

	protected CCIntervalAction(float d)
	{
		duration = d;
	}

	public void startWithTarget(CCNode node)
	{
		super.startWithTarget(node);
		elapsed = 0;
	}

	public void step(float dt)
	{
		elapsed += dt;
		update(duration > 0 ? Math.min(1, elapsed / duration) : 1);
	}

	public boolean isDone()
	{
		return elapsed >= duration;
	}

	public float getElapsed()
	{
		return elapsed;
	}
}
