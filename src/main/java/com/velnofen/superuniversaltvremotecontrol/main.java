/*
 * Runs a remote-control screen. It turns Android lifecycle, key and menu callbacks into named
 * events raised through one process-wide BA, and the static underscore methods are the handlers
 * those events reach. Once the first layout pass gives a size, it sets up the ad helper and the
 * title label, adds two 19 x 37 grid panels, and creates numbered button panels. Each button is
 * put either at a fixed start point, where it can be dragged, or at the centre of a grid cell
 * named in a JSON asset. Releasing a dragged panel snaps it to the cell under it and writes the
 * panel-to-cell map to external storage. Button handlers start the system vibrator through
 * reflection, and timers stop it or blink an indicator image.
 */
package com.velnofen.superuniversaltvremotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;

import com.mobilecore.plugin.b4a.MobilecoreHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields live for the whole process and outlive any single activity instance. The
 * view-wrapper instance fields are assigned fresh by _globals each time a new instance reaches
 * afterFirstLayout.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static handlers below all reach
	 * views through it, so they expect an instance to be current.
	 */
	public static main mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured width. It stops afterFirstLayout
	 * from running twice for the same create.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed to
	 * that handler as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Set before the process-global initialisers run, so initializeProcessGlobals runs them at
     * most once per process, even if one of them throws.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process. Events, timers and sub lookups for this class
	 * all go through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weakly holds an instance that paused without finishing, so the next onCreate can finish it
     * and only one copy stays on screen.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches of subExists, left null until the first key event so the lookup happens only once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public static boolean _cross_pro = false;
public static boolean _interstitialshown = false;
/**
 * Account id handed to the ad helper's init; it is filled in by _process_globals.
 */
public static String _mc_id = "";
public static Timer _cancelvibratetimer = null;
public static Timer _timerled = null;
public static Timer _vibrate_timer = null;
public static int _vibrate_counter = 0;
public static int _savedleft = 0;
public static int _savedtop = 0;
public static int _savedwidth = 0;
public static int _savedheight = 0;
/**
 * Maps a panel tag such as "btn5" to a grid cell tag such as "14,27", or to "0" for no cell. The
 * whole map is written out on every save.
 */
public static Map _positionmap = null;
public static boolean _customlayout = false;
public static int _defaultwidth = 0;
public static int _defaultheight = 0;
/**
 * Appended to a button id to form the pressed-state image name. It is empty by default, so "5" +
 * "" + ".png" names the normal image itself.
 */
public static String _imgsuffix = "";
public static String _defaultpositionfile = "";
public static String _activepaneltag = "";
public static String _dragpaneltag = "";
public static int _mleft = 0;
public static int _mtop = 0;
public static int _mwidth = 0;
public static int _mheight = 0;
/**
 * Shared counter. It is the loop index in both button-creation methods, and _allbtn_down and
 * _timervibrate_tick use it as a tick count.
 */
public static int _loopindex = 0;
/**
 * Counts indicator image swaps; _timerled_tick stops the blink timer when this reaches 18.
 */
public static int _ledticks = 0;
public static String _ledimagename = "";
public static float _btnsize = 0.0F;
public static float _padding_top = 0.0F;
public static float _maincontrol_padding_lr = 0.0F;
public static float _padding_bottom_controls = 0.0F;
public static boolean _configloaded = false;
public static String _internaldir = "";
public static String _conffile = "";

    public Common __c = null;
