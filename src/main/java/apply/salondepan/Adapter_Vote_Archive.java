package apply.salondepan;

// SKELETON: to be written
public class Adapter_Vote_Archive extends android.widget.ArrayAdapter<Structuer_Vote.StProfile> {
	public Adapter_Vote_Archive(android.content.Context c, java.util.ArrayList<Structuer_Vote.StProfile> l, boolean b) { super(c, 0, l); }
}
