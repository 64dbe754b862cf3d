// Stand-in for the cocos2d Java port (org.cocos2d): runs an inner action on reshaped time.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

/**
 * Inherits an empty update, unlike cocos2d, where the ease action passes t on to the inner action.
 */
public class CCEaseAction extends CCIntervalAction
{
	protected CCIntervalAction other;

	protected CCEaseAction(CCIntervalAction a)
	{
		super(a.getDuration());
		other = a;
	}

	public void startWithTarget(CCNode node)
	{
		super.startWithTarget(node);
		other.startWithTarget(node);
	}

	public void stop()
	{
		other.stop();
	}
}