public PanelWrapper _grid_sheet_bg = null;
public PanelWrapper _grid_sheet = null;
public CanvasWrapper.BitmapWrapper _indicatorbitmap = null;
public CanvasWrapper.BitmapWrapper _indicatorbitmap2 = null;
public ButtonWrapper _btnshutdown = null;
public ButtonWrapper _btn3d = null;
public ImageViewWrapper _imgtopbar = null;
public ButtonWrapper _btnapps = null;
public ButtonWrapper _btnhome = null;
public ButtonWrapper _btnindicator = null;
public ButtonWrapper _btnlove = null;
public ButtonWrapper _btnmute = null;
public ButtonWrapper _btnreturn = null;
public ButtonWrapper _btnvoldown = null;
public ButtonWrapper _ch = null;
public ButtonWrapper _ch_down = null;
public ButtonWrapper _ch_up = null;
public ButtonWrapper _vol = null;
public ButtonWrapper _vol_up = null;
public MobilecoreHelper _adhelper = null;
public PanelWrapper _overlaypanel = null;
public ButtonWrapper _btnscan = null;
public ImageViewWrapper _imgbottombar = null;
public ButtonWrapper _btntimer = null;
public LabelWrapper _lblname = null;
public utap _utap = null;
public setting _setting = null;
public signalcontroller _signalcontroller = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
        
            // The first create in the process builds the shared BA and records screen density for
            // layout scaling. Later creates instead finish a stale instance that paused without
            // finishing.
            if (isFirst) {
				processBA = new BA(this.getApplicationContext(), null, null, "com.velnofen.superuniversaltvremotecontrol", "com.velnofen.superuniversaltvremotecontrol.main");
				processBA.loadHtSubs(this.getClass());
				float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
				BALayout.setDeviceScale(deviceScale);
                
            }
            else if (previousOne != null) {
				Activity p = previousOne.get();
				if (p != null && p != this) {
                    BA.LogInfo("Killing previous instance (main).");
					p.finish();
				}
			}
        // full screen without title bar
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
            // Clears the published activity BA until afterFirstLayout builds the one for this
            // instance, so shared code cannot reach the previous instance's BA meanwhile.
            processBA.sharedProcessBA.activityBA = null;
		// The content view is set only after the window feature and flags above, because Android
		// rejects requestFeature once content has been added.
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size until Android measures it, and activity_create sizes views by
		// percentages of that size. So creation waits for WaitForLayout, which polls every 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. It gives up if the layout pass
	 * was already handled or if no instance is current, for example when the activity paused
	 * first.
	 */
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into explicit layout params so the root layout keeps that
			// pixel size once views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order matters here. It builds the activity BA and publishes it weakly, resets view ids,
	 * runs the process globals once and then the per-instance globals, and only then raises
	 * activity_create. Resume is raised directly at the end because onResume had no activity BA to
	 * post it with.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.velnofen.superuniversaltvremotecontrol", "com.velnofen.superuniversaltvremotecontrol.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL (on first create) and CREATE first, and the
        // activity wrapper is rebuilt for that runtime.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.velnofen.superuniversaltvremotecontrol.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have led to a pause, such as by starting another activity. In that
		// case resume is skipped here, and the later onResume posts it instead.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Looked up by reflection and only on Honeycomb or later, so menu items added during
        // create are shown on builds that have that call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items during create; onCreateOptionsMenu turns them into real menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Returns false when no items were added, so no menu appears. Each entry raises "<event
	 * name>_click" in lower case; an item with event "Mnu1" raises "mnu1_click".
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
			            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}   
   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler sub exists, so the focus change costs nothing otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * runDirectly treats a null or true result from activity_keypress as handled. A false result
     * for BACK finishes the activity. With _activity_keypress below, the first BACK in the process
     * shows an interstitial and is consumed, and a later BACK finishes.
     */
    private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
            runDirectly(kc);
		}
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                    handled = true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                handled = true;
            }
            return handled;
        }
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, BACK is posted to the handler and consumed at once, so any
            // finish happens after onKeyDown returns. Other keys are raised inline.
            if (keyCode == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }                                  
		}
		// Reached when no keypress handler exists or the handler returned false for a key other
		// than BACK.
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
            // A null or true result consumes the key-up; false passes it to the default handling.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means the pause came before afterFirstLayout, so no create event was
        // raised and there is nothing to pause.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // userClosed is isFinishing. Clearing mostCurrent afterwards makes pending WaitForLayout
        // and ResumeMessage runs return without doing anything.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A non-finishing pause is remembered so a later onCreate can finish this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised inline. ResumeMessage checks again when it runs
        	// that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         // Hands results to the process BA, which routes them to whatever started the activity.
         processBA.onActivityResult(requestCode, resultCode, data);
	}
    /**
     * Holds the activity weakly so a queued message does not keep a replaced instance in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }

private static void initializeGlobals() {
    // Raises the "globals" event by name; _globals below is its handler and resets the
    // per-instance fields.
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
/**
 * True when main, setting or signalcontroller has a current instance.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (setting.mostCurrent != null);
vis = vis | (signalcontroller.mostCurrent != null);
return vis;}
/**
 * Loads the "control" layout, starts the ad helper with all units, styles the title label and sets
 * the 300 ms vibrate timer. It then builds both grids, places buttons 1 to 28 and may show the
 * rating prompt. Buttons added later sit above earlier views, so the full-screen button 28 is
 * added first in each branch.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("control",mostCurrent.activityBA);
List _units = new List();
_units.Initialize();
_units.AddAll(Common.ArrayToList(new String[]{MobilecoreHelper.ALL_UNITS}));
mostCurrent._adhelper.init(mostCurrent.activityBA,_mc_id,MobilecoreHelper.LOG_PRODUCTION,"",_units.getObject());
mostCurrent._adhelper.registerWidgetReceiver();
mostCurrent._adhelper.showInterstitial();
mostCurrent._lblname.setText("Universal TV\nRemote Control");
mostCurrent._lblname.setTextColor(Colors.LightGray);
mostCurrent._lblname.setTextSize((float)(16));
mostCurrent._lblname.setWidth(Common.PerXToCurrent((float)(100),mostCurrent.activityBA));
mostCurrent._lblname.setHeight(Common.DipToCurrent((int)(50)));
mostCurrent._lblname.setGravity(Gravity.CENTER_HORIZONTAL);
mostCurrent._lblname.setTop(Common.DipToCurrent((int)(20)));
mostCurrent._lblname.setLeft((int)(0));
_vibrate_timer.Initialize(processBA,"vibrate_timer",300L);
mostCurrent._grid_sheet_bg.Initialize(mostCurrent.activityBA,"grid_sheet_bg");
mostCurrent._grid_sheet_bg.setColor(Colors.Transparent);
mostCurrent._activity.AddView(mostCurrent._grid_sheet_bg.getObject(),(int)(0),(int)(0),Common.PerXToCurrent((float)(100),mostCurrent.activityBA),Common.PerYToCurrent((float)(100),mostCurrent.activityBA));
// visible background grid of 19 x 37 cells with highlighted guide lines
{
int _space = Common.DipToCurrent(5);
// Reserves 20 gaps across 19 columns and 38 gaps down 37 rows. For a 1080 x 1920 screen at density
// 3, gap is 15, cell width (1080 - 300) / 19 = 41 and height (1920 - 570) / 37 = 36.
int _btnwidth = (int) ((double) (Common.PerXToCurrent((float)(100),mostCurrent.activityBA) - _space * 20) / 19);
int _btnheight = (int) ((double) (Common.PerYToCurrent((float)(100),mostCurrent.activityBA) - _space * 38) / 37);
// Splits the leftover evenly. With the numbers above, left margin = (1080 - 779 - 270) / 2 = 15
// and top margin = (1920 - 1332 - 540) / 2 = 24.
int _leftmargin = (int) ((Common.PerXToCurrent((float)(100),mostCurrent.activityBA) - _btnwidth * 19 - _space * 18) / 2.0);
int _topmargin = (int) ((Common.PerYToCurrent((float)(100),mostCurrent.activityBA) - _btnheight * 37 - _space * 36) / 2.0);
for (int _c = 0; _c <= 18; _c++) {
 for (int _r = 0; _r <= 36; _r++) {
PanelWrapper _grbtn = new PanelWrapper();
_grbtn.Initialize(mostCurrent.activityBA,"button");
// Column 9 and row 18 are the centre lines. The integer indexes compare exactly against the double
// results, so 18 / 2.0 matches only column 9.
if (_c != 18 / 2.0 && _r != 36 / 2.0) { 
_grbtn.setColor(Colors.ARGB(20,136,136,136));
 }else {
_grbtn.setColor(Colors.ARGB(50,255,140,4));
 };
// Marks column 4 (18 / 6 + 1) and row 9 (36 / 4). The next test marks column 14 (9 + 1 + 4) and
// row 27. All other cells stay faint grey.
if (_c == 18 / 6.0 + 1.0 || _r == 36 / 4.0) { 
_grbtn.setColor(Colors.ARGB(50,255,140,4));
 };
if (_c == 18 / 2.0 + 1.0 + (18 / 6.0 + 1.0) || _r == 36 / 2.0 + 36 / 4.0) { 
_grbtn.setColor(Colors.ARGB(50,255,140,4));
 };
// Cells are tagged "column,row", such as "4,9". Both sheets use the same tags, and every later
// lookup searches _grid_sheet for them.
_grbtn.setTag("" + BA.NumberToString(_c) + "," + BA.NumberToString(_r));
mostCurrent._grid_sheet_bg.AddView(_grbtn.getObject(),(_btnwidth + _space) * _c + _leftmargin,(_btnheight + _space) * _r + _topmargin,_btnwidth,_btnheight);
 }
}
}
// Same geometry as the background sheet, but its cells are uncoloured. Placement and drag code
// read cell bounds here and colour these cells while dragging.
mostCurrent._grid_sheet.Initialize(mostCurrent.activityBA,"grid_sheet");
mostCurrent._grid_sheet.setColor(Colors.Transparent);
mostCurrent._activity.AddView(mostCurrent._grid_sheet.getObject(),(int)(0),(int)(0),Common.PerXToCurrent((float)(100),mostCurrent.activityBA),Common.PerYToCurrent((float)(100),mostCurrent.activityBA));
// transparent grid with the same cells, used to position the buttons
{
int _space = Common.DipToCurrent(5);
int _btnwidth = (int) ((double) (Common.PerXToCurrent((float)(100),mostCurrent.activityBA) - _space * 20) / 19);
int _btnheight = (int) ((double) (Common.PerYToCurrent((float)(100),mostCurrent.activityBA) - _space * 38) / 37);
int _leftmargin = (int) ((Common.PerXToCurrent((float)(100),mostCurrent.activityBA) - _btnwidth * 19 - _space * 18) / 2.0);
int _topmargin = (int) ((Common.PerYToCurrent((float)(100),mostCurrent.activityBA) - _btnheight * 37 - _space * 36) / 2.0);
for (int _c = 0; _c <= 18; _c++) {
 for (int _r = 0; _r <= 36; _r++) {
PanelWrapper _grbtn = new PanelWrapper();
_grbtn.Initialize(mostCurrent.activityBA,"button");
_grbtn.setTag("" + BA.NumberToString(_c) + "," + BA.NumberToString(_r));
mostCurrent._grid_sheet.AddView(_grbtn.getObject(),(_btnwidth + _space) * _c + _leftmargin,(_btnheight + _space) * _r + _topmargin,_btnwidth,_btnheight);
 }
}
}
// _globals sets _customlayout to false, so the positioned branch runs unless it is changed. The
// custom branch stacks the draggable buttons 1 to 27 at fixed start points with the grid above
// button 28. Buttons 26 and 27 are 1.5 times the default size, and button 20 is 10 dip wider.
if (_customlayout) { 
_createbuttonrange(28,28,Common.PerXToCurrent((float)(100),mostCurrent.activityBA),Common.PerYToCurrent((float)(100),mostCurrent.activityBA),0,0,false,false);
mostCurrent._grid_sheet.BringToFront();
_createbuttonrange(1,15,_defaultwidth,_defaultheight,Common.DipToCurrent(30),Common.DipToCurrent(60),true,true);
_createbuttonrange(16,19,Common.DipToCurrent(30),Common.DipToCurrent(30),Common.DipToCurrent(30),Common.DipToCurrent(120),true,true);
_createbuttonrange(21,23,_defaultwidth,_defaultheight,Common.DipToCurrent(30),Common.DipToCurrent(120),true,true);
_createbuttonrange(24,25,_defaultwidth,_defaultheight,Common.DipToCurrent(30),Common.DipToCurrent(120),true,true);
_createbuttonrange(26,27,(int) (_defaultwidth * 1.5),(int) (_defaultheight * 1.5),Common.DipToCurrent(30),Common.DipToCurrent(120),true,true);
_createbuttonrange(20,20,_defaultwidth + Common.DipToCurrent(10),_defaultheight,Common.DipToCurrent(30),Common.DipToCurrent(120),true,true);
 }else {
// Uses the same ids and sizes as the custom branch, but the cell for each button comes from the
// JSON asset named by _defaultpositionfile.
_createpositionedbuttons(28,28,Common.PerXToCurrent((float)(100),mostCurrent.activityBA),Common.PerYToCurrent((float)(100),mostCurrent.activityBA),_defaultpositionfile);
_createpositionedbuttons(1,15,_defaultwidth,_defaultheight,_defaultpositionfile);
_createpositionedbuttons(16,19,Common.DipToCurrent(30),Common.DipToCurrent(30),_defaultpositionfile);
_createpositionedbuttons(21,23,_defaultwidth,_defaultheight,_defaultpositionfile);
_createpositionedbuttons(24,25,_defaultwidth,_defaultheight,_defaultpositionfile);
_createpositionedbuttons(26,27,(int) (_defaultwidth * 1.5),(int) (_defaultheight * 1.5),_defaultpositionfile);
_createpositionedbuttons(20,20,_defaultwidth + Common.DipToCurrent(10),_defaultheight,_defaultpositionfile);
 };
// ask for a rating until the config file exists
if (!File.Exists(_internaldir,_conffile)) { 
// Empty cancel and negative texts leave only the "Rate now!" button. Any other answer returns
// before the config file is written, so the prompt comes back on the next create.
int _choice = Common.Msgbox2("Rate me 5 stars so we could improve this app for you in the future?","Super TV Remote Control Pro","Rate now!","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_choice != DialogResponse.POSITIVE) { 
if (_choice == DialogResponse.NEGATIVE) return "false";
return "true";
 };
try {
// Only the file's existence is checked above, so the content written does not matter. A write
// failure is logged, and the store link is still opened.
File.WriteString(_internaldir,_conffile,BA.ObjectToString(Common.Null));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
 };
utap._openapplink(mostCurrent.activityBA,utap._getapplink(mostCurrent.activityBA));
 };
return "";
}
/**
 * Only BACK is handled. The first BACK in the process shows an interstitial and returns true to
 * consume it. After that it returns false, and HandleKeyDelayed then finishes the activity. MENU
 * and other keys return false and get default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
if (_keycode != KeyCodes.KEYCODE_MENU) { 
if (_keycode == KeyCodes.KEYCODE_BACK) { 
// Falls back to internal storage for _internaldir when external storage is not writable.
if (!File.getExternalWritable()) { 
_internaldir = File.getDirInternal();
 };
if (!_interstitialshown) { 
mostCurrent._adhelper.showInterstitial();
_interstitialshown = true;
_handled = true;
 };
 };
 };
return _handled;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Shows the ad helper's sticky unit each time the activity resumes.
mostCurrent._adhelper.showStickee();
return "";
}
/**
 * Creates panels tagged "btn<id>" for ids _first through _last inclusive; nothing is created when
 * _first > _last. All of them share one start point and size, but the image step may change each
 * height. Draggable panels raise panel_TouchDown/Move/Up, and each tag is stored as "0" in
 * _positionmap, rewriting the file every time.
 */
