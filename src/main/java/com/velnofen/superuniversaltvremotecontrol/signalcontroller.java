package com.velnofen.superuniversaltvremotecontrol;

import android.app.Activity;

/**
 * Activity module that main counts among its activities. It holds only what main uses; nothing
 * starts it.
 */
public class signalcontroller extends Activity {
	public static signalcontroller mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
