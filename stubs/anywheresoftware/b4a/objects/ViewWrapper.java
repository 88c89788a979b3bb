// Replacement of the B4A runtime's ViewWrapper for this project (stubs/): the base of the view
// wrappers. Position and size are read from and written to the view's LayoutParams, so they answer
// what was set before Android lays the view out.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Creates the view; its tag is "" and <eventName>_click is raised when the sub exists. */
	public void Initialize(final BA ba, String eventName) {
		T view = newView(ba.context);
		view.setTag("");
		setObject(view);
		final String event = eventName.toLowerCase(BA.cul);
		// Only <event>_click is wired in this stub; B4A's ViewWrapper also raises
		// <event>_longclick when that sub exists.
		if (ba.subExists(event + "_click"))
			view.setOnClickListener(v -> ba.raiseEvent(v, event + "_click"));
		addEvents(ba, event);
	}

	protected T newView(Context context) {
		throw new UnsupportedOperationException();
	}

	protected void addEvents(BA ba, String event) {
	}

	private BALayout.LayoutParams params() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return params().left;
	}

	public int getTop() {
		return params().top;
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setLeft(int left) {
		params().left = left;
		getObject().requestLayout();
	}

	public void setTop(int top) {
		params().top = top;
		getObject().requestLayout();
	}

	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		getObject().requestLayout();
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	public void SetLayout(int left, int top, int width, int height) {
		BALayout.LayoutParams lp = params();
		lp.left = left;
		lp.top = top;
		lp.width = width;
		lp.height = height;
		getObject().requestLayout();
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		parent.removeView(getObject());
		parent.addView(getObject(), 0);
	}
}
