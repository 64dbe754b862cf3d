// Stand-in for the Cauly SDK: the ad settings builder.
package com.fsn.cauly;

public class CaulyAdInfoBuilder
{
	public CaulyAdInfoBuilder(String appCode)
	{
	}

	public CaulyAdInfo build()
	{
		return new CaulyAdInfo();
	}
}
