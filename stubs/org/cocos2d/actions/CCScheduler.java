// Stand-in for the cocos2d Java port (org.cocos2d): the scheduled updates and running actions stepped each frame.
package org.cocos2d.actions;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCScheduler
{
	public static final LinkedHashSet<CCNode> updates = new LinkedHashSet<CCNode>();
	public static final LinkedHashSet<CCAction> actions = new LinkedHashSet<CCAction>();

	public static void tick(float dt)
	{
		for (CCNode n : new ArrayList<CCNode>(updates))
			if (updates.contains(n) && n.isRunning() && !n.isPaused())
				n.update(dt);
		for (CCAction a : new ArrayList<CCAction>(actions))
		{
			CCNode t = a.getTarget();
			if (!actions.contains(a) || !t.isRunning() || t.isPaused())
				continue;
			a.step(dt);
			if (a.isDone() && actions.remove(a))
				a.stop();
		}
	}
}
