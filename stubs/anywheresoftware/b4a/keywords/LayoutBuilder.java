// Replacement of the B4A runtime's LayoutBuilder for this project (stubs/): loads a layout file and
// runs its designer script.
//
// A layout is kept in the app's assets as <name>.bal, in this replacement's own JSON form:
//   {"width": W, "height": H, "views": [{"name", "type", "event", "tag", "text", "textSize",
//    "left", "top", "width", "height"}, ...]}
// with sizes in dip and W x H the screen size (dip) it was laid out for. type names a wrapper of
// anywheresoftware.b4a.objects (Label, Button, ...); each view is bound to the activity's field _<name>.
//
// scaleAll multiplies each view's left, top, width, height and text size by
//   scale = 1 + rate * ((screen width + screen height) / ((W + H) * density) - 1)
// so it is 1 on the laid-out screen size and grows (or shrinks) with the screen, moderated by rate.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class LayoutBuilder {
	private static double scaleRate;
	private static double screenToLayout;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * (screenToLayout - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> vw = v.vw;
			vw.SetLayout((int) (vw.getLeft() * scale), (int) (vw.getTop() * scale), (int) (vw.getWidth() * scale),
					(int) (vw.getHeight() * scale));
			if (vw.getObject() instanceof TextView) {
				TextView tv = (TextView) vw.getObject();
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
			}
		}
	}

	public static void loadLayout(String name, BA ba, PanelWrapper parent) throws Exception {
		JSONObject layout = new JSONObject(File.ReadString(File.getDirAssets(), name + ".bal"));
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		JSONArray list = layout.getJSONArray("views");
		for (int i = 0; i < list.length(); i++) {
			JSONObject v = list.getJSONObject(i);
			ViewWrapper<?> vw = (ViewWrapper<?>) Class.forName("anywheresoftware.b4a.objects." + v.getString("type") + "Wrapper")
					.getDeclaredConstructor().newInstance();
			vw.Initialize(ba, v.optString("event"));
			vw.setTag(v.optString("tag"));
			if (vw instanceof TextViewWrapper) {
				((TextViewWrapper<?>) vw).setText(v.optString("text"));
				((TextViewWrapper<?>) vw).setTextSize((float) v.optDouble("textSize", 14));
			}
			parent.AddView(vw.getObject(), Common.DipToCurrent(v.getInt("left")), Common.DipToCurrent(v.getInt("top")),
					Common.DipToCurrent(v.getInt("width")), Common.DipToCurrent(v.getInt("height")));
			String viewName = v.getString("name").toLowerCase(BA.cul);
			ba.activity.getClass().getField("_" + viewName).set(ba.activity, vw);
			views.put(viewName, new ViewWrapperAndAnchor(vw));
		}
		int width = parent.getWidth(), height = parent.getHeight();
		screenToLayout = (width + height) / ((layout.getInt("width") + layout.getInt("height")) * (double) Common.Density);
		Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
	}
}
