// Stand-in for the cocos2d Java port (org.cocos2d): the scene-graph node (tree, transform, actions, update).
package org.cocos2d.nodes;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.CCScheduler;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.opengl.CCCamera;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode
{
	protected CCNode parent;
	protected ArrayList<CCNode> children = new ArrayList<CCNode>();
	protected int tag = -1;
	protected int zOrder;
	protected CGPoint position = CGPoint.zero();
	protected CGPoint anchorPoint = CGPoint.zero();
	protected CGSize contentSize = CGSize.zero();
	protected float scaleX = 1, scaleY = 1, rotation;
	protected boolean visible = true;
	protected boolean isRunning;
	protected boolean isPaused;
	protected boolean relativeAnchorPoint = true;
	protected int opacity = 255;
	private CCCamera camera;

	public static CCNode node()
	{
		return new CCNode();
	}

	public CCNode addChild(CCNode child)
	{
		return addChild(child, child.zOrder);
	}

	public CCNode addChild(CCNode child, int z)
	{
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= z)
			i++;
		child.zOrder = z;
		child.parent = this;
		children.add(i, child);
		if (isRunning)
			child.onEnter();
		return this;
	}

	public void removeChild(CCNode child, boolean cleanup)
	{
		if (!children.remove(child))
			return;
		if (isRunning)
			child.onExit();
		if (cleanup)
			child.cleanup();
		child.parent = null;
	}

	public void removeAllChildren(boolean cleanup)
	{
		for (CCNode c : new ArrayList<CCNode>(children))
			removeChild(c, cleanup);
	}

	public void removeFromParentAndCleanup(boolean cleanup)
	{
		if (parent != null)
			parent.removeChild(this, cleanup);
	}

	public ArrayList<CCNode> getChildren()
	{
		return children;
	}

	public CCNode getParent()
	{
		return parent;
	}

	public void setTag(int tag)
	{
		this.tag = tag;
	}

	public int getTag()
	{
		return tag;
	}

	public void setPosition(float x, float y)
	{
		position = CGPoint.ccp(x, y);
	}

	public void setPosition(CGPoint p)
	{
		setPosition(p.x, p.y);
	}

	public CGPoint getPosition()
	{
		return CGPoint.ccp(position.x, position.y);
	}

	public void setAnchorPoint(CGPoint p)
	{
		anchorPoint = CGPoint.ccp(p.x, p.y);
	}

	public void setRelativeAnchorPoint(boolean b)
	{
		relativeAnchorPoint = b;
	}

	public void setContentSize(float w, float h)
	{
		contentSize = CGSize.make(w, h);
	}

	public void setContentSize(CGSize s)
	{
		setContentSize(s.width, s.height);
	}

	public CGSize getContentSize()
	{
		return CGSize.make(contentSize.width, contentSize.height);
	}

	public void setScale(float s)
	{
		scaleX = scaleY = s;
	}

	public float getScale()
	{
		return scaleX;
	}

	public void setScaleX(float s)
	{
		scaleX = s;
	}

	public float getScaleX()
	{
		return scaleX;
	}

	public void setScaleY(float s)
	{
		scaleY = s;
	}

	public float getScaleY()
	{
		return scaleY;
	}

	public void setRotation(float r)
	{
		rotation = r;
	}

	public float getRotation()
	{
		return rotation;
	}

	public void setVisible(boolean v)
	{
		visible = v;
	}

	public boolean getVisible()
	{
		return visible;
	}

	public void setOpacity(int o)
	{
		opacity = o;
	}

	public int getOpacity()
	{
		return opacity;
	}

	public CCAction runAction(CCAction action)
	{
		action.startWithTarget(this);
		CCScheduler.actions.add(action);
		return action;
	}

	public void stopAllActions()
	{
		CCScheduler.actions.removeIf(a -> a.getTarget() == this);
	}

	public void scheduleUpdate()
	{
		CCScheduler.updates.add(this);
	}

	public void unscheduleUpdate()
	{
		CCScheduler.updates.remove(this);
	}

	public void update(float dt)
	{
	}

	public void pauseSchedulerAndActions()
	{
		isPaused = true;
	}

	public void resumeSchedulerAndActions()
	{
		isPaused = false;
	}

	public boolean isPaused()
	{
		return isPaused;
	}

	public boolean isRunning()
	{
		return isRunning;
	}

	public void onEnter()
	{
		// isPaused is left as it was; cocos2d-android's onEnter calls resumeSchedulerAndActions,
		// so a paused node resumes there.
		isRunning = true;
		for (CCNode c : new ArrayList<CCNode>(children))
			c.onEnter();
	}

	public void onExit()
	{
		isRunning = false;
		for (CCNode c : new ArrayList<CCNode>(children))
			c.onExit();
	}

	public void cleanup()
	{
		stopAllActions();
		unscheduleUpdate();
		for (CCNode c : new ArrayList<CCNode>(children))
			c.cleanup();
	}

	public void draw(GL10 gl)
	{
	}

	public CCCamera getCamera()
	{
		if (camera == null)
			camera = new CCCamera();
		return camera;
	}

	// node space -> parent space; layers and scenes (relativeAnchorPoint false) keep their origin at position
	private void toParent(CGPoint p)
	{
		// Rotation is left out here, unlike the cocos2d node transform, so points of a rotated
		// node convert differently.
		float ax = anchorPoint.x * contentSize.width, ay = anchorPoint.y * contentSize.height;
		p.x = position.x + (relativeAnchorPoint ? 0 : ax) + scaleX * (p.x - ax);
		p.y = position.y + (relativeAnchorPoint ? 0 : ay) + scaleY * (p.y - ay);
	}

	private void fromParent(CGPoint p)
	{
		float ax = anchorPoint.x * contentSize.width, ay = anchorPoint.y * contentSize.height;
		p.x = (p.x - position.x - (relativeAnchorPoint ? 0 : ax)) / scaleX + ax;
		p.y = (p.y - position.y - (relativeAnchorPoint ? 0 : ay)) / scaleY + ay;
	}

	/**
	 * Ignores rotation; cocos2d-android builds the box from the full node transform, so a rotated
	 * node gets a larger box.
	 */
	public CGRect getBoundingBox()
	{
		CGPoint o = CGPoint.zero();
		toParent(o);
		return CGRect.make(o.x, o.y, contentSize.width * scaleX, contentSize.height * scaleY);
	}

	public CGPoint convertToWorldSpace(float x, float y)
	{
		CGPoint p = CGPoint.ccp(x, y);
		for (CCNode n = this; n != null; n = n.parent)
			n.toParent(p);
		return p;
	}

	public CGPoint convertToNodeSpace(float x, float y)
	{
		CGPoint p = parent == null ? CGPoint.ccp(x, y) : parent.convertToNodeSpace(x, y);
		fromParent(p);
		return p;
	}
}
