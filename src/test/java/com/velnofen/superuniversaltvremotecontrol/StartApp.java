package com.velnofen.superuniversaltvremotecontrol;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not part of the default test run): Android's part, played by Robolectric on a
 * 360x640 dp xhdpi phone. It launches main, closes the first launch's rating box as a user would,
 * and writes a screenshot of the screen to target/remote.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppHarness {
	@Test
	public void start() throws Exception {
		View screen = launchMain(AlertDialog::cancel).getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/remote.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
