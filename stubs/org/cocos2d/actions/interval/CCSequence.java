// Stand-in for the cocos2d Java port (org.cocos2d): runs its actions one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCIntervalAction
{
	private CCFiniteTimeAction[] list;
	private int cur;
	private boolean started;
	private float begin;

	public static CCSequence actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest)
	{
		CCFiniteTimeAction[] l = new CCFiniteTimeAction[rest.length + 1];
		l[0] = first;
		System.arraycopy(rest, 0, l, 1, rest.length);
		float d = 0;
		for (CCFiniteTimeAction a : l)
			d += a.getDuration();
		CCSequence s = new CCSequence(d);
		s.list = l;
		return s;
	}

	protected CCSequence(float d)
	{
		super(d);
	}

	public void startWithTarget(CCNode node)
	{
		super.startWithTarget(node);
		cur = 0;
		started = false;
		begin = 0;
	}

	public void update(float t)
	{
		float now = t >= 1 ? Float.MAX_VALUE : t * duration;
		while (cur < list.length)
		{
			CCFiniteTimeAction a = list[cur];
			if (!started)
			{
				a.startWithTarget(target);
				started = true;
			}
			float d = a.getDuration();
			if (now < begin + d)
			{
				a.update((now - begin) / d);
				return;
			}
			a.update(1);
			a.stop();
			begin += d;
			cur++;
			started = false;
		}
	}
}
