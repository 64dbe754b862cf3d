// Stand-in for the cocos2d Java port (org.cocos2d): runs its actions together.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSpawn extends CCIntervalAction
{
	private CCFiniteTimeAction[] list;
	private boolean[] done;

	public static CCSpawn actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest)
	{
		CCFiniteTimeAction[] l = new CCFiniteTimeAction[rest.length + 1];
		l[0] = first;
		System.arraycopy(rest, 0, l, 1, rest.length);
		float d = 0;
		for (CCFiniteTimeAction a : l)
			d = Math.max(d, a.getDuration());
		CCSpawn s = new CCSpawn(d);
		s.list = l;
		return s;
	}

	protected CCSpawn(float d)
	{
		super(d);
	}

	public void startWithTarget(CCNode node)
	{
		super.startWithTarget(node);
		done = new boolean[list.length];
		for (CCFiniteTimeAction a : list)
			a.startWithTarget(node);
	}

	public void update(float t)
	{
		float now = t * duration;
		for (int i = 0; i < list.length; i++)
		{
			if (done[i])
				continue;
			float d = list[i].getDuration();
			float lt = t >= 1 || now >= d ? 1 : now / d;
			list[i].update(lt);
			if (lt >= 1)
			{
				done[i] = true;
				list[i].stop();
			}
		}
	}
}
