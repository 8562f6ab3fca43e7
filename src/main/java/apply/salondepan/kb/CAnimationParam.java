/*
 * Holds one key pose and the update count of the segment that follows it.
 */
package apply.salondepan.kb;

public class CAnimationParam
{
	public int keyframe;
	public float pose;
	
	CAnimationParam(int nKeyframe, float fPose)
	{
		keyframe = nKeyframe;
		pose = fPose;
	}
}