public static String  _createbuttonrange(int _first,int _last,int _width,int _height,int _left,int _top,boolean _istagged,boolean _isdraggable) throws Exception{
if (_istagged) { 
_loopindex = _first;
while (_loopindex <= _last) {
PanelWrapper _btn_panel = new PanelWrapper();
_btn_panel.Initialize(mostCurrent.activityBA,"btn");
_btn_panel.setTag("btn" + BA.NumberToString(_loopindex));
mostCurrent._activity.AddView(_btn_panel.getObject(),_left,_top,_width,_height);
ConcreteViewWrapper _objbtn = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _btn_panel.getObject());
_applybuttonimages(_objbtn,_loopindex,_imgsuffix,_width,_height);
if (_isdraggable) { 
new draggableview()._initialize(mostCurrent.activityBA,mostCurrent._activity,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _btn_panel.getObject()),"panel_TouchDown","panel_TouchMove","panel_TouchUp");
 };
_savedefaultposition(BA.ObjectToString(_btn_panel.getTag()),"0",_defaultpositionfile);
_loopindex = _loopindex + 1;
 }
return "";
 };
_loopindex = _first;
while (_loopindex <= _last) {
PanelWrapper _btn_panel = new PanelWrapper();
_btn_panel.Initialize(mostCurrent.activityBA,"btn");
_btn_panel.setTag("btn" + BA.NumberToString(_loopindex));
mostCurrent._activity.AddView(_btn_panel.getObject(),_left,_top,_width,_height);
ConcreteViewWrapper _objbtn = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _btn_panel.getObject());
_applybuttonimages(_objbtn,_loopindex,_imgsuffix,_width,_height);
if (_isdraggable) { 
new draggableview()._initialize(mostCurrent.activityBA,mostCurrent._activity,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _btn_panel.getObject()),"panel_TouchDown","panel_TouchMove","panel_TouchUp");
 };
