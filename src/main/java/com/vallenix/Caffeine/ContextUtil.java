/*
 * Holds one global Android Context; nothing here assigns it.
 */
package com.vallenix.Caffeine;

import android.content.Context;

public class ContextUtil
{
	public static Context CONTEXT;
}
