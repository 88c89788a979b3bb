// Replacement of the B4A runtime's PanelWrapper for this project (stubs/): a panel (a BALayout)
// that holds other views.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup newView(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	/** Every view inside the panel, at any depth, parents before their children. */
	public BA.IterableList GetAllViewsRecursive() {
		final ArrayList<View> views = new ArrayList<View>();
		addChildren(getObject(), views);
		return new BA.IterableList() {
			public int getSize() {
				return views.size();
			}

			public Object Get(int index) {
				return views.get(index);
			}
		};
	}

	private static void addChildren(ViewGroup group, ArrayList<View> views) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			views.add(child);
			if (child instanceof ViewGroup)
				addChildren((ViewGroup) child, views);
		}
	}
}
