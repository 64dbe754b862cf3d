// Stand-in for the cocos2d Java port (org.cocos2d): an action with a duration.
package org.cocos2d.actions.base;

public abstract class CCFiniteTimeAction extends CCAction
{
	protected float duration;

	public float getDuration()
	{
		return duration;
	}
}
