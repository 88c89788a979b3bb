// Replacement of the B4A runtime's JSONParser and JSONGenerator for this project (stubs/): both
// hand on to Android's org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	/** The text as a Map; it must be a JSON object. */
	public Map NextObject() throws JSONException {
		JSONObject json = new JSONObject(text);
		Map map = new Map();
		map.Initialize();
		for (Iterator<String> keys = json.keys(); keys.hasNext();) {
			String key = keys.next();
			map.Put(key, json.get(key));
		}
		return map;
	}

	public static class JSONGenerator {
		private JSONObject json;

		public void Initialize(Map map) {
			json = new JSONObject(map.getObject());
		}

		public String ToPrettyString(int indent) throws JSONException {
			return json.toString(indent);
		}
	}
}
