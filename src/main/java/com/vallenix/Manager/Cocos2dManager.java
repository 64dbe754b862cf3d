/*
 * Places cocos2d nodes with a y axis that runs down from the parent's top edge, turning it into
 * the GL y that runs up, and builds the labels, dim layers and repeating actions that screens use.
 * Every AddChild and AddChildCenter overload ends in Add. Add detaches the node from any old
 * parent, sets the anchor, converts the position against the new parent's height and only then
 * attaches the node. TouchCheck takes GL points, not the top-down values used for placement.
 */
package com.vallenix.Manager;

import com.vallenix.Assist.AceHelper;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * Placement helpers. (x, y) are measured down from the parent's top-left corner.
 */
public class Cocos2dManager
{
	public static CCNode AddChild(CCNode parent, CCNode node)
	{
		// Anchor (0, 1) at position (0, 0) pins the node's top-left to the parent's top-left.
		return AddChild(parent, node, 0, 0);
	}

	public static CCNode AddChild(CCNode parent, CCNode node, CGPoint point)
	{
		return AddChild(parent, node, point.x, point.y);
	}

	// Top-left corner at (x, y). A node that has a parent moves over to the new one.
	public static CCNode AddChild(CCNode parent, CCNode node, float x, float y)
	{
		return Add(parent, node, 0, 1, x, y);
	}

	public static CCSprite AddChild(CCNode parent, String path)
	{
		return AddChild(parent, path, 0, 0);
	}

	public static CCSprite AddChild(CCNode parent, String path, float x, float y)
	{
		// The cast holds because AddChild returns the same node it was given, here the freshly
		// made sprite.
		return (CCSprite) AddChild(parent, CCSprite.sprite(path), x, y);
	}

	// Centre at (x, y).
	public static CCNode AddChildCenter(CCNode parent, CCNode node, float x, float y)
	{
		// Example: a 100x40 sprite centred at (640, 360) in a 1280x720 parent gets GL position
		// (640, 360), and its top edge lies at top-down y 340.
		return Add(parent, node, 0.5f, 0.5f, x, y);
	}

	public static CCSprite AddChildCenter(CCNode parent, String path, float x, float y)
	{
		return (CCSprite) AddChildCenter(parent, CCSprite.sprite(path), x, y);
	}

	private static CCNode Add(CCNode parent, CCNode node, float ax, float ay, float x, float y)
	{
		if (node.getParent() != null)
			node.getParent().removeChild(node, false);
		node.setAnchorPoint(CGPoint.ccp(ax, ay));
		// The position is computed from the parent's content size, so the parent must already have
		// its final size; addChild afterwards does not move the node.
		SetPosition(parent, node, x, y);
		parent.addChild(node);
		return node;
	}

	public static void SetPosition(CCNode parent, CCNode node, float x, float y)
	{
		node.setPosition(x, ConvertY(parent, y));
	}

	public static float ConvertY(CCNode parent, float y)
	{
		// Example: a parent height of 720 and y 100 give GL y 620; a y greater than the height
		// gives a negative GL y.
		return parent.getContentSize().height - y;
	}

	// A GL point in the node's own space.
	public static CGPoint ConvertNodeSpace(CCNode node, float x, float y)
	{
		return node.convertToNodeSpace(x, y);
	}

	// Whether the GL point falls in the node's box.
	public static boolean TouchCheck(CCNode node, float x, float y)
	{
		// The bounding box is in the parent's coordinates, so the point is converted into the
		// parent's space, not the node's own; the node must have a parent.
		CGPoint point = ConvertNodeSpace(node.getParent(), x, y);
		return node.getBoundingBox().contains(point.x, point.y);
	}

	public static CCLabel MakeLabel(String text, CGSize size, CCLabel.TextAlignment alignment, float fontSize, ccColor3B color)
	{
		// The font name is fixed; size is the box the text is laid out in, and alignment places
		// the text inside that box.
		CCLabel label = CCLabel.makeLabel(text, size, alignment, "DroidSans", fontSize);
		label.setColor(color);
		return label;
	}

	public static CCColorLayer MakeTransColorLayer(int alpha)
	{
		// Covers the screen at the size AceHelper reports; alpha runs from 0 (clear) to 255
		// (opaque black).
		return MakeTransColorLayer(alpha, AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT);
	}

	// Placed by its anchor like other nodes, so AddChild puts its top-left where asked.
	public static CCColorLayer MakeTransColorLayer(int alpha, float width, float height)
	{
		CCColorLayer layer = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, alpha), width, height);
		layer.setRelativeAnchorPoint(true);
		return layer;
	}

	// Shown then hidden, blinks times per duration; it shows first, so a hidden node comes into view.
	public static CCRepeatForever MakeActionBlinkForever(float duration, int blinks)
	{
		// Example: duration 1 and blinks 2 give 0.25 s shown then 0.25 s hidden, twice a second;
		// blinks must be above zero.
		float half = duration / blinks / 2;
		return CCRepeatForever.action(CCSequence.actions(CCShow.action(), CCDelayTime.action(half), CCHide.action(), CCDelayTime.action(half)));
	}

	// Shrinks by amount and grows back to 1, once per duration.
	public static CCRepeatForever MakeActionScaleDownUpForever(float duration, float amount)
	{
		// Example: duration 1 and amount 0.1 scale to 0.9 over 0.5 s and back to 1 over 0.5 s;
		// CCScaleTo is absolute, so a node at any other scale is pulled to 1.
		return CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(duration / 2, 1 - amount), CCScaleTo.action(duration / 2, 1)));
	}

	public static void ChangeSpriteTexture(CCSprite sprite, String path)
	{
		// The shared cache returns the texture already loaded for a path, so swapping between two
		// images does not reload them.
		sprite.setTexture(CCTextureCache.sharedTextureCache().addImage(path));
	}
}
