// Stand-in for the IGAWorks cross-promotion service: no promotion is fetched or shown.
package com.vallenix.igaworks;

public class CrossPromotion
{
	private static CrossPromotion m_instance = null;
	public static CrossPromotion GetInstance(){ if(m_instance == null) m_instance = new CrossPromotion(); return m_instance; }
	private CrossPromotion() { }

	public void ShowCrossPromotion(String space)
	{
	}
}
