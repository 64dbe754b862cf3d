// Stand-in for the cocos2d Java port (org.cocos2d): a decoded image; no OpenGL upload.
package org.cocos2d.opengl;

import android.graphics.Bitmap;

public class CCTexture2D
{
	private Bitmap bitmap;

	public CCTexture2D(Bitmap b)
	{
		bitmap = b;
	}

	public float getWidth()
	{
		return bitmap.getWidth();
	}

	public float getHeight()
	{
		return bitmap.getHeight();
	}
}
