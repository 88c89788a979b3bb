package com.velnofen.superuniversaltvremotecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.BA;

/** Plays the host: starts the app's activities as Android would and answers its modal dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
	/** Each test is a new process: the modules' static state starts over. */
	@Before
	public void newProcess() throws Exception {
		for (Class<?> module : new Class<?>[] {main.class, setting.class}) {
			for (String name : new String[] {"isFirst", "processGlobalsRun", "afterFirstLayout", "mostCurrent", "previousOne"}) {
				Field f = module.getDeclaredField(name);
				f.setAccessible(true);
				f.set(null, name.equals("isFirst") ? Boolean.TRUE : f.getType() == boolean.class ? Boolean.FALSE : null);
			}
		}
	}

	private static final List<Thread> watchers = new ArrayList<Thread>();

	@After
	public void stopWatchers() {
		for (Thread watcher : watchers)
			watcher.interrupt();
		watchers.clear();
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Launches main as Android does; answer handles the rating box of a first launch. */
	static main launchMain(Consumer<AlertDialog> answer) {
		whenDialogShows(answer);
		main started = Robolectric.buildActivity(main.class).setup().get();
		idle(100);
		return started;
	}

	/**
	 * The app waits for a dialog's answer in a nested message loop on the main thread, so the
	 * answer is posted from another thread once the next dialog shows.
	 */
	static void whenDialogShows(Consumer<AlertDialog> answer) {
		Dialog before = ShadowDialog.getLatestDialog();
		Thread watcher = new Thread(() -> {
			long end = System.currentTimeMillis() + 20000;
			while (System.currentTimeMillis() < end) {
				Dialog d = ShadowDialog.getLatestDialog();
				if (d != null && d != before && d.isShowing()) {
					BA.handler.post(() -> answer.accept((AlertDialog) d));
					return;
				}
				try {
					Thread.sleep(2);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		watcher.setDaemon(true);
		watcher.start();
		watchers.add(watcher);
	}

	static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
	}

	static void tapView(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		tap((Activity) view.getContext(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
	}

	/** A finger's tap at (x, y) of the screen. */
	static void tap(Activity activity, float x, float y) {
		touch(activity.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, x, y);
		touch(activity.getWindow().getDecorView(), MotionEvent.ACTION_UP, x, y);
		idle(10);
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** The first view under root, at any depth, whose tag is tag. */
	static View byTag(View root, Object tag) {
		if (tag.equals(root.getTag()))
			return root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = byTag(((ViewGroup) root).getChildAt(i), tag);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
