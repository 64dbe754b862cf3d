// Stand-in for the cocos2d Java port (org.cocos2d): opens asset files through the director's activity.
package org.cocos2d.utils;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.nodes.CCDirector;

public class ContentHelper
{
	private static final ContentHelper instance = new ContentHelper();

	public static ContentHelper sharedHelper()
	{
		return instance;
	}

	public InputStream openInputStream(String path)
	{
		try
		{
			return CCDirector.sharedDirector().getActivity().getAssets().open(path);
		}
		catch (IOException e)
		{
			throw new RuntimeException("missing asset: " + path, e);
		}
	}
}
