/*
 * Keeps one process-wide hit rate as a static ratio that defaults to 0.1. The percentage setter
 * divides by 100, so 25 becomes 0.25.
 */
package apply.salondepan.kb;

public class CHitRateManager
{
	private static float m_fHitRate = 0.1f;
	
	public CHitRateManager()
	{
	}
	
	public static void SetHitRateInRatio(float fRate)
	{
		m_fHitRate = fRate;
	}
	
	public static void SetHitRateInPercentage(int nRate)
	{
		m_fHitRate = nRate / 100.0f;
	}
	
	public static float GetHitRateInRatio()
	{
		return m_fHitRate;
	}

}
