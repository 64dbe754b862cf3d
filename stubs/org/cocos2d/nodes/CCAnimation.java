// Stand-in for the cocos2d Java port (org.cocos2d): a named list of frame textures.
package org.cocos2d.nodes;

import java.util.ArrayList;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.opengl.CCTextureCache;

public class CCAnimation
{
	private String name;
	/**
	 * Holds textures; cocos2d-android's CCAnimation holds CCSpriteFrame objects.
	 */
	private ArrayList<CCTexture2D> frames = new ArrayList<CCTexture2D>();

	public static CCAnimation animation(String name)
	{
		CCAnimation a = new CCAnimation();
		a.name = name;
		return a;
	}

	public void addFrame(String path)
	{
		frames.add(CCTextureCache.sharedTextureCache().addImage(path));
	}

	public ArrayList<CCTexture2D> frames()
	{
		return frames;
	}
}
