// Stand-in for the cocos2d Java port (org.cocos2d): back-in easing (pulls back before starting).
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;

public class CCEaseBackIn extends CCEaseAction
{
	public static CCEaseBackIn action(CCIntervalAction a)
	{
		return new CCEaseBackIn(a);
	}

	protected CCEaseBackIn(CCIntervalAction a)
	{
		super(a);
	}

	public void update(float t)
	{
		float s = 1.70158f;
		other.update(t * t * ((s + 1) * t - s));
	}
}
