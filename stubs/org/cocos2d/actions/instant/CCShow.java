// Stand-in for the cocos2d Java port (org.cocos2d): makes the target visible.
package org.cocos2d.actions.instant;

public class CCShow extends CCInstantAction
{
	public static CCShow action()
	{
		return new CCShow();
	}

	public void update(float t)
	{
		target.setVisible(true);
	}
}
