// Replacement of the B4A runtime's Msgbox for this project (stubs/): modal dialogs. The generated code
// expects a dialog's answer as a return value, so the dialog runs a nested loop over the main
// thread's messages until it closes.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog open;

	/** Closes the modal dialog that is open now, if any; it answers what it was given so far. */
	public static void dismiss(boolean addToWaitingList) {
		if (open != null) {
			isDismissing = true;
			open.dismiss();
		}
	}

	/** A message dialog with the buttons whose text is not empty. */
	public static AlertDialog.Builder newDialog(BA ba, CharSequence title, CharSequence message, String positive,
			String neutral, String negative, Bitmap icon, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
		if (positive.length() > 0)
			builder.setPositiveButton(positive, listener);
		if (neutral.length() > 0)
			builder.setNeutralButton(neutral, listener);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, listener);
		if (icon != null)
			builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		return builder;
	}

	/** Shows the dialog and returns answer[0], which its listeners set, once it is closed. */
	public static int showModal(AlertDialog.Builder builder, int[] answer) {
		final boolean[] closed = {false};
		Dialog previous = open;
		open = builder.setOnDismissListener(d -> closed[0] = true).create();
		open.show();
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
			next.setAccessible(true);
			recycle.setAccessible(true);
			while (!closed[0]) {
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					break;
				msg.getTarget().dispatchMessage(msg);
				recycle.invoke(msg);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			open = previous;
		}
		return answer[0];
	}
}
