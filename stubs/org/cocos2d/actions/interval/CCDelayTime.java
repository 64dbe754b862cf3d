// Stand-in for the cocos2d Java port (org.cocos2d): waits for its duration.
package org.cocos2d.actions.interval;

public class CCDelayTime extends CCIntervalAction
{
	public static CCDelayTime action(float t)
	{
		return new CCDelayTime(t);
	}

	protected CCDelayTime(float t)
	{
		super(t);
	}
}