_savedefaultposition(BA.ObjectToString(_btn_panel.getTag()),"0",_defaultpositionfile);
_loopindex = _loopindex + 1;
 }
return "";
}
/**
 * For each id it reads and parses the asset JSON again, takes the top-level object and looks up
 * the panel's tag. A value of "0" puts the panel at the top-left corner. Any other value is a cell
 * tag, and the panel is centred on that cell.
 */
public static String  _createpositionedbuttons(int _first,int _last,int _width,int _height,String _positionfile) throws Exception{
_loopindex = _first;
while (_loopindex <= _last) {
PanelWrapper _btn_panel = new PanelWrapper();
_btn_panel.Initialize(mostCurrent.activityBA,"btn");
_btn_panel.setTag("btn" + BA.NumberToString(_loopindex));
String _jsonfile = File.ReadString(File.getDirAssets(),_positionfile);
JSONParser _jsonparser = new JSONParser();
_jsonparser.Initialize(_jsonfile);
// grid cell tag stored for this button, "0" means no position
String _tagname = BA.ObjectToString(_jsonparser.NextObject().Get(_btn_panel.getTag()));
if (_tagname.equals("0")) { 
mostCurrent._activity.AddView(_btn_panel.getObject(),(int)(0),(int)(0),_width,_height);
ConcreteViewWrapper _objbtn = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _btn_panel.getObject());
_applybuttonimages(_objbtn,_loopindex,_imgsuffix,_width,_height);
 }else {
int _cellleft = 0;
int _celltop = 0;
int _cellwidth = 0;
int _cellheight = 0;
ConcreteViewWrapper _gridbtn = new ConcreteViewWrapper();
// Linear search of all views in _grid_sheet; the last cell with a matching tag wins. With no match
// the bounds stay 0, and the button is centred on point (0, 0).
BA.IterableList _views = mostCurrent._grid_sheet.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
_gridbtn.setObject((View) _views.Get(_index));
if (_gridbtn.getTag().equals(_tagname)) { 
_cellleft = _gridbtn.getLeft();
_celltop = _gridbtn.getTop();
_cellwidth = _gridbtn.getWidth();
_cellheight = _gridbtn.getHeight();
 };
 }
// Centres the requested size on the cell. For a cell at (56, 24) of 41 x 36 and a 70 x 70 button:
// left = 56 + 20.5 - 35 = 41 and top = 24 + 18 - 35 = 7.
mostCurrent._activity.AddView(_btn_panel.getObject(),(int)(_cellleft + _cellwidth / 2.0 - _width / 2.0),(int)(_celltop + _cellheight / 2.0 - _height / 2.0),_width,_height);
ConcreteViewWrapper _btnview = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _btn_panel.getObject());
_applybuttonimages(_btnview,_loopindex,_imgsuffix,_width,_height);
// Centres again using the real size, because _applybuttonimages reset the height to the image's
// aspect ratio. If the height became 35, top = 24 + 18 - 17.5 = 24.
_btn_panel.SetLayout((int)(_cellleft + _cellwidth / 2.0 - _btn_panel.getWidth() / 2.0),(int)(_celltop + _cellheight / 2.0 - _btn_panel.getHeight() / 2.0),_btn_panel.getWidth(),_btn_panel.getHeight());
 };
