// Stand-in for the cocos2d Java port (org.cocos2d): calls a public no-argument method by name.
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;

public class CCCallFunc extends CCInstantAction
{
	protected Object callee;
	protected String selector;

	public static CCCallFunc action(Object t, String sel)
	{
		CCCallFunc a = new CCCallFunc();
		a.callee = t;
		a.selector = sel;
		return a;
	}

	public void update(float t)
	{
		try
		{
			execute();
		}
		catch (InvocationTargetException e)
		{
			// Rethrown here; cocos2d-android prints the stack trace and carries on.
			throw new RuntimeException(selector, e.getCause());
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(selector, e);
		}
	}

	protected void execute() throws ReflectiveOperationException
	{
		callee.getClass().getMethod(selector).invoke(callee);
	}
}
