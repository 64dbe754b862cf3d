// Stand-in for the cocos2d Java port (org.cocos2d): calls a public method by name with the target node.
package org.cocos2d.actions.instant;

public class CCCallFuncN extends CCCallFunc
{
	public static CCCallFuncN action(Object t, String sel)
	{
		CCCallFuncN a = new CCCallFuncN();
		a.callee = t;
		a.selector = sel;
		return a;
	}

	protected void execute() throws ReflectiveOperationException
	{
		callee.getClass().getMethod(selector, Object.class).invoke(callee, target);
	}
}
