/*
 * Drives the remote screen through main, as a user would, and checks what it shows and does. It
 * covers the grids and buttons laid out on launch, the rating prompt across launches, and the
 * vibration, ad calls and timers behind taps. It also covers the back key and a drag that snaps a
 * button into a grid cell and saves it. Each test starts from a fresh process (see AppHarness) and
 * cancels or answers the rating box so that launchMain can return.
 */
package com.velnofen.superuniversaltvremotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Environment;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

import anywheresoftware.b4a.objects.streams.File;

public class RemoteScreenTest extends AppHarness {
	@Test
	public void openingTheRemoteShowsLabelGridsAndButtonsOnTheirCells() throws Exception {
		// Cancelling the rating box lets the nested dialog loop end, so the layout is finished
		// before the asserts run.
		launchMain(AlertDialog::cancel);
		assertEquals("Universal TV\nRemote Control", main.mostCurrent._lblname.getObject().getText().toString());
		// A grid of 19 columns by 37 rows is 703 cells, and both the background grid and the grid
		// the buttons snap to must have all of them.
		assertEquals(19 * 37, main.mostCurrent._grid_sheet_bg.getObject().getChildCount());
		assertEquals(19 * 37, main.mostCurrent._grid_sheet.getObject().getChildCount());
		// The asset maps each button tag "btnN" to the tag of its cell, so each of the 27 buttons
		// is found through the cell named for it.
		JSONObject positions = new JSONObject(File.ReadString(File.getDirAssets(), "defaultposition.txt"));
		View root = main.mostCurrent._activity.getObject();
		for (int n = 1; n <= 27; n++) {
			View button = byTag(root, "btn" + n);
			View cell = byTag(main.mostCurrent._grid_sheet.getObject(), positions.getString("btn" + n));
			// Centres are compared as doubles with a tolerance of 1 pixel, which allows for
			// integer halving of odd widths.
			assertEquals("btn" + n, cell.getLeft() + cell.getWidth() / 2, button.getLeft() + button.getWidth() / 2, 1);
			assertEquals("btn" + n, cell.getTop() + cell.getHeight() / 2, button.getTop() + button.getHeight() / 2, 1);
			assertTrue(button.getBackground() instanceof StateListDrawable);
		}
		// btn28 is expected to span the whole screen width from the top, unlike the numbered
		// buttons checked above.
		View background = byTag(root, "btn28");
		assertEquals(root.getWidth(), background.getWidth());
		assertEquals(0, background.getTop());
		assertTrue(logged("MobilecoreHelper").contains("init [ALL_UNITS]"));
	}

	@Test
	public void firstLaunchAsksForARatingUntilTheUserRates() throws Exception {
		// A one-element array lets the lambda record the dialog's message, since a lambda can only
		// capture effectively final locals.
		String[] asked = new String[1];
		main first = launchMain(d -> {
			asked[0] = shadowOf(d).getMessage().toString();
			d.cancel();
		});
		assertTrue(asked[0].startsWith("Rate me 5 stars"));
		java.io.File conf = new java.io.File(first.getFilesDir(), "conf.txt");
		// Cancelling is not a rating, so the marker file must still be missing and the next launch
		// asks again.
		assertFalse(conf.exists());

		// Choosing the positive button writes conf.txt and opens this app's store page with an
		// ACTION_VIEW intent.
		main second = launchMain(d -> click(d, DialogInterface.BUTTON_POSITIVE));
		assertTrue(conf.exists());
		Intent store = shadowOf(second).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.velnofen.superuniversaltvremotecontrol", store.getDataString());

		// Once conf.txt exists, no dialog should show, so asked[0] stays null.
		asked[0] = null;
		launchMain(d -> {
			asked[0] = "again";
			d.cancel();
		});
		assertNull(asked[0]);
	}

	@Test
	public void tappingRemoteButtonsVibratesShowsAdsAndOpensSettings() {
		main remote = launchMain(AlertDialog::cancel);
		View root = main.mostCurrent._activity.getObject();
		ShadowVibrator vibrator = shadowOf((Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE));

		tapView(byTag(root, "btn5"));
		// A repeat index of 0 makes Android loop the pattern, so only a later cancel stops it, and
		// the check after 300 ms expects exactly that.
		assertArrayEquals(new long[] {100, 500}, vibrator.getPattern());
		assertEquals(0, vibrator.getRepeat());
		assertTrue(vibrator.isVibrating());
		idle(300);
		assertTrue(vibrator.isCancelled());

		ShadowLog.clear();
		tapView(byTag(root, "btn2"));
		assertTrue(vibrator.isVibrating());
		assertEquals(List.of("showStickee"), logged("MobilecoreHelper"));
		idle(300);

		tapView(byTag(root, "btn21"));
		assertEquals(setting.class.getName(), shadowOf(remote).getNextStartedActivity().getComponent().getClassName());
		// The vibrator's state is reset first, so the check below cannot pass on the earlier taps'
		// vibration.
		ShadowVibrator.reset();
		// A tap 5 pixels from the bottom-right corner must hit no button, so nothing vibrates and
		// no activity starts.
		tap(remote, root.getWidth() - 5, root.getHeight() - 5);
		assertFalse(vibrator.isVibrating());
		assertNull(shadowOf(remote).getNextStartedActivity());
	}

