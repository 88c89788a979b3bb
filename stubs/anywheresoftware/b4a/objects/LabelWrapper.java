// Replacement of the B4A runtime's LabelWrapper for this project (stubs/).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected TextView newView(Context context) {
		return new TextView(context);
	}
}
