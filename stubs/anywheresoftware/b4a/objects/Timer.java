// Replacement of the B4A runtime's Timer for this project (stubs/): while enabled, raises
// <event>_tick on the main thread every interval.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
	private BA ba;
	private String event;
	private long interval;
	private boolean enabled;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		BA.handler.removeCallbacks(this);
		this.enabled = enabled;
		if (enabled)
			BA.handler.postDelayed(this, interval);
	}

	@Override
	public void run() {
		BA.handler.postDelayed(this, interval);
		ba.raiseEvent(this, event);
	}
}
