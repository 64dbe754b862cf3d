// Stand-in for the cocos2d Java port (org.cocos2d): back-out easing (overshoots, then settles).
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;

public class CCEaseBackOut extends CCEaseAction
{
	public static CCEaseBackOut action(CCIntervalAction a)
	{
		return new CCEaseBackOut(a);
	}

	protected CCEaseBackOut(CCIntervalAction a)
	{
		super(a);
	}

	public void update(float t)
	{
		float s = 1.70158f;
		t -= 1;
		other.update(t * t * ((s + 1) * t + s) + 1);
	}
}
