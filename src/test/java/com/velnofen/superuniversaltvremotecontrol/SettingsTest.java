/*
 * Drives the settings screen, reached from the remote's btn21, and checks its rows against
 * config.bin. The file is JSON in the external files dir and is written by the settings screen.
 * Row taps go through tapView, and rows that open a modal list or input dialog are answered
 * through whenDialogShows. A watcher that finds no dialog keeps running until stopWatchers
 * interrupts it after the test.
 */
package com.velnofen.superuniversaltvremotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SettingsTest extends AppHarness {
	/** Opens the remote, then Setting through its btn21. */
	static ActivityController<setting> openSetting(boolean crossPro) {
		main remote = launchMain(AlertDialog::cancel);
		// The flag is set before btn21 is tapped, so the settings screen sees it when it is built.
		main._cross_pro = crossPro;
		tapView(byTag(main.mostCurrent._activity.getObject(), "btn21"));
		Intent started = shadowOf(remote).getNextStartedActivity();
		// Robolectric only records the started intent, so the settings screen is built from that
		// intent to start it as Android would.
		ActivityController<setting> screen = Robolectric.buildActivity(setting.class, started).setup();
		idle(100);
		return screen;
	}

	static JSONObject config() throws Exception {
		return new JSONObject(Files.readString(configFile().toPath()));
	}

	static File configFile() {
		return new File(setting.mostCurrent.getExternalFilesDir(null), "config.bin");
	}

	static void tapRow(String tag) {
		tapView(byTag(setting.mostCurrent._activity.getObject(), tag));
	}

	/** Taps a row that opens a modal dialog, which answer handles. */
	static void tapRow(String tag, Consumer<AlertDialog> answer) {
		whenDialogShows(answer);
		tapRow(tag);
	}

	/**
	 * Walks the view tree depth first and collects the text of every TextView, which also covers
	 * buttons and check boxes.
	 */
	static List<String> texts(View view, List<String> found) {
		if (view instanceof TextView)
			found.add(((TextView) view).getText().toString());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			texts(((ViewGroup) view).getChildAt(i), found);
		return found;
	}

	@Test
	public void settingsOpenWithTheirRowsAndShowTheStoredValues() throws Exception {
		ActivityController<setting> first = openSetting(false);
		setting screen = first.get();
		assertTrue(texts(screen.getWindow().getDecorView(), new ArrayList<String>()).containsAll(List.of("Setting", "Vibrate",
				"Automatic connection", "Connection Modes", "Choose a TV Model...", "Set IP Address...")));
		// With no stored config, the first open must write defaults: mode "wifi" and a tv.bin
		// model list.
		assertEquals("wifi", config().getString("selectedmode"));
		assertTrue(new File(screen.getExternalFilesDir(null), "tv.bin").exists());
		assertTrue(setting.mostCurrent._chk_vibrate.getChecked());
		assertFalse(setting.mostCurrent._chk_autoconnect.getChecked());

		// Rewrites the stored values, then builds a new settings screen to check that it reads the
		// file back rather than using defaults.
		Files.writeString(configFile().toPath(), config().put("vibrate", "false").put("automode", "true").toString());
		first.pause().stop().destroy();
		Robolectric.buildActivity(setting.class).setup();
		idle(100);
		assertFalse(setting.mostCurrent._chk_vibrate.getChecked());
		assertTrue(setting.mostCurrent._chk_autoconnect.getChecked());
		// Automatic connection on keeps the connection-mode row disabled.
		assertFalse(setting.mostCurrent._pnl_item3.getEnabled());
		assertEquals("true", config().getString("automode"));
	}

	@Test
	public void tappingVibrateTogglesItsBoxAndStoresIt() throws Exception {
		openSetting(false);
		tapRow("vibrate_toggle");
		assertFalse(setting.mostCurrent._chk_vibrate.getChecked());
		assertEquals("false", config().getString("vibrate"));
		tapRow("vibrate_toggle");
		assertEquals("true", config().getString("vibrate"));
	}

	@Test
	public void automaticConnectionDisablesTheManualRows() throws Exception {
		openSetting(false);
		tapRow("autoconnect_toggle");
		assertEquals("true", config().getString("automode"));
		boolean[] opened = {false};
		tapRow("connection_modes", d -> {
			opened[0] = true;
			d.cancel();
		});
		// With automatic mode on, tapping the modes row must open no dialog, so the flag stays
		// false.
		assertFalse(opened[0]);
		assertFalse(setting.mostCurrent._pnl_item4.getEnabled());
		assertFalse(setting.mostCurrent._pnl_item5.getEnabled());
		tapRow("autoconnect_toggle");
		assertEquals("false", config().getString("automode"));
		assertTrue(setting.mostCurrent._pnl_item3.getEnabled());
	}

	@Test
	public void connectionModeListPreselectsTheStoredModeAndStoresThePick() throws Exception {
		openSetting(false);
		Object[] shown = new Object[2];
		tapRow("connection_modes", d -> {
			shown[0] = shadowOf(d).getItems();
			// The checked position shows the stored mode, with "wifi" as item 0.
			shown[1] = d.getListView().getCheckedItemPosition();
			// Item 1 stores as "irblaster", so the list order WIFI, IR Blaster, IR Port maps to
			// the stored keys.
			shadowOf(d).clickOnItem(1);
		});
		assertArrayEquals(new CharSequence[] {"WIFI", "IR Blaster", "IR Port"}, (CharSequence[]) shown[0]);
		assertEquals(0, shown[1]);
		assertEquals("irblaster", config().getString("selectedmode"));
		tapRow("connection_modes", d -> {
			shown[1] = d.getListView().getCheckedItemPosition();
			shadowOf(d).clickOnItem(2);
		});
		assertEquals(1, shown[1]);
		assertEquals("irport", config().getString("selectedmode"));
	}

	@Test
	public void tvModelListShowsTheModelsAndStoresThePickOneBased() throws Exception {
		setting screen = openSetting(false).get();
		Object[] shown = new Object[2];
		tapRow("tv_models", d -> {
			shown[0] = shadowOf(d).getItems();
			shown[1] = d.getListView().getCheckedItemPosition();
			// Picking index 2 must store "3", because tv.bin keys its models from "1" upward.
			shadowOf(d).clickOnItem(2);
		});
		JSONObject models = new JSONObject(Files.readString(new File(screen.getExternalFilesDir(null), "tv.bin").toPath()));
		CharSequence[] items = (CharSequence[]) shown[0];
		assertEquals(models.length(), items.length);
		// Item i must be the model stored under key i + 1, so the list follows the key order.
		for (int i = 0; i < items.length; i++)
			assertEquals(models.getString(String.valueOf(i + 1)), items[i]);
		assertEquals(0, shown[1]);
		assertEquals("3", config().getString("selectedtvmodel"));
	}

	@Test
	public void ipAddressDialogShowsTheStoredAddressAndOnlyOkStoresIt() throws Exception {
		openSetting(false);
		String[] prefilled = new String[1];
		tapRow("setip", d -> {
			((EditText) shadowOf(d).getView()).setText("127.0.0.1");
			click(d, DialogInterface.BUTTON_POSITIVE);
		});
		assertEquals("127.0.0.1", config().getString("ip_address"));
		tapRow("setip", d -> {
			EditText field = (EditText) shadowOf(d).getView();
			prefilled[0] = field.getText().toString();
			field.setText("127.0.0.2");
			// Cancel must leave the stored address unchanged, even though the field was edited.
			click(d, DialogInterface.BUTTON_NEGATIVE);
		});
		assertEquals("127.0.0.1", prefilled[0]);
		assertEquals("127.0.0.1", config().getString("ip_address"));
	}

	@Test
	public void promoAppsShowWhenSwitchedOnAndOpenTheirStorePage() {
		setting screen = openSetting(true).get();
		assertTrue(texts(screen.getWindow().getDecorView(), new ArrayList<String>()).contains("Best Apps of 2015"));
		tapRow("promo_app1");
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.app", store.getDataString());
	}

	@Test
	public void listsClosedWithoutAPickAndUnknownModesStoreNothing() throws Exception {
		openSetting(false);
		// Cancelling either list must keep the defaults, model "1" and mode "wifi".
		tapRow("tv_models", AlertDialog::cancel);
		tapRow("connection_modes", AlertDialog::cancel);
		assertEquals("1", config().getString("selectedtvmodel"));
		assertEquals("wifi", config().getString("selectedmode"));

		// A mode outside the three known ones must make the modes row open no list.
		Files.writeString(configFile().toPath(), config().put("selectedmode", "bluetooth").toString());
		boolean[] opened = {false};
		tapRow("connection_modes", d -> {
			opened[0] = true;
			d.cancel();
		});
		assertFalse(opened[0]);
	}
}
