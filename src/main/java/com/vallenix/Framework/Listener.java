/*
 * One-method callback; Effect.End calls it after the effect is removed.
 */
package com.vallenix.Framework;

public interface Listener
{
	abstract public void onComplete();
}
