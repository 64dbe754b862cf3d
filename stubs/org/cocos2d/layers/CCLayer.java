// Stand-in for the cocos2d Java port (org.cocos2d): a screen-sized node that can receive touches.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCLayer extends CCNode
{
	private boolean touchEnabled;

	public CCLayer()
	{
		setContentSize(CCDirector.sharedDirector().winSize());
		anchorPoint = CGPoint.ccp(0.5f, 0.5f);
		relativeAnchorPoint = false;
	}

	public void setIsTouchEnabled(boolean e)
	{
		// Only stores the flag; cocos2d-android also registers a running layer with
		// CCTouchDispatcher.
		touchEnabled = e;
	}

	public boolean isTouchEnabled()
	{
		return touchEnabled;
	}

	public boolean ccTouchesBegan(MotionEvent event)
	{
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event)
	{
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event)
	{
		return false;
	}
}
