// Stand-in for the cocos2d Java port (org.cocos2d): a plain View (no GL) that hands touches to touch-enabled running layers.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCGLSurfaceView extends View
{
	public CCGLSurfaceView(Context context)
	{
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		ArrayList<CCLayer> layers = new ArrayList<CCLayer>();
		CCNode scene = CCDirector.sharedDirector().getRunningScene();
		if (scene != null)
			collect(scene, layers);
		int action = event.getActionMasked();
		for (CCLayer l : layers)
		{
			if (!l.isRunning() || !l.isTouchEnabled())
				continue;
			// Cancel and extra-pointer actions reach no layer here, while the port's touch
			// dispatcher sends cancels to ccTouchesCancelled.
			if (action == MotionEvent.ACTION_DOWN)
				l.ccTouchesBegan(event);
			else if (action == MotionEvent.ACTION_MOVE)
				l.ccTouchesMoved(event);
			else if (action == MotionEvent.ACTION_UP)
				l.ccTouchesEnded(event);
		}
		return true;
	}

	private static void collect(CCNode n, ArrayList<CCLayer> out)
	{
		if (n instanceof CCLayer)
			out.add((CCLayer) n);
		for (CCNode c : n.getChildren())
			collect(c, out);
	}
}
