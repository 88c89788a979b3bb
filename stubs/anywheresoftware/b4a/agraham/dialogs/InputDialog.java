// Replacement of the Dialogs add-on library's InputDialog for this project (stubs/): a modal dialog
// with one text field.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
	private String input = "";

	public String getInput() {
		return input;
	}

	public void setInput(String input) {
		this.input = input;
	}

	/** Answers DialogResponse.POSITIVE, NEGATIVE or CANCEL; on POSITIVE Input holds the typed text. */
	public int Show(String message, String title, String positive, String negative, String neutral, BA ba, Bitmap icon) {
		final EditText field = new EditText(ba.context);
		field.setText(input);
		final int[] answer = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener listener = (d, which) -> {
			answer[0] = which;
			if (which == DialogResponse.POSITIVE)
				input = field.getText().toString();
		};
		AlertDialog.Builder builder = Msgbox.newDialog(ba, title, message, positive, neutral, negative, icon, listener).setView(field);
		return Msgbox.showModal(builder, answer);
	}
}
