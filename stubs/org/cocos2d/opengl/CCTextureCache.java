// Stand-in for the cocos2d Java port (org.cocos2d): decodes each asset image once and keeps it by path.
package org.cocos2d.opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.utils.ContentHelper;

public class CCTextureCache
{
	private static CCTextureCache instance;
	private HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache()
	{
		if (instance == null)
			instance = new CCTextureCache();
		return instance;
	}

	public static void purgeSharedTextureCache()
	{
		instance = null;
	}

	public CCTexture2D addImage(String path)
	{
		CCTexture2D t = textures.get(path);
		if (t != null)
			return t;
		Bitmap b;
		try (InputStream in = ContentHelper.sharedHelper().openInputStream(path))
		{
			b = BitmapFactory.decodeStream(in);
		}
		catch (IOException e)
		{
			throw new RuntimeException(path, e);
		}
		if (b == null)
			throw new RuntimeException("not an image: " + path);
		t = new CCTexture2D(b);
		textures.put(path, t);
		return t;
	}
}