_loopindex = _loopindex + 1;
 }
return "";
}
/**
 * Uses "<id>.png" as the normal image. The pressed image is "<id><suffix>.png" when that asset
 * exists; otherwise the normal image serves for both states. Pressed is added before enabled
 * because a StateListDrawable uses the first state that matches, so a pressed, enabled button
 * shows the pressed image.
 */
public static String  _applybuttonimages(ConcreteViewWrapper _obj,int _btnid,String _suffix,int _width,int _height) throws Exception{
CanvasWrapper.BitmapWrapper _btn_normal;
if (File.Exists(File.getDirAssets(),BA.NumberToString(_btnid) + _suffix + ".png")) { 
_btn_normal = Common.LoadBitmap(File.getDirAssets(),BA.NumberToString(_btnid) + ".png");
CanvasWrapper.BitmapWrapper _btn_secondary = Common.LoadBitmap(File.getDirAssets(),BA.NumberToString(_btnid) + _suffix + ".png");
StateListDrawable _sld = new StateListDrawable();
_sld.Initialize();
BitmapDrawable _pressed_drawable = new BitmapDrawable();
_pressed_drawable.Initialize(_btn_secondary.getObject());
_sld.AddState(android.R.attr.state_pressed,_pressed_drawable.getObject());
BitmapDrawable _normal_drawable = new BitmapDrawable();
_normal_drawable.Initialize(_btn_normal.getObject());
_sld.AddState(android.R.attr.state_enabled,_normal_drawable.getObject());
_obj.setBackground(_sld.getObject());
 }else {
_btn_normal = Common.LoadBitmap(File.getDirAssets(),BA.NumberToString(_btnid) + ".png");
StateListDrawable _sld = new StateListDrawable();
_sld.Initialize();
BitmapDrawable _pressed_drawable = new BitmapDrawable();
_pressed_drawable.Initialize(_btn_normal.getObject());
_sld.AddState(android.R.attr.state_pressed,_pressed_drawable.getObject());
BitmapDrawable _normal_drawable = new BitmapDrawable();
_normal_drawable.Initialize(_btn_normal.getObject());
_sld.AddState(android.R.attr.state_enabled,_normal_drawable.getObject());
_obj.setBackground(_sld.getObject());
 };
_obj.setWidth(_width);
_obj.setHeight(_height);
// keep the aspect ratio of the normal image
_obj.setHeight((int) (_obj.getWidth()*((double) _btn_normal.getHeight()/_btn_normal.getWidth())));
return "";
}
/**
 * An empty tag refreshes offers, and "btnapps" shows an interstitial; both also show the sticky
 * unit. Any click starts the blink timer if it is idle. At 200 ms a tick, the timer's 18 swaps
 * last 3.6 s.
 */
public static String  _allbtn_click() throws Exception{
ButtonWrapper _btn_clicked = new ButtonWrapper();
_btn_clicked.setObject((Button) Common.Sender(mostCurrent.activityBA));
if (_btn_clicked.getTag().equals("")) { 
mostCurrent._adhelper.refreshOffers();
mostCurrent._adhelper.showStickee();
 }else if(_btn_clicked.getTag().equals("btnapps")) { 
mostCurrent._adhelper.showInterstitial();
mostCurrent._adhelper.showStickee();
 };
if (!_timerled.getEnabled()) { 
_timerled.setEnabled(true);
 };
return "";
}
/**
 * Stops any running vibration before starting a looping 200/400 pattern. It then resets the shared
 * tick counter and enables the 300 ms cancel timer.
 */
