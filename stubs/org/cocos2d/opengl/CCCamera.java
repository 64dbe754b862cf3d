// Stand-in for the cocos2d Java port (org.cocos2d): a node's camera; nothing is drawn, so restore() has nothing to undo.
package org.cocos2d.opengl;

public class CCCamera
{
	public void restore()
	{
	}
}
