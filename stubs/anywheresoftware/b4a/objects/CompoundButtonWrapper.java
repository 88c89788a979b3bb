// Replacement of the B4A runtime's CompoundButtonWrapper for this project (stubs/): the check box,
// which raises <event>_checkedchange(checked).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		@Override
		protected CheckBox newView(Context context) {
			return new CheckBox(context);
		}

		@Override
		protected void addEvents(final BA ba, final String event) {
			getObject().setOnCheckedChangeListener((v, checked) -> ba.raiseEvent(v, event + "_checkedchange", checked));
		}
	}
}
