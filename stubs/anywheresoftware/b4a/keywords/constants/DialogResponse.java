// Replacement of the B4A runtime's DialogResponse constants for this project (stubs/): the answers
// of the modal dialogs, Android's own button ids.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
	public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE,
			CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
