// Replacement of the B4A runtime's ButtonWrapper for this project (stubs/): raises <event>_down and
// <event>_up on touch, besides <event>_click.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	protected Button newView(Context context) {
		return new Button(context);
	}

	@Override
	protected void addEvents(final BA ba, final String event) {
		getObject().setOnTouchListener((v, e) -> {
			if (e.getAction() == MotionEvent.ACTION_DOWN)
				ba.raiseEvent(v, event + "_down");
			else if (e.getAction() == MotionEvent.ACTION_UP)
				ba.raiseEvent(v, event + "_up");
			return false;
		});
	}
}
