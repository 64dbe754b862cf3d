// Stand-in for the cocos2d Java port (org.cocos2d): the screen-sized root node the director runs.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCScene extends CCNode
{
	public static CCScene node()
	{
		return new CCScene();
	}

	public CCScene()
	{
		setContentSize(CCDirector.sharedDirector().winSize());
		anchorPoint = CGPoint.ccp(0.5f, 0.5f);
		relativeAnchorPoint = false;
	}
}
