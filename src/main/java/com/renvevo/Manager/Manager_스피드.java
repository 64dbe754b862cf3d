/*
 * Scales a motion time by AceHelper.m_iGameSpeed. Level 1 keeps it, 2 multiplies by 0.8, 3 by 0.6,
 * and any other value by 0.4. For example, 0.5 s at level 3 gives 0.3 s.
 */
package com.renvevo.Manager;

import com.vallenix.Assist.AceHelper;

public final class Manager_스피드
{
	public final static float SPEED_2 = 0.8f;
	public final static float SPEED_3 = 0.6f;
	public final static float SPEED_4 = 0.4f;

	//모션 속도를 얻는다.
	public static float GetSpeed(float speed)
	{
		if (AceHelper.m_iGameSpeed == 1)
		{
			//보통
		}
		else
		{
			if (AceHelper.m_iGameSpeed == 2)
			{
				speed *= SPEED_2;
			}
			else if (AceHelper.m_iGameSpeed == 3)
			{
				speed *= SPEED_3;
			}
			else
			{
				speed *= SPEED_4;
			}
		}

		return speed;
	}
}
