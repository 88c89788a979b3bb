// Replacement of the B4A runtime's ActivityWrapper for this project (stubs/): the activity's root
// panel.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	/** Only the B4A shell (debugger) calls this, and there is none here. */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, this);
	}
}
