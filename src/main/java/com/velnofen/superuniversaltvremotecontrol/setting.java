/*
 * Settings screen of the TV remote app, running as an Android activity on the B4A runtime. The
 * lifecycle methods create a process-wide BA once, wait until the empty root layout has been
 * measured, and then raise "globals", "activity_create" and "activity_resume" through processBA,
 * which runs the matching underscore-prefixed static methods below. Those static methods act on
 * the instance in mostCurrent. They build a scrolling list of setting rows, plus a promo section
 * when main's _cross_pro is set, and load the row states from config.bin in the default external
 * directory. Taps and checkbox changes are routed by Tag to handlers that rewrite config.bin as a
 * JSON map through _write_config; _read_config reads values back.
 */
package com.velnofen.superuniversaltvremotecontrol;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity host plus the event handlers for the settings screen. Static fields outlive each
 * instance and are shared with the handlers. Instance fields hold the views and wrappers that
 * _globals recreates for each new instance.
 */
public class setting extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance, so only one settings screen stays alive, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * The instance every static handler reads views from. onCreate and onResume set it and onPause
	 * clears it. WaitForLayout and ResumeMessage do nothing while it is null or points at another
	 * instance.
	 */
	public static setting mostCurrent;
	/**
	 * Guards afterFirstLayout so it runs at most once per creation; onCreate resets it to false
	 * before posting WaitForLayout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. onCreate uses it to
	 * build processBA only once, and it is passed to _activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built on the first creation only. Every event in this class is
	 * raised through it, so it must exist before any lifecycle callback other than the first
	 * onCreate.
	 */
	public static BA processBA;
    /**
     * Per-instance context bound to this instance's layout, created in afterFirstLayout. It stays
     * null until then, and onResume checks that to skip posting a resume for an instance whose
     * first layout has not finished.
     */
    BA activityBA;
    /**
     * Wrapper for this activity, passed as the sender of key and pause events. onPause returns
     * early while it is still null.
     */
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. While it is null, onCreateOptionsMenu reports that there is
     * no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Set in _process_globals. _item_bar_bg_color fills every setting row panel built in
	 * _activity_create.
	 */
	public static int _pressed_color = 0;
	public static int _item_bar_bg_color = 0;
	/**
	 * _globals reassigns the sizes and colors below on each activity creation. Heights are already
	 * in device pixels: _item_titlebar_height is 5% and _item_bar_height is 10% of the activity
	 * height.
	 */
	public static boolean _isready = false;
	public static int _setting_screen_bg_color = 0;
	public static int _setting_titlebar_bg_color = 0;
	public static int _setting_titlebar_text_color = 0;
	public static int _setting_titlebar_text_size = 0;
	public static int _setting_titlebar_height = 0;
	public static int _item_titlebar_bg_color = 0;
	public static int _item_titlebar_text_color = 0;
	public static int _item_titlebar_text_size = 0;
	public static int _item_titlebar_height = 0;
	public static int _item_bar_text_size = 0;
	public static int _item_bar_text_color = 0;
	public static int _item_bar_height = 0;
	public static int _item_bar_shadow = 0;
	public static int _pro_item_bg_color = 0;
	public static int _pro_item_height = 0;
	public static int _pro_item_text_color = 0;
	public static int _pro_item_text_size = 0;
	/**
	 * Package names used by _promo_app_click; only the first three are reachable, since just three
	 * promo tags are built.
	 */
	public static String _package1 = "";
	public static String _package2 = "";
	public static String _package3 = "";
	public static String _package4 = "";
	public static String _package5 = "";
	public static String _app1_desc = "";
	public static String _app2_desc = "";
	public static String _app3_desc = "";
	public static String _app4_desc = "";
	public static String _app5_desc = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in _globals and initialized at the end of _activity_create. _activity_resume calls it
 * again on every resume, so it must be initialized before the first resume event.
 */
public com.mobilecore.plugin.b4a.MobilecoreHelper _mobilecorehelper = null;
public anywheresoftware.b4a.objects.PanelWrapper _temppanel = null;
/**
 * Each checkbox's event prefix is set at Initialize, so its change events reach
 * _chk_vibrate_checkedchange or _chk_autoconnect_checkedchange.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_vibrate = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk_autoconnect = null;
/**
 * Tap overlays for the connection-mode, TV-model and IP rows. They are kept as fields so that
 * enabling auto-connect can disable all three at once.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_item3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_item4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_item5 = null;
/**
 * Promo bitmaps loaded from assets in _globals; their width-to-height ratio sets the promo image
 * heights.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _app1_pic = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _app2_pic = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _app3_pic = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _app4_pic = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _app5_pic = null;
/**
 * Holds every row below the title bar. Its inner panel height sets the scroll range.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _contentscrollview = null;
/**
 * Arrow bitmap drawn at the right of the three rows that open a dialog.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _expandicon = null;
/**
 * Module references. The code reads main's _cross_pro and _mc_id and calls utap's _styleitem
 * through them.
 */
public com.velnofen.superuniversaltvremotecontrol.main _main = null;
public com.velnofen.superuniversaltvremotecontrol.utap _utap = null;
public com.velnofen.superuniversaltvremotecontrol.signalcontroller _signalcontroller = null;

