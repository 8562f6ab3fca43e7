package apply.salondepan;

// SKELETON: to be written
public class CSlot  {
	public CSlot(android.app.Activity a, android.view.SurfaceView v) {}
	public void Update() {}
	public void Draw() {}
}