public static String  _allbtn_down() throws Exception{
_cancelvibration();
_vibratepattern((long) (200),(long) (400));
_loopindex = 0;
_cancelvibratetimer.setEnabled(true);
return "";
}
public static String  _allbtn_up() throws Exception{
return "";
}
/**
 * The sender is the panel, so its tag identifies the button. btn28, the full-screen panel, does
 * nothing; btn21 opens the setting activity. Every other button starts a 100/500 pattern and the
 * vibrate timer that stops it, and btn2 also shows the sticky unit.
 */
public static String  _btn_click() throws Exception{
PanelWrapper _btn_panel = new PanelWrapper();
_btn_panel.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
if (_btn_panel.getTag().equals("btn28")) { 
 }else if(_btn_panel.getTag().equals("btn21")) { 
Common.StartActivity(mostCurrent.activityBA,setting.getObject());
 }else if(_btn_panel.getTag().equals("btn2")) { 
_vibratepattern((long) (100),(long) (500));
_vibrate_timer.setEnabled(true);
mostCurrent._adhelper.showStickee();
 }else {
_vibratepattern((long) (100),(long) (500));
_vibrate_timer.setEnabled(true);
 };
return "";
}
public static String  _cancelvibration() throws Exception{
// Gets the vibrator through Context.getSystemService("vibrator") by reflection and calls cancel on
// it.
Reflection _vibrator = new Reflection();
_vibrator.Target = _vibrator.GetContext(processBA);
_vibrator.Target = _vibrator.RunMethod2("getSystemService","vibrator","java.lang.String");
_vibrator.RunMethod("cancel");
return "";
}
/**
 * In design mode the view is first made a square of the given size. It loads "<text>.png" for the
 * normal state and "<text>2.png" for the pressed state, pressed first so it wins.
 */
public static String  _setstatebackground(String _text,ConcreteViewWrapper _obj,boolean _isdesignmode,float _size) throws Exception{
if (_isdesignmode) { 
_obj.setWidth((int) (_size));
_obj.setHeight((int) (_size));
 };
CanvasWrapper.BitmapWrapper _normal = Common.LoadBitmap(File.getDirAssets(),_text + ".png");
CanvasWrapper.BitmapWrapper _second = Common.LoadBitmap(File.getDirAssets(),_text + "2.png");
StateListDrawable _sld = new StateListDrawable();
_sld.Initialize();
BitmapDrawable _pressed_drawable = new BitmapDrawable();
_pressed_drawable.Initialize(_second.getObject());
_sld.AddState(android.R.attr.state_pressed,_pressed_drawable.getObject());
BitmapDrawable _normal_drawable = new BitmapDrawable();
_normal_drawable.Initialize(_normal.getObject());
_sld.AddState(android.R.attr.state_enabled,_normal_drawable.getObject());
_obj.setBackground(_sld.getObject());
return "";
}
/**
 * Android reads the first value of the pattern as the delay before vibrating and the second as how
 * long to vibrate. So (100, 500) waits 100 ms and then vibrates 500 ms, looping. "[J" is the JVM
 * type name for long[].
 */
public static String  _vibratepattern(long _vibr_on,long _vibr_off) throws Exception{
Reflection _vibrator = new Reflection();
_vibrator.Target = _vibrator.GetContext(processBA);
_vibrator.Target = _vibrator.RunMethod2("getSystemService","vibrator","java.lang.String");
// repeat index 0: vibrates until cancelled by a timer
_vibrator.RunMethod4("vibrate",new Object[]{new long[]{_vibr_on,_vibr_off},0},new String[]{"[J","java.lang.int"});
return "";
}
/**
 * Runs the process-global initialisers of main, utap, setting and signalcontroller in that order.
 * Any checked exception is wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        main._process_globals();
utap._process_globals();
setting._process_globals();
signalcontroller._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Runs once per new instance. It sets 70 dip default buttons, the position file name and the
 * internal dir with the conf file name. It loads both indicator images from assets and creates
 * fresh wrappers, which LoadLayout or later Initialize calls fill in.
 */
