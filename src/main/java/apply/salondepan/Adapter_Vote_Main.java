package apply.salondepan;

// SKELETON: to be written
public class Adapter_Vote_Main extends android.widget.ArrayAdapter<Structuer_Vote.StProfile> {
	public Adapter_Vote_Main(android.content.Context c, java.util.ArrayList<Structuer_Vote.StProfile> l) { super(c, 0, l); }
}
