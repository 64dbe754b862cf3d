// Stand-in for the cocos2d Java port (org.cocos2d): an action done at once.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCInstantAction extends CCFiniteTimeAction
{
	public void step(float dt)
	{
		update(1);
	}

	public boolean isDone()
	{
		return true;
	}
}
