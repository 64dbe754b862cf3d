/*
 * Lifecycle that ActionManager drives: onStart when an action is added, onPause and onResume along
 * with the manager, and onDestroy on Reset.
 */
package com.vallenix.Interface;

public interface Action_Interface
{
	abstract public void onStart();
	abstract public void onEnd();
	abstract public void onDestroy();
	abstract public void onPause();
	abstract public void onResume();
	abstract public boolean IsActionRun();
}
