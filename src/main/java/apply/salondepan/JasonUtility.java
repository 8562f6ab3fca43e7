package apply.salondepan;

// SKELETON: to be written
public class JasonUtility  {
	public static org.json.JSONObject GetJSON(String url) { return null; }
}