/**
 * Looks up the app's main class by package name, by reflection, and invokes its static
 * initializeProcessGlobals. A missing class or method, or an exception thrown inside it, is
 * rethrown unchecked and aborts afterFirstLayout. It runs on every afterFirstLayout, not only the
 * first.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static Class<?> getObject() {
		return setting.class;
	}
    /**
     * Cached answers to whether activity_keypress and activity_keyup handlers exist. Null means
     * not checked yet, so subExists runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * On the first creation in the process this builds processBA, registers the event subs and
     * stores the screen density for layout scaling. Later creations instead finish an older paused
     * instance. In both cases an empty BALayout becomes the content and WaitForLayout is posted to
     * wait for its first measurement.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			// Built with no activity or layout, so it survives this instance and serves every
			// later one.
			processBA = new BA(this.getApplicationContext(), null, null, "com.velnofen.superuniversaltvremotecontrol", "com.velnofen.superuniversaltvremotecontrol.setting");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The old instance may already have been collected, and it is never this same object,
			// so both cases are skipped.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setting).");
				p.finish();
			}
		}
        // requestFeature has to run before setContentView below, otherwise Android rejects the
        // feature request.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Drops the previous instance's activity context so nothing reaches a stale activity
        // between now and afterFirstLayout, which publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared before the post so the new WaitForLayout does not return at once because of a
		// value left over from an earlier instance.
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	/**
	 * Polls the layout every 5 ms on the main handler until it has a nonzero width, then pins its
	 * size and calls afterFirstLayout. It returns without rescheduling if the work is already done
	 * or if no instance is current, for example after a pause during the wait.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet. The same Runnable is posted
			// again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so the root keeps the size that
			// percentage-based placement in _activity_create is computed against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so a WaitForLayout still in the queue returns at its first
			// check.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the startup sequence in a fixed order. It builds the activity context, then the process
	 * and instance globals, then raises activity_create, and then the first resume.
	 * _activity_create needs the views and pixel sizes that _globals sets, and _globals in turn
	 * needs activityBA for its percentage sizes.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout. Only the
        // current one builds its UI.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.velnofen.superuniversaltvremotecontrol", "com.velnofen.superuniversaltvremotecontrol.setting");
        
        // Published as a weak reference, so the process-wide context does not keep this activity
        // alive after it is destroyed.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the shared view id counter for the new view tree.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Runs only in shell mode: it raises SHELL on the first creation, then CREATE with both
        // contexts, and rewraps the activity for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.velnofen.superuniversaltvremotecontrol.setting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, then the instance globals raised as "globals", which runs
        // _globals before the create handler reads its fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (setting) Create, isFirst = " + isFirst + " **");
        // isFirst is cleared only after this event, so _activity_create sees true on the process's
        // first creation and false afterwards.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Events handled while the create handler runs, such as a pause during a modal message
		// box, can clear mostCurrent. In that case the resume below is not raised for this
		// instance.
		if (this != mostCurrent)
			return;
        // The first resume is raised here and not from onResume, because onResume ran before
        // activityBA existed and skipped posting a ResumeMessage.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt by reflection, so items added during
        // create appear. A reflection failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items are kept in call order, which is the order they are added to the menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		// Lazy creation lets onCreateOptionsMenu tell "no items ever added" apart from an empty
		// list.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Returns false when no item was ever added, so no menu is shown. Otherwise each item gets its
	 * title, an optional icon, an action-bar placement on API 11+ when addToBar is set, and a
	 * click listener that raises the item's click event.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// setShowAsAction is also API 11, so it is called by reflection.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // SHOW_AS_ACTION_IF_ROOM puts the item in the action bar only when it fits;
                    // otherwise it stays in the overflow menu.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's locale to match the lowercase
			// handler names. An event name "mnuAbout" raises "mnuabout_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
    /**
     * Forwards focus changes only when a handler exists, so the event costs nothing when none is
     * defined.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Raises "<event>_click" with the item title as sender, and always consumes the click by
     * returning true.
     */
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
    	public boolean onMenuItemClick(android.view.MenuItem item) {
    		processBA.raiseEvent(item.getTitle(), eventName + "_click");
    		return true;
    	}
    }
	/**
	 * With no activity_keypress handler, every key goes to the default behavior. With one, BACK on
	 * API 18+ is consumed at once and handled by a posted HandleKeyDelayed. Any other key is
	 * handled now and falls back to the default only when the handler returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // Only this pairing takes the posted path. Its result cannot reach the return value,
            // so true is returned before the handler runs.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
		    	BA.handler.post(hk);
		    	return true;
			}
			else {
				// A fresh instance is used just for its synchronous method; kc is not needed on
				// this path.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Carries the key code for the posted path (kc) or runs the handler directly. Both paths share
	 * the result rules in runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Returns whether the key was consumed. A null or true handler result consumes it. A false
		 * result for BACK finishes the activity and still counts as consumed; false for any other
		 * key is not consumed. A handler returning false for KEYCODE_BACK therefore closes the
		 * screen.
		 */
		public boolean runDirectly(int keyCode) {
			// The Boolean cast assumes the handler returns a boolean or nothing; raiseEvent2
			// yields null when nothing is returned.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
	    	if (res == null || res == true) {
	    		return true;
            }
	    	else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * Same lookup-once pattern as onKeyDown, for key releases. A null or true result consumes the
     * key, and BACK gets no special case here.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
	    	if (res == null || res == true)
                return true;
		}
        return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent so later getIntent calls see it instead of the one that first created
	 * the activity.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    /**
     * An instance that is paused before its first layout finished has no _activity, and no pause
     * event is raised for it. Otherwise this dismisses open message boxes, raises activity_pause
     * with the finishing state as UserClosed, marks the process paused and clears mostCurrent. An
     * instance that is not finishing is remembered so the next onCreate can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A finishing instance is not stored, since it is already going away.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
    /**
     * Posted by onResume to raise activity_resume after the callback returns. The weak reference
     * keeps a queued message from holding the activity. The event is raised only if the instance
     * is still the current one when the message runs.
     */
    private  static class ResumeMessage implements Runnable {
    	ResumeMessage (setting activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
    	private final WeakReference<Activity> activity;
    	public void run() {
    		// If the activity was paused or replaced before this ran, nothing is raised.
    		if (mostCurrent == null || mostCurrent != activity.get())
    			return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setting) Resume **");		    		
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
   	
    	}
    }
    /**
     * Clears previousOne whichever instance it points to, so a later onCreate has nothing to
     * finish.
     */
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
                
    }
    /**
     * Restores this instance as current. A resume is posted only once activityBA exists; the first
     * resume after creation comes from afterFirstLayout.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { 
			ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
		}
	}
    /**
     * Forwards the results of activities started through processBA, so its registered callbacks
     * receive them.
     */
    @SuppressWarnings("unused")
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        }
    /**
     * Raises the "globals" event, which runs _globals for the current instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Builds the whole screen and loads setting states. Each row is a background panel, a shadow panel
 * 1dip taller sent behind it, and a label, with an overlay panel added last to take taps. Each
 * block's top is the previous shadow's bottom. Example on a 1000px-high activity at density 2:
 * headers are 50px and rows 100px. Header 0 starts at 20, row 1 at 70, header 2 at 172, row 3 at
 * 222, row 4 at 324, row 5 at 426 and row 6 at 528.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The inner panel starts at full activity height; only the promo branch below replaces that
// height.
mostCurrent._contentscrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Placed 50dip down with height 100%y minus 50dip, leaving the top strip to the title bar, whose
// height is also 50dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._contentscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._contentscrollview.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._contentscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
anywheresoftware.b4a.objects.PanelWrapper _titlepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_titlepanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_titlepanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_setting_titlebar_height);
_titlepanel.setColor(_setting_titlebar_bg_color);
anywheresoftware.b4a.objects.LabelWrapper _titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_titlelabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_titlelabel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_titlepanel.getHeight());
_titlelabel.setText("Setting");
_titlelabel.setTextSize((float) (_setting_titlebar_text_size));
_titlelabel.setTextColor(_setting_titlebar_text_color);
_titlelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
anywheresoftware.b4a.objects.PanelWrapper _item0panel = new anywheresoftware.b4a.objects.PanelWrapper();
_item0panel.Initialize(mostCurrent.activityBA,"");
// The first header starts 10dip below the top of the scroll content.
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_item0panel.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_titlebar_height);
_item0panel.setColor(_item_titlebar_bg_color);
anywheresoftware.b4a.objects.LabelWrapper _item0label = new anywheresoftware.b4a.objects.LabelWrapper();
_item0label.Initialize(mostCurrent.activityBA,"");
_item0panel.AddView((android.view.View)(_item0label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_titlebar_height);
_item0label.setText("App Setting");
_item0label.setTextSize((float) (_item_titlebar_text_size));
_item0label.setTextColor(_item_titlebar_text_color);
_item0label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_item0label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
anywheresoftware.b4a.objects.PanelWrapper _item1panel = new anywheresoftware.b4a.objects.PanelWrapper();
_item1panel.Initialize(mostCurrent.activityBA,"");
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_item1panel.getObject()),(int) (0),(int) (_item0panel.getTop()+_item0panel.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_bar_height);
_item1panel.setColor(_item_bar_bg_color);
anywheresoftware.b4a.objects.PanelWrapper _item1shadow = new anywheresoftware.b4a.objects.PanelWrapper();
_item1shadow.Initialize(mostCurrent.activityBA,"");
// Same top as row 1 but 1dip taller. Once sent to the back, only a 1dip strip of _item_bar_shadow
// shows under the row as a divider.
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_item1shadow.getObject()),(int) (0),(int) (_item0panel.getTop()+_item0panel.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_item_bar_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_item1shadow.setColor(_item_bar_shadow);
// Moves the shadow behind the row panel added just before it; without this it would cover the row.
_item1shadow.SendToBack();
anywheresoftware.b4a.objects.LabelWrapper _item1label = new anywheresoftware.b4a.objects.LabelWrapper();
_item1label.Initialize(mostCurrent.activityBA,"");
_item1panel.AddView((android.view.View)(_item1label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item1panel.getHeight());
_item1label.setText("Vibrate");
_item1label.setTextSize((float) (_item_bar_text_size));
_item1label.setTextColor(_item_bar_text_color);
_item1label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._chk_vibrate.Initialize(mostCurrent.activityBA,"chk_vibrate");
// Added as a square of row height minus 5dip, then moved by its actual size. Example: row 100px at
// density 2 gives a 90px square, top 50 - 45 = 5, left = row width - 90 - 10.
_item1panel.AddView((android.view.View)(mostCurrent._chk_vibrate.getObject()),(int) (_item1panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_item1panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_item1panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._chk_vibrate.setTop((int) (_item1panel.getHeight()/(double)2-mostCurrent._chk_vibrate.getHeight()/(double)2));
mostCurrent._chk_vibrate.setLeft((int) (_item1panel.getWidth()-mostCurrent._chk_vibrate.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// Invisible full-row panel that raises settingitem_click. It is added after the label and checkbox
// so it sits on top and takes taps for the whole row, and its tag tells the handler which action
// to run.
anywheresoftware.b4a.objects.PanelWrapper _item1btn = new anywheresoftware.b4a.objects.PanelWrapper();
_item1btn.Initialize(mostCurrent.activityBA,"settingitem");
_item1btn.setTag((Object)("vibrate_toggle"));
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_item1btn.getObject()),(int) (0),(int) (_item0panel.getTop()+_item0panel.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_bar_height);
// utap's _styleitem is applied to each tappable overlay; the promo overlays get it too.
mostCurrent._utap._styleitem(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_item1btn.getObject())));
anywheresoftware.b4a.objects.PanelWrapper _item2panel = new anywheresoftware.b4a.objects.PanelWrapper();
_item2panel.Initialize(mostCurrent.activityBA,"");
// Placed under row 1's shadow, not under the row itself, so the 1dip divider stays visible.
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_item2panel.getObject()),(int) (0),(int) (_item1shadow.getTop()+_item1shadow.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_titlebar_height);
_item2panel.setColor(_item_titlebar_bg_color);
anywheresoftware.b4a.objects.LabelWrapper _item2label = new anywheresoftware.b4a.objects.LabelWrapper();
_item2label.Initialize(mostCurrent.activityBA,"");
_item2panel.AddView((android.view.View)(_item2label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_titlebar_height);
_item2label.setText("Connection Configuration");
_item2label.setTextSize((float) (_item_titlebar_text_size));
_item2label.setTextColor(_item_titlebar_text_color);
_item2label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_item2label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
anywheresoftware.b4a.objects.PanelWrapper _item3panel = new anywheresoftware.b4a.objects.PanelWrapper();
_item3panel.Initialize(mostCurrent.activityBA,"");
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_item3panel.getObject()),(int) (0),(int) (_item2panel.getTop()+_item2panel.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_bar_height);
_item3panel.setColor(_item_bar_bg_color);
anywheresoftware.b4a.objects.PanelWrapper _item3shadow = new anywheresoftware.b4a.objects.PanelWrapper();
_item3shadow.Initialize(mostCurrent.activityBA,"");
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_item3shadow.getObject()),(int) (0),(int) (_item2panel.getTop()+_item2panel.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_item_bar_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_item3shadow.setColor(_item_bar_shadow);
_item3shadow.SendToBack();
anywheresoftware.b4a.objects.LabelWrapper _item3label = new anywheresoftware.b4a.objects.LabelWrapper();
_item3label.Initialize(mostCurrent.activityBA,"");
_item3panel.AddView((android.view.View)(_item3label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item3panel.getHeight());
_item3label.setText("Automatic connection");
_item3label.setTextSize((float) (_item_bar_text_size));
_item3label.setTextColor(_item_bar_text_color);
_item3label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._chk_autoconnect.Initialize(mostCurrent.activityBA,"chk_autoconnect");
_item3panel.AddView((android.view.View)(mostCurrent._chk_autoconnect.getObject()),(int) (_item3panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_item3panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_item3panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._chk_autoconnect.setTop((int) (_item3panel.getHeight()/(double)2-mostCurrent._chk_autoconnect.getHeight()/(double)2));
mostCurrent._chk_autoconnect.setLeft((int) (_item3panel.getWidth()-mostCurrent._chk_autoconnect.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
anywheresoftware.b4a.objects.PanelWrapper _item3btn = new anywheresoftware.b4a.objects.PanelWrapper();
_item3btn.Initialize(mostCurrent.activityBA,"settingitem");
_item3btn.setTag((Object)("autoconnect_toggle"));
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_item3btn.getObject()),(int) (0),(int) (_item2panel.getTop()+_item2panel.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_bar_height);
mostCurrent._utap._styleitem(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_item3btn.getObject())));
anywheresoftware.b4a.objects.PanelWrapper _item4panel = new anywheresoftware.b4a.objects.PanelWrapper();
_item4panel.Initialize(mostCurrent.activityBA,"");
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_item4panel.getObject()),(int) (0),(int) (_item3shadow.getTop()+_item3shadow.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_bar_height);
_item4panel.setColor(_item_bar_bg_color);
anywheresoftware.b4a.objects.PanelWrapper _item4shadow = new anywheresoftware.b4a.objects.PanelWrapper();
_item4shadow.Initialize(mostCurrent.activityBA,"");
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_item4shadow.getObject()),(int) (0),(int) (_item3shadow.getTop()+_item3shadow.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_item_bar_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_item4shadow.setColor(_item_bar_shadow);
_item4shadow.SendToBack();
anywheresoftware.b4a.objects.LabelWrapper _item4label = new anywheresoftware.b4a.objects.LabelWrapper();
_item4label.Initialize(mostCurrent.activityBA,"");
_item4panel.AddView((android.view.View)(_item4label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item4panel.getHeight());
_item4label.setText("Connection Modes");
_item4label.setTextSize((float) (_item_bar_text_size));
_item4label.setTextColor(_item_bar_text_color);
_item4label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
anywheresoftware.b4a.objects.ImageViewWrapper _item4imgnext = new anywheresoftware.b4a.objects.ImageViewWrapper();
_item4imgnext.Initialize(mostCurrent.activityBA,"imgExpand");
_item4imgnext.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._expandicon.getObject()));
_item4imgnext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Arrow icon sized as a square of row height minus 40dip, then centered vertically 25dip from the
// right edge. Example: row 100px at density 2 gives 20px, left = row width - 20 - 50.
_item4panel.AddView((android.view.View)(_item4imgnext.getObject()),(int) (_item4panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_item4panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (_item4panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
_item4imgnext.setTop((int) (_item4panel.getHeight()/(double)2-_item4imgnext.getHeight()/(double)2));
_item4imgnext.setLeft((int) (_item4panel.getWidth()-_item4imgnext.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))));
// This overlay goes into the field _pnl_item3, not a local, so auto-connect can disable the row
// later.
mostCurrent._pnl_item3.Initialize(mostCurrent.activityBA,"settingitem");
mostCurrent._pnl_item3.setTag((Object)("connection_modes"));
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(mostCurrent._pnl_item3.getObject()),(int) (0),(int) (_item3shadow.getTop()+_item3shadow.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_bar_height);
mostCurrent._utap._styleitem(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnl_item3.getObject())));
anywheresoftware.b4a.objects.PanelWrapper _item5panel = new anywheresoftware.b4a.objects.PanelWrapper();
_item5panel.Initialize(mostCurrent.activityBA,"");
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_item5panel.getObject()),(int) (0),(int) (_item4shadow.getTop()+_item4shadow.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_bar_height);
_item5panel.setColor(_item_bar_bg_color);
anywheresoftware.b4a.objects.PanelWrapper _item5shadow = new anywheresoftware.b4a.objects.PanelWrapper();
_item5shadow.Initialize(mostCurrent.activityBA,"");
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_item5shadow.getObject()),(int) (0),(int) (_item4shadow.getTop()+_item4shadow.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_item_bar_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_item5shadow.setColor(_item_bar_shadow);
_item5shadow.SendToBack();
anywheresoftware.b4a.objects.LabelWrapper _item5label = new anywheresoftware.b4a.objects.LabelWrapper();
_item5label.Initialize(mostCurrent.activityBA,"");
_item5panel.AddView((android.view.View)(_item5label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item5panel.getHeight());
_item5label.setText("Choose a TV Model...");
_item5label.setTextSize((float) (_item_bar_text_size));
_item5label.setTextColor(_item_bar_text_color);
_item5label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
anywheresoftware.b4a.objects.ImageViewWrapper _item5imgnext = new anywheresoftware.b4a.objects.ImageViewWrapper();
_item5imgnext.Initialize(mostCurrent.activityBA,"imgExpand");
_item5imgnext.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._expandicon.getObject()));
_item5imgnext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_item5panel.AddView((android.view.View)(_item5imgnext.getObject()),(int) (_item5panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_item5panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (_item5panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
_item5imgnext.setTop((int) (_item5panel.getHeight()/(double)2-_item5imgnext.getHeight()/(double)2));
_item5imgnext.setLeft((int) (_item5panel.getWidth()-_item5imgnext.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))));
mostCurrent._pnl_item4.Initialize(mostCurrent.activityBA,"settingitem");
mostCurrent._pnl_item4.setTag((Object)("tv_models"));
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(mostCurrent._pnl_item4.getObject()),(int) (0),(int) (_item4shadow.getTop()+_item4shadow.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_bar_height);
mostCurrent._utap._styleitem(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnl_item4.getObject())));
anywheresoftware.b4a.objects.PanelWrapper _item6panel = new anywheresoftware.b4a.objects.PanelWrapper();
_item6panel.Initialize(mostCurrent.activityBA,"");
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_item6panel.getObject()),(int) (0),(int) (_item5shadow.getTop()+_item5shadow.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_bar_height);
_item6panel.setColor(_item_bar_bg_color);
anywheresoftware.b4a.objects.PanelWrapper _item6shadow = new anywheresoftware.b4a.objects.PanelWrapper();
_item6shadow.Initialize(mostCurrent.activityBA,"");
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_item6shadow.getObject()),(int) (0),(int) (_item5shadow.getTop()+_item5shadow.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_item_bar_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_item6shadow.setColor(_item_bar_shadow);
_item6shadow.SendToBack();
anywheresoftware.b4a.objects.LabelWrapper _item6label = new anywheresoftware.b4a.objects.LabelWrapper();
_item6label.Initialize(mostCurrent.activityBA,"");
_item6panel.AddView((android.view.View)(_item6label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item6panel.getHeight());
_item6label.setText("Set IP Address...");
_item6label.setTextSize((float) (_item_bar_text_size));
_item6label.setTextColor(_item_bar_text_color);
_item6label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
anywheresoftware.b4a.objects.ImageViewWrapper _item6imgnext = new anywheresoftware.b4a.objects.ImageViewWrapper();
_item6imgnext.Initialize(mostCurrent.activityBA,"imgExpand");
_item6imgnext.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._expandicon.getObject()));
_item6imgnext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_item6panel.AddView((android.view.View)(_item6imgnext.getObject()),(int) (_item6panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_item6panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (_item6panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
_item6imgnext.setTop((int) (_item6panel.getHeight()/(double)2-_item6imgnext.getHeight()/(double)2));
_item6imgnext.setLeft((int) (_item6panel.getWidth()-_item6imgnext.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))));
mostCurrent._pnl_item5.Initialize(mostCurrent.activityBA,"settingitem");
mostCurrent._pnl_item5.setTag((Object)("setip"));
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(mostCurrent._pnl_item5.getObject()),(int) (0),(int) (_item5shadow.getTop()+_item5shadow.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_bar_height);
mostCurrent._utap._styleitem(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnl_item5.getObject())));
// The promo section is built only when main's _cross_pro is set. Without it, the scroll content
// keeps the height set at Initialize.
if (mostCurrent._main._cross_pro) { 
anywheresoftware.b4a.objects.PanelWrapper _pro_item0panel = new anywheresoftware.b4a.objects.PanelWrapper();
_pro_item0panel.Initialize(mostCurrent.activityBA,"");
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_pro_item0panel.getObject()),(int) (0),(int) (_item6shadow.getTop()+_item6shadow.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_titlebar_height);
_pro_item0panel.setColor(_item_titlebar_bg_color);
anywheresoftware.b4a.objects.LabelWrapper _pro_item0label = new anywheresoftware.b4a.objects.LabelWrapper();
_pro_item0label.Initialize(mostCurrent.activityBA,"");
_pro_item0panel.AddView((android.view.View)(_pro_item0label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_titlebar_height);
_pro_item0label.setText("Best Apps of 2015");
_pro_item0label.setTextSize((float) (_item_titlebar_text_size));
_pro_item0label.setTextColor(_item_titlebar_text_color);
_pro_item0label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_pro_item0label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
anywheresoftware.b4a.objects.ImageViewWrapper _pro_app1_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pro_app1_iv.Initialize(mostCurrent.activityBA,"");
// Created one row tall, then resized from its width and the bitmap's proportions.
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_pro_app1_iv.getObject()),(int) (0),(int) (_pro_item0panel.getTop()+_pro_item0panel.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_bar_height);
_pro_app1_iv.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._app1_pic.getObject()));
_pro_app1_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Height = view width × bitmap height / bitmap width, which keeps the picture's proportions.
// Example: a 720px-wide view and a 600×300 bitmap give 360px.
_pro_app1_iv.setHeight((int) (_pro_app1_iv.getWidth()*((double)mostCurrent._app1_pic.getHeight()/(double)mostCurrent._app1_pic.getWidth())));
anywheresoftware.b4a.objects.PanelWrapper _pro_app1_line = new anywheresoftware.b4a.objects.PanelWrapper();
_pro_app1_line.Initialize(mostCurrent.activityBA,"");
// Same divider trick as the rows: a panel 1dip taller than the image, sent behind it.
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_pro_app1_line.getObject()),(int) (0),(int) (_pro_app1_iv.getTop()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_pro_app1_iv.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_pro_app1_line.setColor(_item_bar_shadow);
_pro_app1_line.SendToBack();
anywheresoftware.b4a.objects.PanelWrapper _pro_app1_btn = new anywheresoftware.b4a.objects.PanelWrapper();
_pro_app1_btn.Initialize(mostCurrent.activityBA,"promo_app");
_pro_app1_btn.setTag((Object)("promo_app1"));
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_pro_app1_btn.getObject()),(int) (0),(int) (_pro_app1_iv.getTop()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_pro_app1_iv.getHeight());
mostCurrent._utap._styleitem(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pro_app1_btn.getObject())));
anywheresoftware.b4a.objects.ImageViewWrapper _pro_app2_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pro_app2_iv.Initialize(mostCurrent.activityBA,"");
// Each promo image starts 10dip below the bottom of the one before it.
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_pro_app2_iv.getObject()),(int) (0),(int) (_pro_app1_iv.getTop()+_pro_app1_iv.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_bar_height);
_pro_app2_iv.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._app1_pic.getObject()));
_pro_app2_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pro_app2_iv.setHeight((int) (_pro_app2_iv.getWidth()*((double)mostCurrent._app1_pic.getHeight()/(double)mostCurrent._app1_pic.getWidth())));
anywheresoftware.b4a.objects.PanelWrapper _pro_app2_line = new anywheresoftware.b4a.objects.PanelWrapper();
_pro_app2_line.Initialize(mostCurrent.activityBA,"");
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_pro_app2_line.getObject()),(int) (0),(int) (_pro_app2_iv.getTop()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_pro_app2_iv.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_pro_app2_line.setColor(_item_bar_shadow);
_pro_app2_line.SendToBack();
anywheresoftware.b4a.objects.PanelWrapper _pro_app2_btn = new anywheresoftware.b4a.objects.PanelWrapper();
_pro_app2_btn.Initialize(mostCurrent.activityBA,"promo_app");
_pro_app2_btn.setTag((Object)("promo_app2"));
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_pro_app2_btn.getObject()),(int) (0),(int) (_pro_app2_iv.getTop()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_pro_app2_iv.getHeight());
mostCurrent._utap._styleitem(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pro_app2_btn.getObject())));
anywheresoftware.b4a.objects.ImageViewWrapper _pro_app3_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pro_app3_iv.Initialize(mostCurrent.activityBA,"");
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_pro_app3_iv.getObject()),(int) (0),(int) (_pro_app2_iv.getTop()+_pro_app2_iv.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_item_bar_height);
_pro_app3_iv.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._app1_pic.getObject()));
_pro_app3_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pro_app3_iv.setHeight((int) (_pro_app3_iv.getWidth()*((double)mostCurrent._app1_pic.getHeight()/(double)mostCurrent._app1_pic.getWidth())));
anywheresoftware.b4a.objects.PanelWrapper _pro_app3_line = new anywheresoftware.b4a.objects.PanelWrapper();
_pro_app3_line.Initialize(mostCurrent.activityBA,"");
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_pro_app3_line.getObject()),(int) (0),(int) (_pro_app3_iv.getTop()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_pro_app3_iv.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_pro_app3_line.setColor(_item_bar_shadow);
_pro_app3_line.SendToBack();
anywheresoftware.b4a.objects.PanelWrapper _pro_app3_btn = new anywheresoftware.b4a.objects.PanelWrapper();
_pro_app3_btn.Initialize(mostCurrent.activityBA,"promo_app");
_pro_app3_btn.setTag((Object)("promo_app3"));
mostCurrent._contentscrollview.getPanel().AddView((android.view.View)(_pro_app3_btn.getObject()),(int) (0),(int) (_pro_app3_iv.getTop()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_pro_app3_iv.getHeight());
mostCurrent._utap._styleitem(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pro_app3_btn.getObject())));
// Extends the scroll content to the last promo image plus 50dip so the scroll view can reach it.
mostCurrent._contentscrollview.getPanel().setHeight((int) (_pro_app3_iv.getTop()+_pro_app3_iv.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
 };
// Default for the first run. Unless config.bin already exists, this value stays as shown.
mostCurrent._chk_vibrate.setChecked(anywheresoftware.b4a.keywords.Common.True);
// When a config file exists, both checkboxes follow its stored strings. Otherwise the default file
// is copied from assets and the defaults above stay for this run.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"config.bin")) { 
if ((_read_config("vibrate","config.bin")).equals("true")) { 
mostCurrent._chk_vibrate.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chk_vibrate.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// With auto-connect on, the three overlays are disabled, so the mode, model and IP rows ignore
// taps. _chk_autoconnect_checkedchange applies the same rule.
if ((_read_config("automode","config.bin")).equals("true")) { 
mostCurrent._chk_autoconnect.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_item3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_item4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_item5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._chk_autoconnect.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
try {
// A copy failure is recorded as the last exception and reported in a modal message box, and setup
// goes on without the file.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"config.bin",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"config.bin");
 } 
       catch (Exception e91) {
			processBA.setLastException(e91);
anywheresoftware.b4a.keywords.Common.Msgbox("Cannot initialize configuration file!","Error",mostCurrent.activityBA);
 };
 };
// tv.bin, the model list read by _show_tv_model, is copied from assets only when missing, with the
// same error handling as config.bin.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"tv.bin")==anywheresoftware.b4a.keywords.Common.False) { 
try {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tv.bin",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"tv.bin");
 } 
       catch (Exception e95) {
			processBA.setLastException(e95);
anywheresoftware.b4a.keywords.Common.Msgbox("Cannot initialize configuration file!","Error",mostCurrent.activityBA);
 };
 };
// The helper is given a list holding only ALL_UNITS, main's _mc_id and the production log level.
// It then registers its widget receiver and shows an interstitial.
anywheresoftware.b4a.objects.collections.List _units = new anywheresoftware.b4a.objects.collections.List();
_units.Initialize();
_units.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._mobilecorehelper.ALL_UNITS}));
mostCurrent._mobilecorehelper.init(mostCurrent.activityBA,mostCurrent._main._mc_id,mostCurrent._mobilecorehelper.LOG_PRODUCTION,"mc",(java.util.List)(_units.getObject()));
mostCurrent._mobilecorehelper.registerWidgetReceiver();
mostCurrent._mobilecorehelper.showInterstitial();
return "";
}
/**
 * Pause needs no work; settings are written as soon as they change.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every resume. On first creation it comes right after _activity_create, which has already
 * called showInterstitial.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._mobilecorehelper.showInterstitial();
mostCurrent._mobilecorehelper.showStickee();
return "";
}
/**
 * Stores "true" or "false" under automode and turns the three dependent overlays off or on,
 * matching the rule applied at creation.
 */