public static String  _globals() throws Exception{
_customlayout = false;
_defaultwidth = Common.DipToCurrent((int)(70));
_defaultheight = Common.DipToCurrent((int)(70));
_imgsuffix = "";
_defaultpositionfile = "defaultposition.txt";
mostCurrent._grid_sheet_bg = new PanelWrapper();
mostCurrent._grid_sheet = new PanelWrapper();
_activepaneltag = "";
_dragpaneltag = "";
_mleft = 0;
_mtop = 0;
_mwidth = 0;
_mheight = 0;
_loopindex = 0;
_ledticks = 0;
_ledimagename = "";
mostCurrent._indicatorbitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._indicatorbitmap2 = new CanvasWrapper.BitmapWrapper();
mostCurrent._indicatorbitmap = Common.LoadBitmap(File.getDirAssets(),"btnindicator.png");
mostCurrent._indicatorbitmap2 = Common.LoadBitmap(File.getDirAssets(),"btnindicator2.png");
_btnsize = 0f;
_btnsize = (float) (Common.DipToCurrent((int)(65)));
_padding_top = 0f;
_padding_top = (float) (Common.DipToCurrent((int)(30)));
_maincontrol_padding_lr = 0f;
_maincontrol_padding_lr = (float) (Common.DipToCurrent((int)(60)));
_padding_bottom_controls = 0f;
_padding_bottom_controls = (float) (Common.DipToCurrent((int)(18)));
mostCurrent._btnshutdown = new ButtonWrapper();
mostCurrent._btn3d = new ButtonWrapper();
mostCurrent._imgtopbar = new ImageViewWrapper();
mostCurrent._btnapps = new ButtonWrapper();
mostCurrent._btnhome = new ButtonWrapper();
mostCurrent._btnindicator = new ButtonWrapper();
mostCurrent._btnlove = new ButtonWrapper();
mostCurrent._btnmute = new ButtonWrapper();
mostCurrent._btnreturn = new ButtonWrapper();
mostCurrent._btnvoldown = new ButtonWrapper();
mostCurrent._ch = new ButtonWrapper();
mostCurrent._ch_down = new ButtonWrapper();
mostCurrent._ch_up = new ButtonWrapper();
mostCurrent._vol = new ButtonWrapper();
mostCurrent._vol_up = new ButtonWrapper();
mostCurrent._adhelper = new MobilecoreHelper();
mostCurrent._overlaypanel = new PanelWrapper();
_configloaded = false;
_internaldir = File.getDirInternal();
_conffile = "conf.txt";
mostCurrent._btnscan = new ButtonWrapper();
mostCurrent._imgbottombar = new ImageViewWrapper();
mostCurrent._btntimer = new ButtonWrapper();
mostCurrent._lblname = new LabelWrapper();
return "";
}
/**
 * Logs the tag of the panel passed in, then the tag of the panel behind the draggableview that
 * raised the event.
 */
public static String  _panel_touchdown(draggableview _argpanel) throws Exception{
PanelWrapper _panel = new PanelWrapper();
_panel.setObject((ViewGroup) _argpanel._targetview.getObject());
Common.Log("down argPanel = " + BA.ObjectToString(_panel.getTag()));
draggableview _senderview = (draggableview) Common.Sender(mostCurrent.activityBA);
PanelWrapper _senderpanel = new PanelWrapper();
_senderpanel.setObject((ViewGroup) _senderview._targetview.getObject());
Common.Log("down senderPanel = " + BA.ObjectToString(_senderpanel.getTag()));
return "";
}
public static String  _panel_touchmove(draggableview _argpanel) throws Exception{
// Raises the background sheet and then the transparent sheet above it, so the highlighted cell is
// visible over other views during the drag.
mostCurrent._grid_sheet_bg.BringToFront();
mostCurrent._grid_sheet.BringToFront();
PanelWrapper _panel = new PanelWrapper();
_panel.setObject((ViewGroup) _argpanel._targetview.getObject());
Common.Log("panel_TouchMove(" + BA.ObjectToString(_panel.getTag()) + ")");
// Logs position as a percentage of the activity. A left of 540 on a 1080-wide activity logs 50.
Common.LogColor("Left:" + BA.NumberToString((double) (_panel.getLeft() * 100) / mostCurrent._activity.getWidth()),Colors.Red);
Common.LogColor("Top:" + BA.NumberToString((double) (_panel.getTop() * 100) / mostCurrent._activity.getHeight()),Colors.Green);
// highlight the grid cell under the dragged panel
ConcreteViewWrapper _gridbtn = new ConcreteViewWrapper();
BA.IterableList _views = mostCurrent._grid_sheet.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
_gridbtn.setObject((View) _views.Get(_index));
// Only panel children count. A cell turns yellow when the panel's top-left corner lies strictly
// inside it. A corner on a cell edge or in a gap between cells highlights no cell.
if (_gridbtn.getObjectOrNull() instanceof ViewGroup) { 
if (_panel.getLeft() > _gridbtn.getLeft()
        && _panel.getLeft() < _gridbtn.getLeft() + _gridbtn.getWidth()
        && _panel.getTop() > _gridbtn.getTop()
        && _panel.getTop() < _gridbtn.getTop() + _gridbtn.getHeight()) { 
_gridbtn.setColor(Colors.Yellow);
 }else {
_gridbtn.setColor(Colors.Transparent);
 };
 };
 }
