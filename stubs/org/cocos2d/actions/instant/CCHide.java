// Stand-in for the cocos2d Java port (org.cocos2d): hides the target.
package org.cocos2d.actions.instant;

public class CCHide extends CCInstantAction
{
	public static CCHide action()
	{
		return new CCHide();
	}

	public void update(float t)
	{
		target.setVisible(false);
	}
}
