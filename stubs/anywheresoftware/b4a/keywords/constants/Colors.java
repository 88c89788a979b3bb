// Replacement of the B4A runtime's Colors constants for this project (stubs/).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	public static final int Black = Color.BLACK, LightGray = Color.LTGRAY, Red = Color.RED, Green = Color.GREEN,
			Yellow = Color.YELLOW, Transparent = Color.TRANSPARENT;

	public static int RGB(int r, int g, int b) {
		return Color.rgb(r, g, b);
	}

	public static int ARGB(int alpha, int r, int g, int b) {
		return Color.argb(alpha, r, g, b);
	}
}
