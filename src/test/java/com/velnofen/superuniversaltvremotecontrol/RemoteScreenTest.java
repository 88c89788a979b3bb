package com.velnofen.superuniversaltvremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.view.View;


import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.objects.streams.File;

public class RemoteScreenTest extends AppHarness {
	@Test
	public void openingTheRemoteShowsLabelGridsAndButtonsOnTheirCells() throws Exception {
		main remote = launchMain(d -> d.cancel());
		assertEquals("Universal TV\nRemote Control", main.mostCurrent._lblname.getObject().getText().toString());
		assertEquals(19 * 37, main.mostCurrent._grid_sheet_bg.getObject().getChildCount());
		assertEquals(19 * 37, main.mostCurrent._grid_sheet.getObject().getChildCount());
		JSONObject positions = new JSONObject(File.ReadString(File.getDirAssets(), "defaultposition.txt"));
		View root = main.mostCurrent._activity.getObject();
		for (int n = 1; n <= 27; n++) {
			View button = byTag(root, "btn" + n);
			View cell = byTag(main.mostCurrent._grid_sheet.getObject(), positions.getString("btn" + n));
			assertEquals("btn" + n, cell.getLeft() + cell.getWidth() / 2, button.getLeft() + button.getWidth() / 2, 1);
			assertEquals("btn" + n, cell.getTop() + cell.getHeight() / 2, button.getTop() + button.getHeight() / 2, 1);
			assertTrue(button.getBackground() instanceof StateListDrawable);
		}
		View background = byTag(root, "btn28");
		assertEquals(root.getWidth(), background.getWidth());
		assertEquals(0, background.getTop());
	}
}