return "";
}
public static String  _panel_touchup(draggableview _argpanel) throws Exception{
// Puts both grid sheets back beneath the buttons once the drag ends.
mostCurrent._grid_sheet_bg.SendToBack();
mostCurrent._grid_sheet.SendToBack();
PanelWrapper _panel = new PanelWrapper();
_panel.setObject((ViewGroup) _argpanel._targetview.getObject());
Common.Log("panel_TouchUp(" + BA.ObjectToString(_panel.getTag()) + ")");
_activepaneltag = "";
ConcreteViewWrapper _gridbtn = new ConcreteViewWrapper();
BA.IterableList _views = mostCurrent._grid_sheet.GetAllViewsRecursive();
int _count = _views.getSize();
for (int _index = 0; _index < _count; _index++) {
_gridbtn.setObject((View) _views.Get(_index));
// Uses the same strict top-left-corner test as the move handler and skips untagged views. Each hit
// shows a toast, records both tags and saves the panel-to-cell entry, and the last hit wins.
if (_gridbtn.getObjectOrNull() instanceof ViewGroup && !_gridbtn.getTag().equals("")
        && _panel.getLeft() > _gridbtn.getLeft()
        && _panel.getLeft() < _gridbtn.getLeft() + _gridbtn.getWidth()
        && _panel.getTop() > _gridbtn.getTop()
        && _panel.getTop() < _gridbtn.getTop() + _gridbtn.getHeight()) { 
Common.ToastMessageShow("Active Panel is: " + BA.ObjectToString(_gridbtn.getTag()) + "|Drag Panel: " + BA.ObjectToString(_panel.getTag()),false);
_activepaneltag = BA.ObjectToString(_gridbtn.getTag());
_dragpaneltag = BA.ObjectToString(_panel.getTag());
_saveposition(_dragpaneltag,_activepaneltag,_defaultpositionfile);
 };
 }
// snap the panel to the centre of the active grid cell; dropped outside every cell, it stays
if (_activepaneltag.equals("")) return "";
// Looks up the bounds of the chosen cell in _grid_sheet and keeps them in _mleft through _mheight.
ConcreteViewWrapper _cell = new ConcreteViewWrapper();
BA.IterableList _cells = mostCurrent._grid_sheet.GetAllViewsRecursive();
int _cellcount = _cells.getSize();
for (int _index = 0; _index < _cellcount; _index++) {
_cell.setObject((View) _cells.Get(_index));
if (_cell.getTag().equals(_activepaneltag)) { 
_mleft = _cell.getLeft();
_mtop = _cell.getTop();
_mwidth = _cell.getWidth();
_mheight = _cell.getHeight();
 };
 }
// Centres the panel on the cell. A 70 x 70 panel on a cell at (56, 24) of 41 x 36 goes to (41, 7).
// The cell bounds are also kept in the _saved fields.
_panel.setLeft((int) (_mleft + _mwidth / 2.0 - _panel.getWidth() / 2.0));
_panel.setTop((int) (_mtop + _mheight / 2.0 - _panel.getHeight() / 2.0));
_savedleft = _mleft;
_savedtop = _mtop;
_savedwidth = _mwidth;
_savedheight = _mheight;
return "";
}
/**
 * Runs once per process. The ad id and the two timer event names come from BA.__b calls. The
 * cancel timer ticks every 300 ms and the blink timer every 200 ms. The vibrate timer is only
 * constructed here; _activity_create initialises it. The position map starts empty.
 */
public static String  _process_globals() throws Exception{
_cross_pro = false;
_interstitialshown = false;
_interstitialshown = false;
_mc_id = "";
_mc_id = BA.__b(new byte[]{}, 616013);
_cancelvibratetimer = new Timer();
_cancelvibratetimer.Initialize(processBA,BA.__b(new byte[]{}, 271883),300L);
_timerled = new Timer();
_timerled.Initialize(processBA,BA.__b(new byte[]{}, 465174),200L);
_vibrate_timer = new Timer();
_vibrate_counter = 0;
_savedleft = 0;
_savedtop = 0;
_savedwidth = 0;
_savedheight = 0;
_positionmap = new Map();
_positionmap.Initialize();
return "";
}
public static String  _timerled_tick() throws Exception{
// Swaps between the two indicator images, using _ledimagename to track which one is shown. It
// starts empty, so the first tick shows the first image. After 18 swaps the counter resets and the
// timer stops, leaving the second image shown.
if (_ledimagename.equals("btnindicator.png")) { 
mostCurrent._btnindicator.SetBackgroundImage(mostCurrent._indicatorbitmap2.getObject());
_ledimagename = "btnindicator2.png";
 }else {
mostCurrent._btnindicator.SetBackgroundImage(mostCurrent._indicatorbitmap.getObject());
_ledimagename = "btnindicator.png";
 };
_ledticks = _ledticks+1;
if (_ledticks==18) { 
_ledticks = 0;
_timerled.setEnabled(false);
 };
return "";
}
public static String  _timervibrate_tick() throws Exception{
// The second tick cancels vibration, resets the shared counter and disables the cancel timer.
_loopindex = _loopindex+1;
if ((_loopindex==2)) { 
_cancelvibration();
_loopindex = 0;
_cancelvibratetimer.setEnabled(false);
 };
return "";
}
public static String  _vibrate_timer_tick() throws Exception{
// Stops on the first tick. With the 300 ms interval and a 100 ms initial delay, a button press
// vibrates for about 200 ms.
_vibrate_counter = _vibrate_counter+1;
if (_vibrate_counter==1) { 
_cancelvibration();
_vibrate_counter = 0;
_vibrate_timer.setEnabled(false);
 };
return "";
}
/**
 * Stores "0" for the tag and ignores _vid. It then writes the whole map as JSON with four-space
 * indents to the external root dir, giving for example {"btn1": "0"}. A failed write shows a
 * toast, but the entry stays in the map.
 */
public static String  _savedefaultposition(String _vname,String _vid,String _fdest) throws Exception{
_positionmap.Put(_vname,"0");
JSONParser.JSONGenerator _g = new JSONParser.JSONGenerator();
_g.Initialize(_positionmap);
try {
File.WriteString(File.getDirRootExternal(),_fdest,_g.ToPrettyString((int)(4)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow("Cannot write default position setting!",false);
 };
return "";
}
public static String  _saveposition(String _vname,String _vid,String _fdest) throws Exception{
// Reads the current file first. A failed read is not caught here and goes to the caller.
String _s = File.ReadString(File.getDirRootExternal(),_fdest);
// Sets the panel's cell, such as "btn5" to "14,27", and rewrites the whole map. The file then
// holds only the entries put into _positionmap during this process.
_positionmap.Put(_vname,_vid);
JSONParser.JSONGenerator _g = new JSONParser.JSONGenerator();
_g.Initialize(_positionmap);
try {
File.WriteString(File.getDirRootExternal(),_fdest,_g.ToPrettyString((int)(4)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow("Cannot write default position setting!",false);
 };
return "";
}
}
