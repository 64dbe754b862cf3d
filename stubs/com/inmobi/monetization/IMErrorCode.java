// Stand-in for the InMobi SDK: the load failure codes.
package com.inmobi.monetization;

public enum IMErrorCode
{
	/**
	 * Only NO_FILL here; the InMobi SDK also has codes such as NETWORK_ERROR and INVALID_REQUEST.
	 */
	NO_FILL
}
