// Replacement of the B4A runtime's ScrollViewWrapper for this project (stubs/): a vertical scroll
// view around one inner panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	/** The inner panel starts innerHeight tall. */
	public void Initialize(BA ba, int innerHeight) {
		ScrollView view = new ScrollView(ba.context);
		view.setTag("");
		view.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
		setObject(view);
	}

	public PanelWrapper getPanel() {
		PanelWrapper panel = new PanelWrapper();
		panel.setObject((ViewGroup) getObject().getChildAt(0));
		return panel;
	}
}
