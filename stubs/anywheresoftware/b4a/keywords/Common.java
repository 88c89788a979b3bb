// Replacement of the B4A runtime's keywords (Common) for this project (stubs/): the built-in
// functions and constants that the generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * Density starts at 1 here, where B4A holds the device's display scale, so DipToCurrent
	 * returns lengths unchanged until it is set.
	 */
	public static float Density = 1f;
	public static final File File = null;
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final TypefaceWrapper Typeface = null;

	public static int DipToCurrent(int length) {
		return Math.round(length * Density);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName)) {
			bitmap.setObject(BitmapFactory.decodeStream(in));
		}
		return bitmap;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts an activity module (its class) or an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		// A module named by a String fails the Intent cast here, while B4A also accepts the
		// module's name.
		Intent intent = activity instanceof Class ? new Intent(ba.context, (Class<?>) activity) : (Intent) activity;
		ba.context.startActivity(intent);
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	/**
	 * The color is ignored here, while B4A shows the message in that color in its log.
	 */
	public static void LogColor(String message, int color) {
		Log.i("B4A", message);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new java.util.ArrayList<Object>(java.util.Arrays.asList(array)));
		return list;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** Answers DialogResponse.POSITIVE, NEGATIVE or CANCEL; an empty text shows no such button. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon, BA ba) {
		final int[] answer = {DialogResponse.CANCEL};
		AlertDialog.Builder builder = Msgbox.newDialog(ba, title, message, positive, cancel, negative, icon,
				(d, which) -> answer[0] = which);
		return Msgbox.showModal(builder, answer);
	}

	/** Answers the index picked, or DialogResponse.CANCEL when the list is closed without one. */
	public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
		final int[] answer = {DialogResponse.CANCEL};
		CharSequence[] labels = new CharSequence[items.getSize()];
		for (int i = 0; i < labels.length; i++)
			labels[i] = String.valueOf(items.Get(i));
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title)
				.setSingleChoiceItems(labels, checkedItem, (d, which) -> {
					answer[0] = which;
					d.dismiss();
				});
		return Msgbox.showModal(builder, answer);
	}
}
