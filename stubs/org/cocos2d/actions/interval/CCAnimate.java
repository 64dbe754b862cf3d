// Stand-in for the cocos2d Java port (org.cocos2d): steps a sprite through an animation's frames over the duration.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;

public class CCAnimate extends CCIntervalAction
{
	private CCAnimation animation;
	private boolean restore;
	private CCTexture2D original;

	public static CCAnimate action(float t, CCAnimation anim, boolean restoreOriginalFrame)
	{
		CCAnimate a = new CCAnimate(t);
		a.animation = anim;
		a.restore = restoreOriginalFrame;
		return a;
	}

	protected CCAnimate(float t)
	{
		super(t);
	}

	public void startWithTarget(CCNode node)
	{
		super.startWithTarget(node);
		original = ((CCSprite) node).getTexture();
	}

	public void update(float t)
	{
		// Swaps the whole texture, where cocos2d-android sets a sprite frame as the display frame.
		int n = animation.frames().size();
		((CCSprite) target).setTexture(animation.frames().get(Math.min(n - 1, (int) (t * n))));
	}

	public void stop()
	{
		if (restore)
			((CCSprite) target).setTexture(original);
	}
}
