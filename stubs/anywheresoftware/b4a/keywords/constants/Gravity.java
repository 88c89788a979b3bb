// Replacement of the B4A runtime's Gravity constants for this project (stubs/).
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int CENTER = android.view.Gravity.CENTER,
			CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL,
			CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, FILL = android.view.Gravity.FILL;
}
