// Replacement of the B4A runtime's ImageViewWrapper for this project (stubs/).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView newView(Context context) {
		return new ImageView(context);
	}

	/** Places the background image; FILL stretches it over the view. */
	public void setGravity(int gravity) {
		((BitmapDrawable) getObject().getBackground()).setGravity(gravity);
	}
}