public static String  _chk_autoconnect_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
_write_config("automode","true","config.bin");
mostCurrent._pnl_item3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_item4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_item5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_write_config("automode","false","config.bin");
mostCurrent._pnl_item3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_item4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_item5.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Stores the checkbox state under vibrate as a string; _activity_create compares it with "true".
 */
public static String  _chk_vibrate_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
_write_config("vibrate","true","config.bin");
 }else {
_write_config("vibrate","false","config.bin");
 };
return "";
}
/**
 * Raised as "globals" before each activity_create. It replaces every per-instance wrapper with a
 * new one for the new activity, and resets sizes that depend on this instance's activityBA and
 * density.
 */
public static String  _globals() throws Exception{
mostCurrent._mobilecorehelper = new com.mobilecore.plugin.b4a.MobilecoreHelper();
mostCurrent._temppanel = new anywheresoftware.b4a.objects.PanelWrapper();
_isready = false;
_setting_screen_bg_color = 0;
_setting_titlebar_bg_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (46),(int) (2));
_setting_titlebar_text_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (211),(int) (5));
_setting_titlebar_text_size = (int) (16);
// The title bar is 50dip. Item headers are 5% and rows 10% of the activity height, so the rows
// grow on taller screens.
_setting_titlebar_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_item_titlebar_bg_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (46),(int) (2));
_item_titlebar_text_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (211),(int) (5));
_item_titlebar_text_size = (int) (12);
_item_titlebar_height = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
_item_bar_text_size = (int) (12);
_item_bar_text_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (195),(int) (192),(int) (187));
_item_bar_height = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA);
_item_bar_shadow = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (66),(int) (65),(int) (63));
mostCurrent._chk_vibrate = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chk_autoconnect = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._pnl_item3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_item4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_item5 = new anywheresoftware.b4a.objects.PanelWrapper();
_pro_item_bg_color = 0;
_pro_item_height = 0;
_pro_item_text_color = 0;
_pro_item_text_size = 0;
_package1 = "com.example.app";
_package2 = "com.example.app";
_package3 = "com.example.app";
_package4 = "com.example.app";
_package5 = "com.example.app";
mostCurrent._app1_pic = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._app1_pic = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"photoeditor.png");
mostCurrent._app2_pic = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._app2_pic = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"photoeditor.png");
mostCurrent._app3_pic = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._app3_pic = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"photoeditor.png");
mostCurrent._app4_pic = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._app4_pic = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"photoeditor.png");
mostCurrent._app5_pic = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._app5_pic = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"photoeditor.png");
_app1_desc = "HD Photo Editor";
_app2_desc = "HD Photo Editor";
_app3_desc = "HD Photo Editor";
_app4_desc = "HD Photo Editor";
_app5_desc = "HD Photo Editor";
mostCurrent._contentscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._expandicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._expandicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"expand.png");
return "";
}
/**
 * Colors kept for the whole process. The pressed color uses alpha 100 of 255, so it is partly
 * transparent.
 */
