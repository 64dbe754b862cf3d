// Stand-in for the cocos2d Java port (org.cocos2d): base of all actions, run on one target node.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction
{
	protected CCNode target;

	public void startWithTarget(CCNode node)
	{
		target = node;
	}

	/**
	 * The target stays set here, whereas cocos2d's stop() clears it.
	 */
	public void stop()
	{
	}

	public abstract void step(float dt);

	public abstract boolean isDone();

	public void update(float t)
	{
	}

	public CCNode getTarget()
	{
		return target;
	}
}