	@Test
	public void pressingLayoutButtonsVibratesAndShowsOffers() throws Exception {
		main remote = launchMain(AlertDialog::cancel);
		ShadowVibrator vibrator = shadowOf((Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE));
		ShadowLog.clear();
		// The apps button uses its own pattern, and it logs the interstitial before the sticky ad.
		tapView(main.mostCurrent._btnapps.getObject());
		assertArrayEquals(new long[] {200, 400}, vibrator.getPattern());
		assertEquals(List.of("showInterstitial", "showStickee"), logged("MobilecoreHelper"));
		assertTrue(main._timerled.getEnabled());
		// the timers' ticks, as the runtime raises them: two stop the vibration, each flips the LED
		main._timervibrate_tick();
		assertTrue(vibrator.isVibrating());
		main._timervibrate_tick();
		assertFalse(vibrator.isVibrating());
		assertFalse(main._cancelvibratetimer.getEnabled());
		View led = main.mostCurrent._btnindicator.getObject();
		// Each LED tick swaps the indicator's bitmap, so two ticks in a row must give two
		// different bitmaps.
		main._timerled_tick();
		Bitmap lit = ((BitmapDrawable) led.getBackground()).getBitmap();
		main._timerled_tick();
		Bitmap off = ((BitmapDrawable) led.getBackground()).getBitmap();
		assertNotNull(lit);
		assertNotNull(off);
		assertNotSame(lit, off);

		ShadowLog.clear();
		tapView(main.mostCurrent._btnindicator.getObject());
		assertEquals(List.of("refreshOffers", "showStickee"), logged("MobilecoreHelper"));
	}

	@Test
	public void firstBackShowsTheInterstitialAndTheSecondClosesTheRemote() {
		main remote = launchMain(AlertDialog::cancel);
		ShadowLog.clear();
		// Only the first back press shows the interstitial and keeps the activity, while the
		// second press finishes it.
		remote.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(10);
		assertFalse(remote.isFinishing());
		assertEquals(List.of("showInterstitial"), logged("MobilecoreHelper"));
		remote.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(10);
		assertTrue(remote.isFinishing());
	}

	@Test
	public void draggingAButtonSnapsItToTheCellUnderItAndSavesThePosition() throws Exception {
		main remote = launchMain(AlertDialog::cancel);
		// Adds a draggable btn3 panel at 300,300 as the last child of the root, and records it in
		// external storage under cell "0".
		main._createbuttonrange(1, 3, 140, 140, 300, 300, true, true);
		java.io.File saved = new java.io.File(Environment.getExternalStorageDirectory(), "defaultposition.txt");
		JSONObject positions = new JSONObject(Files.readString(saved.toPath()));
		assertEquals("0", positions.getString("btn3"));
		ViewGroup root = main.mostCurrent._activity.getObject();
		View panel = root.getChildAt(root.getChildCount() - 1);
		View cell = byTag(main.mostCurrent._grid_sheet.getObject(), "1,12");
		idle(10);

		int[] at = new int[2];
		panel.getLocationInWindow(at);
		// The finger's offset is the distance that moves the panel's top-left corner from 300,300
		// to 5 pixels inside the cell. For example, with cell.getLeft() = 100, dx = 100 + 5 - 300
		// = -195.
		float x = at[0] + 10, y = at[1] + 10, dx = cell.getLeft() + 5 - 300, dy = cell.getTop() + 5 - 300;
		ShadowLog.clear();
		View screen = remote.getWindow().getDecorView();
		touch(screen, MotionEvent.ACTION_DOWN, x, y);
		touch(screen, MotionEvent.ACTION_MOVE, x + dx, y + dy);
		// Lifting the finger makes the app snap the panel to the cell under it and save that
		// cell's tag.
		touch(screen, MotionEvent.ACTION_UP, x + dx, y + dy);
		idle(10);
		// The B4A log must show the down, move and up subs that draggableview raised for this
		// panel.
		assertTrue(logged("B4A").containsAll(List.of("down argPanel = btn3", "panel_TouchMove(btn3)", "panel_TouchUp(btn3)")));
		assertEquals(cell.getLeft() + cell.getWidth() / 2, panel.getLeft() + panel.getWidth() / 2, 1);
		assertEquals(cell.getTop() + cell.getHeight() / 2, panel.getTop() + panel.getHeight() / 2, 1);
		assertEquals("1,12", new JSONObject(Files.readString(saved.toPath())).getString("btn3"));
	}
}