public static String  _process_globals() throws Exception{
_pressed_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (2),(int) (134),(int) (89));
_item_bar_bg_color = anywheresoftware.b4a.keywords.Common.Colors.Black;
return "";
}
/**
 * Sender is the tapped promo overlay; its tag picks the package to open. A tag other than the
 * three listed does nothing.
 */
public static String  _promo_app_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.PanelWrapper();
// Cast to ViewGroup because only promo panels raise this event.
_sender.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_sender.getTag()).equals((Object)("promo_app1"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("app1",anywheresoftware.b4a.keywords.Common.False);
_openapppage(_package1);
 }else if((_sender.getTag()).equals((Object)("promo_app2"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("app2",anywheresoftware.b4a.keywords.Common.False);
_openapppage(_package2);
 }else if((_sender.getTag()).equals((Object)("promo_app3"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("app3",anywheresoftware.b4a.keywords.Common.False);
_openapppage(_package3);
 };
return "";
}
/**
 * Builds a VIEW intent from the package name set as the id query parameter. Any exception from
 * StartActivity, such as no app handling the market scheme, is recorded and the web store page for
 * the same id is opened instead.
 */
public static String  _openapppage(String _packagename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.objects.IntentWrapper _i2 = null;
// Opens the store page through the market scheme, falling back to the web URL
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id="+_packagename);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("shit",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
_i2 = new anywheresoftware.b4a.objects.IntentWrapper();
_i2.Initialize("android.intent.action.VIEW","http://play.google.com/store/apps/details?id="+_packagename);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("shit",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i2.getObject()));
 };
return "";
}
/**
 * Reads and parses the whole file on every call, and the root must be a JSON object. Only the key
 * lookup is guarded, so a lookup failure or a missing file returns "". Bad JSON throws out to the
 * caller.
 */
public static String  _read_config(String _key,String _filename) throws Exception{
// The caller names the file, which is resolved in the default external directory.
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.Map _cf = null;
String _org_string = "";
String _value = "";
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_cf = new anywheresoftware.b4a.objects.collections.Map();
// When the file is missing, the text "{}" is parsed instead, giving an empty map.
_org_string = anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_filename) ? anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_filename) : "{}";
_p.Initialize(_org_string);
_cf = _p.NextObject();
try {
// Values are stored as strings by _write_config, so callers compare against strings such as
// "true", "wifi" or a model number.
_value = BA.ObjectToString(_cf.Get((Object)(_key)));
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
_value = "";
 };
return _value;
}
/**
 * Runs the action named by the tapped overlay's tag. Toggle rows flip their checkbox, and no
 * config write happens here: saving is done by the checkbox change handlers. The other rows open
 * dialogs seeded from config.bin.
 */
