/*
 * Declares a single no-argument Destroy method for implementers to provide teardown.
 */
package com.vallenix.Interface;

public interface Destroy_Interface
{
	abstract public void Destroy();
}
