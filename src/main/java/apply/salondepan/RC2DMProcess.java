package apply.salondepan;

// SKELETON: to be written
public class RC2DMProcess  {
	public void RegDevice(android.content.Context c) {}
}