public static String  _settingitem_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.PanelWrapper();
_sender.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_sender.getTag()).equals((Object)("vibrate_toggle"))) { 
if (mostCurrent._chk_vibrate.getChecked()) { 
mostCurrent._chk_vibrate.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._chk_vibrate.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
 }else if((_sender.getTag()).equals((Object)("autoconnect_toggle"))) { 
// Flipping the checkbox is what also enables or disables the dependent overlays, through
// _chk_autoconnect_checkedchange.
if (mostCurrent._chk_autoconnect.getChecked()) { 
mostCurrent._chk_autoconnect.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._chk_autoconnect.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
 }else if((_sender.getTag()).equals((Object)("connection_modes"))) { 
// The stored mode picks the preselected index, 0 to 2. Any other value, an empty one included,
// opens no dialog.
if ((_read_config("selectedmode","config.bin")).equals("wifi")) { 
_show_connection_mode((int) (0));
 }else if((_read_config("selectedmode","config.bin")).equals("irblaster")) { 
_show_connection_mode((int) (1));
 }else if((_read_config("selectedmode","config.bin")).equals("irport")) { 
_show_connection_mode((int) (2));
 };
 }else if((_sender.getTag()).equals((Object)("tv_models"))) { 
// The model is stored 1-based and the list is 0-based. A stored "3" preselects index 2.
_show_tv_model((int) Double.parseDouble(_read_config("selectedtvmodel","config.bin"))-1,"tv.bin");
 }else if((_sender.getTag()).equals((Object)("setip"))) { 
// The dialog is prefilled with the stored address, and only an OK press saves what was typed.
anywheresoftware.b4a.agraham.dialogs.InputDialog _ip = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_ip.setInput(_read_config("ip_address","config.bin"));
if (_ip.Show("Enter the IP Address...","Set IP Address","Ok","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_write_config("ip_address",_ip.getInput(),"config.bin");
 };
 };
return "";
}
/**
 * Shows the three mode names with _selectedindex preselected. A negative result means the dialog
 * was dismissed and nothing is saved. Otherwise the chosen label is mapped back to its stored key.
 * Choosing "IR Port" gives index 2, then case 2, which writes "irport".
 */
public static String  _show_connection_mode(int _selectedindex) throws Exception{
anywheresoftware.b4a.objects.collections.List _modelist = null;
int _mode = 0;
_modelist = new anywheresoftware.b4a.objects.collections.List();
_modelist.Initialize();
_modelist.Add((Object)("WIFI"));
_modelist.Add((Object)("IR Blaster"));
_modelist.Add((Object)("IR Port"));
_mode = anywheresoftware.b4a.keywords.Common.InputList(_modelist,"Connection Modes",_selectedindex,mostCurrent.activityBA);
if ((_mode>=0)) { 
// Matches on the label text, not the index, so reordering _modelist does not change which key is
// stored.
switch (BA.switchObjectToInt(BA.ObjectToString(_modelist.Get(_mode)),"WIFI","IR Blaster","IR Port")) {
case 0: {
_write_config("selectedmode","wifi","config.bin");
 break; }
case 1: {
_write_config("selectedmode","irblaster","config.bin");
 break; }
case 2: {
_write_config("selectedmode","irport","config.bin");
 break; }
default: {
 break; }
}
;
 };
return "";
}
/**
 * Reads the model map from the named file in the default external directory, lists the entries
 * under keys "1" to the map size in numeric order, and stores the chosen position as a 1-based
 * string. With 3 entries, choosing the second one gives index 1 and stores "2". A dismissed dialog
 * saves nothing.
 */
public static String  _show_tv_model(int _selectedindex,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.List _model_list = null;
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.Map _cf = null;
String _org_string = "";
int _i = 0;
int _choice = 0;
_model_list = new anywheresoftware.b4a.objects.collections.List();
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_cf = new anywheresoftware.b4a.objects.collections.Map();
_org_string = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_filename);
_p.Initialize(_org_string);
_cf = _p.NextObject();
_model_list.Initialize();
{
// The loop runs _i from 1 to the map size inclusive, so an empty map adds nothing.
final int step22 = 1;
final int limit22 = (int) (_cf.getSize());
_i = (int) (1) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
// the models are stored under the keys "1", "2", ...
_model_list.Add(_cf.Get((Object)(BA.NumberToString(_i))));
 }
};
_choice = anywheresoftware.b4a.keywords.Common.InputList(_model_list,"Choose a TV Model",_selectedindex,mostCurrent.activityBA);
if ((_choice>=0)) { 
// Adding 1 turns the 0-based list index back into the 1-based form that _settingitem_click reads.
_write_config("selectedtvmodel",BA.NumberToString(_choice+1),"config.bin");
 };
return "";
}
/**
 * A read-modify-write of the whole map on every call: it loads the named file, or "{}" if it is
 * missing, puts the one key, and writes the result back as indented JSON. Writing
 * {"vibrate":"true"} with automode false gives both keys. Other keys are preserved, and a repeated
 * key keeps only its latest value.
 */
public static String  _write_config(String _key,String _value,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.Map _cf = null;
String _org_string = "";
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_cf = new anywheresoftware.b4a.objects.collections.Map();
_org_string = anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_filename) ? anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_filename) : "{}";
_p.Initialize(_org_string);
_cf = _p.NextObject();
try {
// A failed Put is recorded and the map is written back as it was read.
_cf.Put((Object)(_key),(Object)(_value));
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
 };
_json.Initialize(_cf);
// Saving works only when config.bin already exists. If the copy from assets failed in
// _activity_create, every save shows this long toast and the value is dropped.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"config.bin")) {
try {
// ToPrettyString(4) indents nested levels by 4 spaces. A write failure is recorded as the last
// exception, with no message to the user.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"config.bin",_json.ToPrettyString((int) (4)));
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Cannot write setting!",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}
