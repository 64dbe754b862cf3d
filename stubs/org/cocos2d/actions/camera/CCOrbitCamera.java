// Stand-in for the cocos2d Java port (org.cocos2d): the 3D camera orbit; without OpenGL it only takes its time.
package org.cocos2d.actions.camera;

import org.cocos2d.actions.interval.CCIntervalAction;

public class CCOrbitCamera extends CCIntervalAction
{
	public static CCOrbitCamera action(float t, float radius, float deltaRadius, float angleZ, float deltaAngleZ, float angleX, float deltaAngleX)
	{
		return new CCOrbitCamera(t);
	}

	protected CCOrbitCamera(float t)
	{
		super(t);
	}
}
