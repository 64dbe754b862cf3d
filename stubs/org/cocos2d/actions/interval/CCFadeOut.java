// Stand-in for the cocos2d Java port (org.cocos2d): lowers the target's opacity from 255 to 0.
package org.cocos2d.actions.interval;

public class CCFadeOut extends CCIntervalAction
{
	public static CCFadeOut action(float t)
	{
		return new CCFadeOut(t);
	}

	protected CCFadeOut(float t)
	{
		super(t);
	}

	public void update(float t)
	{
		target.setOpacity((int) (255 * (1 - t)));
	}
}
