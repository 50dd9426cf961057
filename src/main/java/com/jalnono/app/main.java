/*
 * Runs the app's sign-in and account screen on top of the B4A runtime. Android lifecycle callbacks
 * are forwarded into a process-wide BA dispatcher, which raises named events such as
 * activity_create, activity_resume and button clicks that land in the matching underscore-prefixed
 * static subs. Startup waits for the first layout pass, then runs process globals and globals,
 * then raises activity_create. That sub loads the splash layout, starts the version check and then
 * loads the login layout. Sign-in is two HTTP posts to one API endpoint, sendcode and then
 * checkotp; the second fills the account combo box and fetches the selected account's
 * transactions. Asynchronous steps are ResumableSub state machines that return at each WaitFor and
 * are re-entered with the awaited result, and they share state through static fields and the view
 * wrappers of mostCurrent.
 */
package com.jalnono.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set; every static sub reaches its views through it, so those subs assume it is
	 * non-null.
	 */
	public static main mostCurrent;
	/**
	 * Guards WaitForLayout so the create sequence runs once per onCreate; onCreate resets it to
	 * false and WaitForLayout sets it to true just before calling afterFirstLayout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process, and is passed to
	 * that sub as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run every module's _process_globals only once per process,
     * even though it is called on each activity create.
     */
    private static boolean processGlobalsRun;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	/**
	 * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
	 * it is still alive, and onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but neither marks the process paused nor
	 * clears mostCurrent.
	 */
	public static boolean dontPause;
    /**
     * ORs the mostCurrent field of this class and of the three other activity modules, so the
     * result is true while any of them holds an instance between its create or resume and its
     * pause.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (chargeaccount.mostCurrent != null);
vis = vis | (transfer.mostCurrent != null);
vis = vis | (transferout.mostCurrent != null);
return vis;}

/**
 * Cached answers to subExists for the key handlers; they stay null until the first key event, so
 * each lookup is done once per instance.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
/**
 * Base address for every API request; each request appends the API path to it.
 */
public static String _url = "";
/**
 * Phone number entered at sign-in; sendcode and checkotp store it, and it is URL-encoded into
 * checkotp and GetBill requests.
 */
public static String _userid = "";
/**
 * Code typed on the second sign-in page; it is sent with checkotp and again with every GetBill
 * request.
 */
public static String _userotp = "";
/**
 * Sum of all account balances from the last successful checkotp response; tab 5 shows it again
 * after the main panel is rebuilt.
 */
public static float _user_remaining;
/**
 * Text of the combo item selected when the first transfer menu entry is tapped, handed over to the
 * transfer screen through this static field.
 */
public static String _active_account = "";
/**
 * Tick count, in milliseconds, at which the sign-in code was sent; _timer1_tick counts two minutes
 * down from it.
 */
public static long _targettime;
/**
 * Re-entry guard for _amount_textchanged, because that sub sets the field's text itself and so
 * fires the same event again.
 */
public static boolean _istextchanging;
public static B4XViewWrapper.XUI _xui;
public Common __c = null;
/**
 * The instance fields from here down are replaced with fresh wrappers by _globals every time an
 * activity instance is created, so no wrapper carries over from a previous instance.
 */
public cl_appupdate _apkupdt = null;
public wobblemenu _wobblemenu1 = null;
public EditTextWrapper _code = null;
public ButtonWrapper _login_btn = null;
public Timer _timer1 = null;
public EditTextWrapper _user = null;
public LabelWrapper _resendsms = null;
public EditTextWrapper _amount = null;
public LabelWrapper _persiannumber = null;
public ButtonWrapper _input_btn = null;
public LabelWrapper _login_msg = null;
public LabelWrapper _remaining = null;
public LabelWrapper _acc_number = null;
public LabelWrapper _acc_name = null;
public WebViewWrapper _webview1 = null;
public ScrollViewWrapper _scrollview = null;
public LabelWrapper _versionlbl = null;
public LabelWrapper _amountlbl = null;
public PanelWrapper _panel1 = null;
public PanelWrapper _main_panel = null;
public Phone _device = null;
public Phone _phone = null;
public PanelWrapper _charge_panel = null;
public PanelWrapper _transfertypepanel = null;
public LabelWrapper _total_amount = null;
public b4xcombobox _account_list = null;
public ButtonWrapper _buttongetbill = null;
public dateutils _dateutils = null;
/**
 * These module references stay null in this class; it reaches those modules only through their
 * static members.
 */
public starter _starter = null;
public chargeaccount _chargeaccount = null;
public transfer _transfer = null;
public transferout _transferout = null;
public newinst2 _newinst2 = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds the shared BA, loads its table of subs and
		// records the display density used for dip conversions.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.jalnono.app", "com.jalnono.app.main");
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
        // The process counts as paused until afterFirstLayout has raised create and resume for
        // this instance.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature must run before setContentView; calling it after the layout is set
        	// throws, which is why it comes first.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Drops the link to the old instance's BA; afterFirstLayout installs the new one once the
		// layout has a size.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout run for this instance is not skipped by the flag left
		// set by an earlier instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to startFromActivity and is posted here after 5 ms only when that call
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
        
	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then copies the measured width
	 * and height into its layout params and runs afterFirstLayout once. It stops early if the work
	 * is already done or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds this instance's BA and links it weakly into the shared process BA, resets the view id
	 * counter and wraps the activity. It then runs process globals and globals, raises
	 * activity_create, and finally unpauses and raises activity_resume. The globals must come
	 * first because activity_create uses the fields of mostCurrent that _globals fills.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was running; in that
        // case this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.jalnono.app", "com.jalnono.app.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode extra SHELL and CREATE events are raised and the activity wrapper is
        // reinitialized before the usual sequence.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.jalnono.app.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity, and onPause may then have cleared
		// mostCurrent; resume is raised only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt by reflection, so items added through
        // addMenuItem during create are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu descriptors, creating the list on first use; onCreateOptionsMenu turns them
	 * into Android menu items.
	 */
	@Override
	public void addMenuItem(B4AMenuItem despriptor) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(despriptor);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick sub exists, then lets
	 * a hook take over. Otherwise it adds one Android item per collected descriptor, with an
	 * optional icon and bar placement. It returns false when no descriptor was added, so no menu
	 * is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
 return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the BA culture so that it matches the sub names; a
			// click raises the name plus "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home button is handled here; the other items were given their own click listeners
    // when the menu was built.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists, so activities without one pay
       // no dispatch cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises the item's event from the UI thread with the item title as the sender and always
	 * reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class used as this module's identity, which StartActivity and httpjob
     * initialization receive as the target of events.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * A hook may consume the key first. If an activity_keypress sub exists, on API 18 and above
	 * the back key is posted to run later and consumed at once, and other keys are handled
	 * synchronously. Keys that are not consumed fall through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
        int kc;
		public void run() {
            runDirectly(kc);
		}
        /**
         * Reads the sub's Boolean result: null or true consumes the key; false on the back key
         * finishes the activity; false on any other key lets the caller fall back to the default
         * handling.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				if (res == null || res == true) {
                    return true;
				}
                else if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish();
                    return true;
				}
            return false;
        }
		
	}
    /**
     * Same order as onKeyDown: the hook first, then the activity_keyup sub, where a null or true
     * result consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent is stored so that later reads of the starting intent, as in
		// _activity_resume, see it rather than the intent the activity was created with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Ignored before create has finished, while _activity is still null, and for an instance that
     * is no longer current. Otherwise it dismisses message boxes, raises activity_pause with
     * isFinishing as the user-closed flag and, unless dontPause is set, marks the process paused
     * and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During the first create activityBA is still null and afterFirstLayout raises resume
        // itself, so only later resumes post a ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a pending message does not keep a destroyed instance alive.
     * When it runs, it proceeds only if that instance is still current, then unpauses the process
     * and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The BA handles the result first; the hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and replaces the view wrappers on
		// mostCurrent.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult event per permission, in order, with the name and
    // whether its grant result equals 0, the granted value. For example, two permissions where the
    // first is granted and the second denied give (first, true) and then (second, false).
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}
/**
 * Runs the process-global initializers of every module in a fixed order, only once per process; a
 * checked exception from any of them is rethrown as a RuntimeException and stops the rest.
 */
public static void initializeProcessGlobals() {
                if (processGlobalsRun == false) {
                    processGlobalsRun = true;
                    try {
                        dateutils._process_globals();
main._process_globals();
starter._process_globals();
chargeaccount._process_globals();
transfer._process_globals();
transferout._process_globals();
newinst2._process_globals();
httputils2service._process_globals();
xuiviewsutils._process_globals();
		
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
	}
/**
 * Resets the static state to its defaults: a new XUI, an empty user id, OTP and active account, a
 * zero balance and the API base address.
 */
public static String _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_istextchanging = false;
_url = "https://eb.app-vendor.example/";
_userid = "";
_userotp = "";
_user_remaining = 0f;
_active_account = "";
return "";
}
/**
 * Changing the selected account fetches the transaction list again for the newly chosen account.
 */
public static String  _account_list_selectedindexchanged(int _index) throws Exception{
_buttongetbill_click();
return "";
}
/**
 * Loads the splash layout, shows the version name and configures the updater with the package name
 * and two remote addresses. _compareversion returns at its first WaitFor, so the login layout is
 * loaded while the version check is still running.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Splash.bal",mostCurrent.activityBA);
mostCurrent._versionlbl.setText(BA.ObjectToCharSequence("Version :"+Common.Application.getVersionName()));
Phone.getSdkVersion();
mostCurrent._apkupdt._initialize(mostCurrent.activityBA,main.getObject(),"update");
mostCurrent._apkupdt._setverbose(true);
mostCurrent._apkupdt._setpackagename("com.jalnono.app");
mostCurrent._apkupdt._setnewvertxt("https://www.app-vendor.example/download/AppUpdate.inf");
mostCurrent._apkupdt._setnewverapk("https://www.app-vendor.example/download/Tadbir.apk");
_compareversion();
mostCurrent._activity.LoadLayout("login_page.bal",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
IntentWrapper _in = null;
String _s = "";
_in = new IntentWrapper();
_in = mostCurrent._activity.GetStartingIntent();
if (_in!= null && _in.GetData()!= null) { 
_s = _in.GetData();
if (_s.indexOf("//")>=0) { 
if (_s.substring((int) (0),_s.indexOf("://")).equals("derakhshanapp")) { 
Common.LogImpl("1393223","Returned from payment: "+_s+_in.ExtrasToString(),0);
 };
 };
 };
return "";
}
/**
 * Setting the text inside this sub fires the event again, and the flag makes that nested call
 * return at once. Commas are removed, the text is parsed as a double and truncated to a long, then
 * written back with grouping. The cursor is moved to the end and the amount in words goes to the
 * label. For example, typing "12345" shows "12,345" and the words for 12345.
 */
public static String  _amount_textchanged(String _old,String _new) throws Exception{
String _cleanamount = "";
long _numval = 0L;
String _formattedamount = "";
if (_istextchanging) { 
if (true) return "";};
_istextchanging = true;
if (_new.length()>0) { 
_cleanamount = _new.replace(",","");
try { 
_numval = (long) (Double.parseDouble(_cleanamount));
_formattedamount = Common.NumberFormat(_numval,(int) (0),(int) (0));
mostCurrent._amount.setText(BA.ObjectToCharSequence(_formattedamount));
mostCurrent._amount.setSelectionStart(mostCurrent._amount.getText().length());
mostCurrent._persiannumber.setText(BA.ObjectToCharSequence(_numbertoword(_numval)+" \u0631\u064a\u0627\u0644 "));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._amount.setText(BA.ObjectToCharSequence(_cleanamount));
mostCurrent._persiannumber.setText(BA.ObjectToCharSequence(""));
 };
 }else {
mostCurrent._persiannumber.setText(BA.ObjectToCharSequence(""));
 };
_istextchanging = false;
return "";
}
/**
 * Starts the bill state machine; it returns to the caller at the first WaitFor. The parent is null
 * because every sub it calls is static.
 */
public static void  _buttongetbill_click() throws Exception{
ResumableSub_ButtonGetBill_Click rsub = new ResumableSub_ButtonGetBill_Click(null);
rsub.resume(processBA, null);
}
/**
 * Checks that an account is selected and extracts the id found between the brackets of the combo
 * text. It posts GetBill with the user id and OTP, then rebuilds the scroll view with one row per
 * transaction. catchState 36 covers parsing and drawing, so an exception there ends in a message
 * box instead of being thrown.
 */
public static class ResumableSub_ButtonGetBill_Click extends BA.ResumableSub {
public ResumableSub_ButtonGetBill_Click(main parent) {
this.parent = parent;
}
main parent;
BA.IterableList group48;
int index48;
int groupLen48;
String _selecteditem = "";
int _startindex = 0;
int _endindex = 0;
String _acc_id = "";
httpjob _j1 = null;
String _recordset = "";
int _linecount = 0;
ColorDrawable _linebak = null;
ColorDrawable _iconback = null;
TypefaceWrapper _iran = null;
JSONParser _parser = null;
Map _root = null;
int _status = 0;
List _transactions = null;
Map _record = null;
PanelWrapper _linepanel = null;
LabelWrapper _transaction_icon = null;
LabelWrapper _transaction_text = null;
ManamPersianDate _dt = null;
String _g_date = "";
LabelWrapper _transaction_date = null;
LabelWrapper _transaction_amount = null;
LabelWrapper _emptylabel = null;
String _message = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// A selected index of -1 means no item is chosen, so a message box is shown and the state machine
// ends.
if (main.mostCurrent._account_list._cmbbox.getSelectedIndex()==-1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u06cc\u06a9 \u062d\u0633\u0627\u0628 \u0627\u0632 \u0644\u06cc\u0633\u062a \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),main.processBA);
return;

case 4:
this.state = 5;
// the account id is written between "[" and "]" in the combo item
_selecteditem = main.mostCurrent._account_list._cmbbox.GetItem(main.mostCurrent._account_list._cmbbox.getSelectedIndex());
_startindex = _selecteditem.indexOf("[")+1;
_endindex = _selecteditem.indexOf("]");
if (true) break;

case 5:
this.state = 8;
if (_startindex==-1 || _endindex==-1) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0641\u0631\u0645\u062a \u0622\u06cc\u062a\u0645 \u062d\u0633\u0627\u0628"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),main.processBA);
return;

case 8:
this.state = 9;
// For the item "[42]Name\n 1,000" the start index is 1 and the end index 3, so the account id is
// "42".
_acc_id = _selecteditem.substring(_startindex,_endindex);
if (true) break;

case 9:
this.state = 12;
// Only a numeric id reaches the request body; that id is appended without URL encoding, unlike the
// user id and OTP.
if (Common.Not(Common.IsNumber(_acc_id))) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0633\u062a\u062e\u0631\u0627\u062c \u0634\u0645\u0627\u0631\u0647 \u062d\u0633\u0627\u0628: "+_acc_id),BA.ObjectToCharSequence("\u062e\u0637\u0627"),main.processBA);
return;

case 12:
this.state = 13;
_j1 = new httpjob();
_j1._initialize(main.processBA,"",main.getObject());
_j1._poststring(main._url+"/Api/index.php","act=GetBill&to="+URLEncoder.encode(main._userid,"UTF-8")+"&otp="+URLEncoder.encode(main._userotp,"UTF-8")+"&acc_id="+_acc_id);
_j1._getrequest().SetContentType("application/x-www-form-urlencoded");
// Returns here. When the jobdone event for _j1 fires, the state machine is re-entered at state 38
// with the finished job in result[0].
Common.WaitFor("jobdone", main.processBA, this, _j1);
this.state = 38;
return;
case 38:
this.state = 13;
_j1 = (httpjob) result[0];
_recordset = "";
if (true) break;

case 13:
this.state = 18;
if (_j1._success) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_recordset = _j1._getstring();
Common.LogImpl("1655389","\u067e\u0627\u0633\u062e \u0633\u0631\u0648\u0631: "+_recordset,(int) (0));
if (true) break;

case 17:
this.state = 18;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631: "+_j1._errormessage),BA.ObjectToCharSequence("\u062e\u0637\u0627"),main.processBA);
// On failure the job is released and the state machine ends without touching the list that is
// already shown.
_j1._release();
return;

case 18:
this.state = 19;
_j1._release();
// The list panel is set to 98% of the activity width and emptied before the new rows are drawn.
main.mostCurrent._scrollview.getPanel().setWidth(Common.PerXToCurrent((float) (98),main.mostCurrent.activityBA));
main.mostCurrent._scrollview.getPanel().RemoveAllViews();
_linecount = (int) (0);
_linebak = new ColorDrawable();
_iconback = new ColorDrawable();
_linebak.Initialize2(Common.Colors.White,Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (1)),Common.Colors.White);
_iconback.Initialize2(275119990,Common.DipToCurrent((int) (45)),Common.DipToCurrent((int) (1)),Common.Colors.White);
_iran = new TypefaceWrapper();
_iran.setObject(Common.Typeface.LoadFromAssets("IRANYekanXFaNum-Regular.ttf"));
if (true) break;

case 19:
this.state = 37;
// From here the catch target is state 36, so a bad JSON body or a missing field jumps to the error
// message box.
this.catchState = 36;
this.state = 21;
if (true) break;

case 21:
this.state = 22;
this.catchState = 36;
_parser = new JSONParser();
_parser.Initialize(_recordset);
_root = new Map();
_root = _parser.NextObject();
_status = (int) (BA.ObjectToNumber(_root.Get((Object)("status"))));
if (true) break;

case 22:
this.state = 34;
// Only status 1 counts as success for this request; any other value shows the server's message.
if (_status==1) { 
this.state = 24;
}else {
this.state = 33;
}if (true) break;

case 24:
this.state = 25;
_transactions = new List();
_transactions = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_root.Get((Object)("transactions"))));
_linecount = 0;
if (true) break;

case 25:
this.state = 28;
_record = new Map();
// group48 and index48 emulate a For Each loop across re-entries: state 39 tests the index, state
// 27 draws one row and state 40 increments the index.
group48 = _transactions;
index48 = 0;
groupLen48 = group48.getSize();
this.state = 39;
if (true) break;

case 39:
this.state = 28;
if (index48 < groupLen48) {
this.state = 27;
_record = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(group48.Get(index48)));}
if (true) break;

case 40:
this.state = 39;
index48++;
if (true) break;

case 27:
this.state = 40;
_linepanel = new PanelWrapper();
_linepanel.Initialize(main.mostCurrent.activityBA,"linepanel");
_linepanel.setBackground(_linebak.getObject());
// Row n is placed at n×60dip + (n+1)×15dip, so rows 0, 1 and 2 start at 15, 90 and 165 dip. Each
// row is 60dip tall with 15dip gaps, starts 5dip from the left and is 10dip narrower than the
// panel.
main.mostCurrent._scrollview.getPanel().AddView(_linepanel.getObject(),Common.DipToCurrent((int) (5)),(int) (_linecount*Common.DipToCurrent((int) (60))+(_linecount+1)*Common.DipToCurrent((int) (15))),(int) (main.mostCurrent._scrollview.getPanel().getWidth()-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (60)));
_transaction_icon = new LabelWrapper();
_transaction_icon.Initialize(main.mostCurrent.activityBA,"tr_icon");
_transaction_icon.setTypeface(Common.Typeface.getFONTAWESOME());
_transaction_icon.setBackground(_iconback.getObject());
_transaction_icon.setText(BA.ObjectToCharSequence(_gettransactionicon(BA.ObjectToString(_record.Get((Object)("tx_type"))))));
_transaction_icon.setGravity(Common.Bit.Or(Common.Gravity.CENTER_HORIZONTAL,Common.Gravity.CENTER_VERTICAL));
_transaction_icon.setTextColor(_gettransactioncolor(BA.ObjectToString(_record.Get((Object)("tx_type")))));
_transaction_icon.setTextSize((float) (22));
// The icon is a square at the right end of the row: its left edge is the row width minus the row
// height, and its side is the row height minus 10dip.
_linepanel.AddView(_transaction_icon.getObject(),(int) (_linepanel.getWidth()-_linepanel.getHeight()),Common.DipToCurrent((int) (5)),(int) (_linepanel.getHeight()-Common.DipToCurrent((int) (10))),(int) (_linepanel.getHeight()-Common.DipToCurrent((int) (10))));
_transaction_text = new LabelWrapper();
_transaction_text.Initialize(main.mostCurrent.activityBA,"tr_icon");
_transaction_text.setTypeface((android.graphics.Typeface)(_iran.getObject()));
_transaction_text.setText(BA.ObjectToCharSequence(_record.Get((Object)("tx_type_display"))));
_transaction_text.setGravity(Common.Bit.Or(Common.Gravity.CENTER_HORIZONTAL,Common.Gravity.CENTER_VERTICAL));
_transaction_text.setTextColor(Common.Colors.Black);
// The type text takes the upper half of the row's left part; the date below uses the same x and
// width in the lower half.
_linepanel.AddView(_transaction_text.getObject(),(int) (_linepanel.getWidth()/(double)2-_linepanel.getHeight()-Common.DipToCurrent((int) (5))),Common.DipToCurrent((int) (5)),(int) (_linepanel.getWidth()/(double)2),(int) ((_linepanel.getHeight()-Common.DipToCurrent((int) (10)))/(double)2));
_dt = new ManamPersianDate();
_g_date = BA.ObjectToString(_record.Get((Object)("created_at")));
_transaction_date = new LabelWrapper();
_transaction_date.Initialize(main.mostCurrent.activityBA,"tr_icon");
_transaction_date.setTypeface((android.graphics.Typeface)(_iran.getObject()));
// created_at is "yyyy-MM-dd HH:mm..."; date shown in the Persian calendar
_transaction_date.setText(BA.ObjectToCharSequence(_dt.GregorianToPersian((int) (Double.parseDouble(_g_date.substring((int) (0),(int) (4)))),(int) (Double.parseDouble(_g_date.substring((int) (5),(int) (7)))),(int) (Double.parseDouble(_g_date.substring((int) (8),(int) (10)))))+" "+_g_date.substring((int) (11),(int) (16))));
_transaction_date.setGravity(Common.Bit.Or(Common.Gravity.CENTER_HORIZONTAL,Common.Gravity.CENTER_VERTICAL));
_transaction_date.setTextColor(Common.Colors.LightGray);
_linepanel.AddView(_transaction_date.getObject(),(int) (_linepanel.getWidth()/(double)2-_linepanel.getHeight()-Common.DipToCurrent((int) (5))),(int) (_linepanel.getHeight()/(double)2+Common.DipToCurrent((int) (5))),(int) (_linepanel.getWidth()/(double)2),(int) ((_linepanel.getHeight()-Common.DipToCurrent((int) (10)))/(double)2));
_transaction_amount = new LabelWrapper();
_transaction_amount.Initialize(main.mostCurrent.activityBA,"tr_icon");
_transaction_amount.setTypeface((android.graphics.Typeface)(_iran.getObject()));
_transaction_amount.setGravity(Common.Bit.Or(Common.Gravity.CENTER_HORIZONTAL,Common.Gravity.CENTER_VERTICAL));
// The amount is formatted with thousands grouping and no decimals, followed by a fixed currency
// word.
_transaction_amount.setText(BA.ObjectToCharSequence(Common.NumberFormat(BA.ObjectToNumber(_record.Get((Object)("amount"))),(int) (0),(int) (0))+" \u0631\u064a\u0627\u0644 "));
_transaction_amount.setTextColor(Common.Colors.DarkGray);
_linepanel.AddView(_transaction_amount.getObject(),Common.DipToCurrent((int) (5)),(int) (_linepanel.getHeight()/(double)2-Common.DipToCurrent((int) (15))),(int) (_linepanel.getWidth()/(double)2-_transaction_icon.getWidth()-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (30)));
_linecount = (int) (_linecount+1);
if (true) break;

case 28:
this.state = 31;
// With no transactions a single placeholder label is added and the count is set to 1, so the
// height below still leaves room for it.
if (_linecount==0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
_emptylabel = new LabelWrapper();
_emptylabel.Initialize(main.mostCurrent.activityBA,"");
_emptylabel.setTypeface((android.graphics.Typeface)(_iran.getObject()));
_emptylabel.setText(BA.ObjectToCharSequence("\u0647\u06cc\u0686 \u062a\u0631\u0627\u06a9\u0646\u0634\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"));
_emptylabel.setTextColor(Common.Colors.Gray);
_emptylabel.setGravity(Common.Gravity.CENTER);
main.mostCurrent._scrollview.getPanel().AddView(_emptylabel.getObject(),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (15)),(int) (main.mostCurrent._scrollview.getPanel().getWidth()-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (60)));
_linecount = (int) (1);
if (true) break;

case 31:
this.state = 34;
// The panel height is (count+1)×75dip, where 75 is one 60dip row plus a 15dip gap; three rows give
// 300dip.
main.mostCurrent._scrollview.getPanel().setHeight((int) ((_linecount+1)*Common.DipToCurrent((int) (75))));
if (true) break;

case 33:
this.state = 34;
// When the response has no message key, a fixed default text is shown instead.
_message = BA.ObjectToString(_root.GetDefault((Object)("message"),(Object)("\u062e\u0637\u0627\u06cc \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647")));
Common.MsgboxAsync(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0635\u0648\u0631\u062a\u062d\u0633\u0627\u0628: "+_message),BA.ObjectToCharSequence("\u062e\u0637\u0627"),main.processBA);
if (true) break;

case 34:
this.state = 37;
if (true) break;

case 36:
this.state = 37;
this.catchState = 0;
// Reached only through the catch block below, which has just stored the exception that
// LastException reads here.
Common.MsgboxAsync(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634 \u067e\u0627\u0633\u062e \u0633\u0631\u0648\u0631: "+Common.LastException(main.mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("\u062e\u0637\u0627"),main.processBA);
if (true) break;

case 37:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // With catchState 0 no handler is active and the exception propagates; otherwise
            // control moves to the handler state and the exception is stored for LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main.processBA.setLastException(e);
        }
    }
}
}
/**
 * Clears the activity and reloads the first sign-in page so that another phone number can be
 * entered.
 */
public static String  _change_number_click() throws Exception{
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("login_page.bal",mostCurrent.activityBA);
return "";
}
public static String  _charge_click() throws Exception{
Common.StartActivity(processBA,chargeaccount.getObject());
return "";
}
/**
 * Starts the check and returns its wrapper, so callers can wait on the complete event and receive
 * a Boolean.
 */
public static Common.ResumableSubWrapper  _checkinstallationrequirements() throws Exception{
ResumableSub_CheckInstallationRequirements rsub = new ResumableSub_CheckInstallationRequirements(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Checks in order that external storage is writable, that on API 26 and above package installs may
 * be requested, and that non-market apps are enabled. The first failed check shows a message and
 * returns False, and if all pass it returns True. The API 26 case instead opens this package's
 * unknown-sources settings, waits for the user to return and then returns a fresh permission
 * check.
 */
public static class ResumableSub_CheckInstallationRequirements extends BA.ResumableSub {
public ResumableSub_CheckInstallationRequirements(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;
IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
if (Common.File.getExternalWritable()==Common.False) { 
this.state = 3;
}else if (Phone.getSdkVersion()>=26 && !main.mostCurrent._apkupdt._canrequestpackageinstalls()) {
this.state = 5;
}else if (!main.mostCurrent._apkupdt._checknonmarketappsenabled()) {
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Storage card not available. Make sure that your device is not connected in USB storage mode."),BA.ObjectToCharSequence(""),main.processBA);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 5:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u062c\u0648\u0632 \u0646\u0635\u0628 \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0632 \u0645\u0646\u0627\u0628\u0639 \u0646\u0627\u0634\u0646\u0627\u0633 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0646\u0635\u0628 \u0628\u0633\u062a\u0647 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u062a\u062f\u0628\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f."),BA.ObjectToCharSequence(""),main.processBA);
Common.WaitFor("msgbox_result", main.processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 10;
_result = (Integer) result[0];
_in = new IntentWrapper();
// The settings intent targets this package through a package: URI, so the settings screen opens
// for this app directly.
_in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES","package:"+Common.Application.getPackageName());
Common.StartActivity(main.processBA,_in.getObject());
// Waits for this activity to resume, which happens when the user returns from the settings screen.
Common.WaitFor("activity_resume", main.processBA, this, null);
this.state = 12;
return;
case 12:
this.state = 10;
Common.ReturnFromResumableSub(this,main.mostCurrent._apkupdt._canrequestpackageinstalls());
return;

case 7:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Please enable installation of non-market applications.\nUnder Settings - Security - Unknown sources\nOr Settings - Applications - Unknown sources"),BA.ObjectToCharSequence(""),main.processBA);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this,Common.True);
return;

case 10:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Starts the version check; the caller continues at once because the check returns at its first
 * WaitFor.
 */
public static void  _compareversion() throws Exception{
ResumableSub_compareversion rsub = new ResumableSub_compareversion(null);
rsub.resume(processBA, null);
}
/**
 * Reads the installed version and then the web version, waiting for each of the updater's events
 * in turn, and logs both. When the web version parses as a larger number it shows an update
 * dialog. A version that cannot be parsed lands in state 25, where it is only logged.
 */
public static class ResumableSub_compareversion extends BA.ResumableSub {
public ResumableSub_compareversion(main parent) {
this.parent = parent;
}
main parent;
Object _dlgstring = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
main.mostCurrent._apkupdt._readcurvn();
Common.WaitFor("update_curvnread", main.processBA, this, main.mostCurrent._apkupdt);
this.state = 27;
return;
case 27:
this.state = 1;
Common.LogImpl("1196611","x1="+main.mostCurrent._apkupdt._getcurvn(),(int) (0));
main.mostCurrent._apkupdt._readwebvn();
Common.WaitFor("update_webvnread", main.processBA, this, main.mostCurrent._apkupdt);
this.state = 28;
return;
case 28:
this.state = 1;
Common.LogImpl("1196614","x2="+main.mostCurrent._apkupdt._getwebvn(),(int) (0));
if (true) break;

case 1:
this.state = 26;
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
if (true) break;

case 4:
this.state = 23;
// Both versions are compared as doubles, so "1.2" against "2.0" qualifies and equal versions show
// no dialog.
if ((double)(Double.parseDouble(main.mostCurrent._apkupdt._getcurvn()))<(double)(Double.parseDouble(main.mostCurrent._apkupdt._getwebvn()))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 22;
// a gap of 0.5 or more forces the update
if ((double)(Double.parseDouble(main.mostCurrent._apkupdt._getwebvn()))-(double)(Double.parseDouble(main.mostCurrent._apkupdt._getcurvn()))>=0.5) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
_dlgstring = B4XViewWrapper.XUI.Msgbox2Async(main.processBA,BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647 \u06a9\u0627\u0631 \u0628\u0627 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u062a\u062f\u0628\u06cc\u0631 \u0628\u0627\u06cc\u062f \u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0631\u0627 \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0645\u0627\u06cc\u06cc\u062f."),BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc"),"\u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc","","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))));
Common.WaitFor("msgbox_result", main.processBA, this, _dlgstring);
this.state = 29;
return;
case 29:
this.state = 10;
_result = (Integer) result[0];
if (true) break;

case 10:
this.state = 15;
// -1 is the positive dialog response
if (_result==-1) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_fullupdate();
if (true) break;

case 14:
this.state = 15;
// In the forced case any response other than the positive one closes the activity.
main.mostCurrent._activity.Finish();
if (true) break;

case 15:
this.state = 22;
if (true) break;

case 17:
this.state = 18;
_dlgstring = B4XViewWrapper.XUI.Msgbox2Async(main.processBA,BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0639\u0645\u0644\u06a9\u0631\u062f \u0628\u0647\u062a\u0631 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u062a\u062f\u0628\u06cc\u0631 \u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0631\u0627 \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0645\u0627\u06cc\u06cc\u062f."),BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc"),"\u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc","\u0641\u0639\u0644\u0627 \u0646\u0647","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))));
Common.WaitFor("msgbox_result", main.processBA, this, _dlgstring);
this.state = 30;
return;
case 30:
this.state = 18;
_result = (Integer) result[0];
if (true) break;

case 18:
this.state = 21;
// In the optional case declining does nothing, and the app continues with the installed version.
if (_result==-1) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_fullupdate();
if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 26;
if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
Common.LogImpl("1196634","\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0631\u0633\u06cc \u0646\u0633\u062e\u0647: "+Common.LastException(main.mostCurrent.activityBA).getMessage(),(int) (0));
if (true) break;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main.processBA.setLastException(e);
        }
    }
}
}
/**
 * Converts a value from 0 to 999 into words using four tables indexed by digit. The hundreds digit
 * selects from _hundreds, a remainder of 20 or more uses _tens plus _units, 10 to 19 uses _teens,
 * and below 10 uses _units alone. The parts are joined with spaces and trimmed. For example, 357
 * gives hundreds[3], tens[5] and units[7], 112 gives hundreds[1] and teens[2], and 0 gives an
 * empty string.
 */
public static String  _convertthreedigits(int _number) throws Exception{
String[] _units = null;
String[] _tens = null;
String[] _teens = null;
String[] _hundreds = null;
int _unitsvalue = 0;
String _result = "";
_units = new String[]{"","\u06cc\u06a9","\u062f\u0648","\u0633\u0647","\u0686\u0647\u0627\u0631","\u067e\u0646\u062c","\u0634\u0634","\u0647\u0641\u062a","\u0647\u0634\u062a","\u0646\u0647"};
_tens = new String[]{"","","\u0628\u06cc\u0633\u062a","\u0633\u06cc","\u0686\u0647\u0644","\u067e\u0646\u062c\u0627\u0647","\u0634\u0635\u062a","\u0647\u0641\u062a\u0627\u062f","\u0647\u0634\u062a\u0627\u062f","\u0646\u0648\u062f"};
_teens = new String[]{"\u062f\u0647","\u06cc\u0627\u0632\u062f\u0647","\u062f\u0648\u0627\u0632\u062f\u0647","\u0633\u06cc\u0632\u062f\u0647","\u0686\u0647\u0627\u0631\u062f\u0647","\u067e\u0627\u0646\u0632\u062f\u0647","\u0634\u0627\u0646\u0632\u062f\u0647","\u0647\u0641\u062f\u0647","\u0647\u062c\u062f\u0647","\u0646\u0648\u0632\u062f\u0647"};
_hundreds = new String[]{"","\u06cc\u06a9\u0635\u062f","\u062f\u0648\u06cc\u0633\u062a","\u0633\u06cc\u0635\u062f","\u0686\u0647\u0627\u0631\u0635\u062f","\u067e\u0627\u0646\u0635\u062f","\u0634\u0634\u0635\u062f","\u0647\u0641\u062a\u0635\u062f","\u0647\u0634\u062a\u0635\u062f","\u0646\u0647\u0635\u062f"};
if (_number>=100) { 
// The hundreds index is the number divided by 100 and truncated, so it must stay below 10, which
// holds for inputs up to 999.
_result = _hundreds[(int) (_number/(double)100)]+" ";
_number = _number%100;
 };
if (_number>=20) { 
_result = _result+_tens[(int) (_number/(double)10)]+" ";
_unitsvalue = _number%10;
 }else if (_number>=10) { 
_result = _result+_teens[_number%10]+" ";
 }else { 
_unitsvalue = _number;
 };
if (_unitsvalue>0) { 
_result = _result+_units[_unitsvalue];
 };
return _result.trim();
}
public static String  _do_transfer_click() throws Exception{
return "";
}
/**
 * Waits for the installation checks to complete and passes their Boolean result to the updater's
 * install call.
 */
public static void  _fullupdate() throws Exception{
ResumableSub_fullUpdate rsub = new ResumableSub_fullUpdate(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_fullUpdate extends BA.ResumableSub {
public ResumableSub_fullUpdate(main parent) {
this.parent = parent;
}
main parent;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Waits on the wrapper returned by _checkinstallationrequirements; that state machine's complete
// event re-enters this one at state 1.
Common.WaitFor("complete", main.processBA, this, _checkinstallationrequirements());
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Boolean) result[0];
main.mostCurrent._apkupdt._installapk(_result);
if (true) break;

            }
        }
    }
}
/**
 * Maps a transaction type to a row colour by exact string match: deposit and profit give green,
 * withdraw and fee give red, adjust gives blue, and any other value gives gray.
 */
public static int  _gettransactioncolor(String _txtype) throws Exception{
switch (BA.switchObjectToInt(_txtype,"deposit","profit","withdraw","fee","adjust")) {
case 0: 
case 1: 
if (true) return Common.Colors.Green;
 break;
case 2: 
case 3: 
if (true) return Common.Colors.Red;
 break;
case 4: 
if (true) return Common.Colors.Blue;
 break;
default: 
if (true) return Common.Colors.Gray;
 break;
}
;
return 0;
}
/**
 * Returns one icon-font character for a transaction type; the caller sets the label to
 * FontAwesome. The type names are listed in a different order than in _gettransactioncolor, so a
 * new type must be added to both switch lists.
 */
public static String  _gettransactionicon(String _txtype) throws Exception{
switch (BA.switchObjectToInt(_txtype,"deposit","withdraw","profit","fee","adjust")) {
case 0: 
if (true) return BA.ObjectToString(Common.Chr((int) (0xf067)));
 break;
case 1: 
if (true) return BA.ObjectToString(Common.Chr((int) (0xf068)));
 break;
case 2: 
if (true) return BA.ObjectToString(Common.Chr((int) (0xf0d6)));
 break;
case 3: 
if (true) return BA.ObjectToString(Common.Chr((int) (0xf155)));
 break;
case 4: 
if (true) return BA.ObjectToString(Common.Chr((int) (0xf042)));
 break;
default: 
if (true) return BA.ObjectToString(Common.Chr((int) (0xf19c)));
 break;
}
;
return "";
}
/**
 * Creates new wrappers for every view and helper field of mostCurrent and zeroes the countdown
 * start. It runs on each activity create, before activity_create loads any layout.
 */
public static String  _globals() throws Exception{
mostCurrent._apkupdt = new cl_appupdate();
mostCurrent._wobblemenu1 = new wobblemenu();
mostCurrent._code = new EditTextWrapper();
mostCurrent._login_btn = new ButtonWrapper();
mostCurrent._timer1 = new Timer();
mostCurrent._user = new EditTextWrapper();
mostCurrent._resendsms = new LabelWrapper();
_targettime = 0L;
mostCurrent._amount = new EditTextWrapper();
mostCurrent._persiannumber = new LabelWrapper();
mostCurrent._input_btn = new ButtonWrapper();
mostCurrent._login_msg = new LabelWrapper();
mostCurrent._remaining = new LabelWrapper();
mostCurrent._acc_number = new LabelWrapper();
mostCurrent._acc_name = new LabelWrapper();
mostCurrent._webview1 = new WebViewWrapper();
mostCurrent._scrollview = new ScrollViewWrapper();
mostCurrent._versionlbl = new LabelWrapper();
mostCurrent._amountlbl = new LabelWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._main_panel = new PanelWrapper();
mostCurrent._device = new Phone();
mostCurrent._phone = new Phone();
mostCurrent._charge_panel = new PanelWrapper();
mostCurrent._transfertypepanel = new PanelWrapper();
mostCurrent._total_amount = new LabelWrapper();
mostCurrent._account_list = new b4xcombobox();
mostCurrent._buttongetbill = new ButtonWrapper();
return "";
}
/**
 * Starts the send-code state machine; it returns to the caller at the first WaitFor.
 */
public static void  _input_btn_click() throws Exception{
ResumableSub_input_btn_Click rsub = new ResumableSub_input_btn_Click(null);
rsub.resume(processBA, null);
}
/**
 * Disables the button so the code is not requested twice, sets up a one-second timer if needed and
 * posts sendcode with the typed phone number. On success it stores the phone number, shows the
 * second sign-in page and starts the countdown. Every failure path enables the button again, and a
 * network failure also goes back to the first page.
 */
public static class ResumableSub_input_btn_Click extends BA.ResumableSub {
public ResumableSub_input_btn_Click(main parent) {
this.parent = parent;
}
main parent;
httpjob _j = null;
JSONParser _parser = null;
Map _root = null;
int _status = 0;
String _message = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
main.mostCurrent._input_btn.setEnabled(Common.False);
if (true) break;

case 1:
this.state = 4;
if (Common.Not(main.mostCurrent._timer1.IsInitialized())) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The timer is initialized only once per instance, so repeated sends reuse it and only enable it
// again.
main.mostCurrent._timer1.Initialize(main.processBA,"timer1",(long) (1000));
if (true) break;

case 4:
this.state = 5;
_j = new httpjob();
_j._initialize(main.processBA,"",main.getObject());
_j._poststring(main._url+"/Api/index.php","act=sendcode&to="+URLEncoder.encode(main.mostCurrent._user.getText(),"UTF-8")+"&template_code=221942");
Common.WaitFor("jobdone", main.processBA, this, _j);
this.state = 23;
return;
case 23:
this.state = 5;
_j = (httpjob) result[0];
if (true) break;

case 5:
this.state = 22;
if (_j._success) { 
this.state = 7;
}else {
this.state = 21;
}if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 19;
this.catchState = 18;
this.state = 10;
if (true) break;

case 10:
this.state = 11;
this.catchState = 18;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = new Map();
_root = _parser.NextObject();
_status = (int) (BA.ObjectToNumber(_root.Get((Object)("status"))));
if (true) break;

case 11:
this.state = 16;
// For sendcode a status of 0 means success, while checkotp and GetBill test for 1.
if (_status==0) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
main._userid = main.mostCurrent._user.getText();
main.mostCurrent._activity.RemoveAllViews();
main.mostCurrent._activity.LoadLayout("login_page2.bal",main.mostCurrent.activityBA);
main.mostCurrent._login_msg.setText(BA.ObjectToCharSequence("\u06cc\u06a9 \u06a9\u062f \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9 \u0628\u0647 \u0634\u0645\u0627\u0631\u0647 "+main.mostCurrent._user.getText()+" \u0627\u0631\u0633\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f. \u0644\u0637\u0641\u0627 \u0622\u0646\u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f."));
main.mostCurrent._timer1.setEnabled(Common.True);
// The countdown in _timer1_tick measures from this moment.
main._targettime = DateTime.getNow();
if (true) break;

case 15:
this.state = 16;
_message = BA.ObjectToString(_root.GetDefault((Object)("message"),(Object)("\u062e\u0637\u0627\u06cc \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647")));
Common.MsgboxAsync(BA.ObjectToCharSequence(_message),BA.ObjectToCharSequence("\u062e\u0637\u0627"),main.processBA);
main.mostCurrent._input_btn.setEnabled(Common.True);
if (true) break;

case 16:
this.state = 19;
if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634 \u067e\u0627\u0633\u062e \u0633\u0631\u0648\u0631: "+Common.LastException(main.mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("\u062e\u0637\u0627"),main.processBA);
main.mostCurrent._input_btn.setEnabled(Common.True);
if (true) break;

case 19:
this.state = 22;
this.catchState = 0;
if (true) break;

case 21:
this.state = 22;
main.mostCurrent._input_btn.setEnabled(Common.True);
Common.MsgboxAsync(BA.ObjectToCharSequence("\u067e\u0627\u0633\u062e\u06cc \u0627\u0632 \u0633\u0645\u062a \u0633\u0631\u0648\u06cc\u0633 \u062f\u0647\u0646\u062f\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0634\u062f. \u0627\u0628\u062a\u062f\u0627 \u0648\u0636\u0639\u06cc\u062a \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0648 \u0633\u067e\u0633 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f."),BA.ObjectToCharSequence("\u062e\u0637\u0627"),main.processBA);
_change_number_click();
if (true) break;

case 22:
this.state = -1;
// State 22 is reached on the success, error and network-failure paths alike, so the job is
// released once each time.
_j._release();
if (true) break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main.processBA.setLastException(e);
        }
    }
}
}
/**
 * Starts the sign-in check state machine; it returns at the first WaitFor.
 */
public static void  _login_btn_click() throws Exception{
ResumableSub_login_btn_Click rsub = new ResumableSub_login_btn_Click(null);
rsub.resume(processBA, null);
}
/**
 * Copies the phone number and code from the fields and rejects empty values, then posts checkotp.
 * On status 1 it stops the countdown, loads the main layout and selects menu tab 5. It then fills
 * the account combo box, sums the balances and fetches the transactions. Exceptions while parsing
 * or filling are caught in state 25 and shown in a message box.
 */
public static class ResumableSub_login_btn_Click extends BA.ResumableSub {
public ResumableSub_login_btn_Click(main parent) {
this.parent = parent;
}
main parent;
httpjob _j1 = null;
JSONParser _parser = null;
Map _root = null;
int _status = 0;
List _accounts = null;
double _totalbalance = 0;
Map _account = null;
BA.IterableList group29;
int index29;
int groupLen29;
int _account_id = 0;
String _product_name = "";
double _balance = 0;
String _message = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// When the sign-in button wrapper is not initialized, the stored id and OTP from earlier are used
// unchanged.
if (main.mostCurrent._login_btn.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
main._userid = main.mostCurrent._user.getText();
main._userotp = main.mostCurrent._code.getText();
if (true) break;

case 4:
this.state = 7;
if ((main._userid).equals("") || (main._userotp).equals("")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648 \u06a9\u062f OTP \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),main.processBA);
main.mostCurrent._activity.LoadLayout("login_page.bal",main.mostCurrent.activityBA);
return;

case 7:
this.state = 8;
_j1 = new httpjob();
_j1._initialize(main.processBA,"",main.getObject());
_j1._poststring(main._url+"/Api/index.php","act=checkotp&to="+URLEncoder.encode(main._userid,"UTF-8")+"&otp="+URLEncoder.encode(main._userotp,"UTF-8"));
_j1._getrequest().SetContentType("application/x-www-form-urlencoded");
Common.WaitFor("jobdone", main.processBA, this, _j1);
this.state = 30;
return;
case 30:
this.state = 8;
_j1 = (httpjob) result[0];
if (true) break;

case 8:
this.state = 29;
if (_j1._success) { 
this.state = 10;
}else {
this.state = 28;
}if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 26;
this.catchState = 25;
this.state = 13;
if (true) break;

case 13:
this.state = 14;
this.catchState = 25;
_parser = new JSONParser();
_parser.Initialize(_j1._getstring());
_root = new Map();
_root = _parser.NextObject();
_status = (int) (BA.ObjectToNumber(_root.Get((Object)("status"))));
if (true) break;

case 14:
this.state = 23;
if (_status==1) { 
this.state = 16;
}else {
this.state = 22;
}if (true) break;

case 16:
this.state = 17;
main.mostCurrent._timer1.setEnabled(Common.False);
main.mostCurrent._activity.RemoveAllViews();
main.mostCurrent._activity.LoadLayout("MainLayout.bal",main.mostCurrent.activityBA);
_wobblemenu1_set();
main.mostCurrent._wobblemenu1._setcurrenttab(5);
_accounts = new List();
_accounts = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_root.Get((Object)("accounts"))));
_totalbalance = 0;
// The combo box is emptied first, so signing in again does not duplicate accounts.
main.mostCurrent._account_list._cmbbox.Clear();
if (true) break;

case 17:
this.state = 20;
_account = new Map();
group29 = _accounts;
index29 = 0;
groupLen29 = group29.getSize();
this.state = 31;
if (true) break;

case 31:
this.state = 20;
if (index29 < groupLen29) {
this.state = 19;
_account = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(group29.Get(index29)));}
if (true) break;

case 32:
this.state = 31;
index29++;
if (true) break;

case 19:
this.state = 32;
_account_id = (int) (BA.ObjectToNumber(_account.Get((Object)("account_id"))));
_product_name = BA.ObjectToString(_account.Get((Object)("invest_product_name")));
_balance = BA.ObjectToNumber(_account.Get((Object)("balance")));
// Each item embeds the id in brackets for _buttongetbill_click to read back. For example, id 42,
// product "Gold" and balance 1500000 give "[42]Gold", a line break, then " 1,500,000" followed by
// a currency word.
main.mostCurrent._account_list._cmbbox.Add("["+Common.SmartStringFormatter("",(Object)(_account_id))+"]"+Common.SmartStringFormatter("",(Object)(_product_name))+Common.SmartStringFormatter("","\n")+" "+Common.SmartStringFormatter("",(Object)(Common.NumberFormat(_balance,(int) (0),(int) (0))))+"\u0631\u06cc\u0627\u0644");
_totalbalance = _totalbalance+_balance;
if (true) break;

case 20:
this.state = 23;
main.mostCurrent._account_list._cmbbox.setDropdownBackgroundColor(-14779673);
main.mostCurrent._account_list._cmbbox.setWidth(Common.PerXToCurrent((float) (80),main.mostCurrent.activityBA));
main.mostCurrent._total_amount.setText(BA.ObjectToCharSequence(""+Common.SmartStringFormatter("",(Object)(Common.NumberFormat(_totalbalance,(int) (0),(int) (0))))));
// The total is kept so that tab 5 can show it again after the main panel has been rebuilt.
main._user_remaining = (float) (_totalbalance);
// The transaction list for the selected account is requested right after the accounts are filled.
_buttongetbill_click();
if (true) break;

case 22:
this.state = 23;
_message = BA.ObjectToString(_root.Get((Object)("message")));
Common.MsgboxAsync(BA.ObjectToCharSequence("\u062e\u0637\u0627: "+Common.SmartStringFormatter("",(Object)(_message))),BA.ObjectToCharSequence("\u062e\u0637\u0627"),main.processBA);
if (true) break;

case 23:
this.state = 26;
if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634 \u067e\u0627\u0633\u062e \u0633\u0631\u0648\u0631: "+Common.LastException(main.mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("\u062e\u0637\u0627"),main.processBA);
if (true) break;

case 26:
this.state = 29;
this.catchState = 0;
if (true) break;

case 28:
this.state = 29;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644: "+Common.SmartStringFormatter("",(Object)(_j1._errormessage))),BA.ObjectToCharSequence("\u062e\u0637\u0627"),main.processBA);
if (true) break;

case 29:
this.state = -1;
_j1._release();
if (true) break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main.processBA.setLastException(e);
        }
    }
}
}
/**
 * Returns a fixed word for zero. Otherwise it splits the number into groups of trillions,
 * billions, millions and thousands plus a remainder, converts each non-zero group with
 * _convertthreedigits and appends that group's scale word. For example, 2005030 gives a million
 * group of 2, a thousand group of 5 and a remainder of 30.
 */
public static String  _numbertoword(long _number) throws Exception{
String _result = "";
if (_number==0) { 
if (true) return "\u0635\u0641\u0631";};
_result = "";
if (_number>=1000000000000L) { 
_result = _convertthreedigits((int) (_number/(double)1000000000000L))+" \u062a\u0631\u06cc\u0644\u06cc\u0648\u0646 ";
_number = (long) (_number%1000000000000L);
 };
if (_number>=1000000000) { 
_result = _result+_convertthreedigits((int) (_number/(double)1000000000))+" \u0645\u06cc\u0644\u06cc\u0627\u0631\u062f ";
_number = (long) (_number%1000000000);
 };
if (_number>=1000000) { 
_result = _result+_convertthreedigits((int) (_number/(double)1000000))+" \u0645\u06cc\u0644\u06cc\u0648\u0646 ";
_number = (long) (_number%1000000);
 };
if (_number>=1000) { 
_result = _result+_convertthreedigits((int) (_number/(double)1000))+" \u0647\u0632\u0627\u0631 ";
_number = (long) (_number%1000);
 };
if (_number>0) { 
_result = _result+_convertthreedigits((int) (_number));
 };
return _result.trim();
}
public static String  _resendsms_click() throws Exception{
// Sends the code again only when the label's tag converts to a number above zero; this class never
// sets that tag.
if (BA.ObjectToNumber(mostCurrent._resendsms.getTag())>0) { 
_input_btn_click();};
return "";
}
public static String  _timer1_tick() throws Exception{
long _remaining = 0L;
int _minutes = 0;
int _seconds = 0;
// two minutes countdown from targetTime
_remaining = (long) (120*1000-Common.Max(0,DateTime.getNow()-_targettime));
_minutes = (int) ((_remaining%DateTime.TicksPerHour)/(double)DateTime.TicksPerMinute);
_seconds = (int) ((_remaining%DateTime.TicksPerMinute)/(double)DateTime.TicksPerSecond);
// The timer stops once the two minutes are used up, and the label is still updated on that last
// tick.
if (_remaining<=0) { 
mostCurrent._timer1.setEnabled(Common.False);};
mostCurrent._resendsms.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("",(Object)(Common.NumberFormat2(_minutes,(int) (2),(int) (0),(int) (0),Common.True)))+":"+Common.SmartStringFormatter("",(Object)(Common.NumberFormat2(_seconds,(int) (2),(int) (0),(int) (0),Common.False)))));
return "";
}
public static String  _transfer_back_level2_click() throws Exception{
return "";
}
public static String  _transfermenu01_click() throws Exception{
// The selected combo text is stored in a static field because the transfer activity is started
// without extras.
_active_account = mostCurrent._account_list._getselecteditem();
Common.StartActivity(processBA,transfer.getObject());
return "";
}
public static String  _transfermenu02_click() throws Exception{
Common.StartActivity(processBA,transferout.getObject());
return "";
}
public static String  _transfertypepanel_click() throws Exception{
// Removes the type-selection panel from its parent, which closes the view loaded by tab 4.
mostCurrent._transfertypepanel.RemoveView();
return "";
}
/**
 * Shows a progress dialog, waits for the installation checks, passes their result to the updater's
 * update call and then hides the dialog.
 */
public static void  _update() throws Exception{
ResumableSub_update rsub = new ResumableSub_update(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_update extends BA.ResumableSub {
public ResumableSub_update(main parent) {
this.parent = parent;
}
main parent;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.ProgressDialogShow(main.mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0631\u0646\u0627\u0645\u0647. \u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
Common.WaitFor("complete", main.processBA, this, _checkinstallationrequirements());
this.state = 2;
return;
case 2:
this.state = 1;
_result = (Boolean) result[0];
main.mostCurrent._apkupdt._updateapk(_result);
Common.ProgressDialogHide();
if (true) break;

case 1:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Left empty; the compareversion state machine waits on this event name and reads the installed
 * version from the updater itself.
 */
public static void  _update_curvnread() throws Exception{
}
/**
 * Stops the updater's splash and turns its status into a log line. The status is matched against
 * seven status constants in order, and an unmatched status logs its raw value. The web-version
 * case builds three lines: web version, change log and file size. The result is only written to
 * the log, never shown to the user.
 */
public static String  _update_updatecomplete() throws Exception{
String _msg = "";
Common.LogImpl("1327681","UpdateComplete - time: "+Common.SmartStringFormatter("",(Object)(DateTime.Time(DateTime.getNow()))),-11179217);
mostCurrent._apkupdt._stopsplashscreen();
_msg = "";
switch (BA.switchObjectToInt(mostCurrent._apkupdt._getstatus(),mostCurrent._apkupdt._ok_curver,mostCurrent._apkupdt._ok_webver,mostCurrent._apkupdt._ok_newerapk,mostCurrent._apkupdt._no_newerapk,mostCurrent._apkupdt._ok_download,mostCurrent._apkupdt._ok_install,mostCurrent._apkupdt._err_noperm)) {
case 0: 
_msg = "\u0646\u0633\u062e\u0647 \u062f\u0631 \u062d\u0627\u0644 \u0627\u062c\u0631\u0627 : "+Common.SmartStringFormatter("",(Object)(mostCurrent._apkupdt._getcurvn()))+Common.SmartStringFormatter("","\n");
 break;
case 1: 
_msg = Common.SmartStringFormatter("",(Object)(_msg))+"Webserver apk version: "+Common.SmartStringFormatter("",(Object)(mostCurrent._apkupdt._getwebvn()))+Common.SmartStringFormatter("","\n");
_msg = Common.SmartStringFormatter("",(Object)(_msg))+"Optional Change Log data: "+Common.SmartStringFormatter("",(Object)(mostCurrent._apkupdt._getwebchangelog()))+Common.SmartStringFormatter("","\n");
_msg = Common.SmartStringFormatter("",(Object)(_msg))+"Optional FileSize Log data: "+Common.SmartStringFormatter("",(Object)(mostCurrent._apkupdt._getwebfilesize()))+Common.SmartStringFormatter("","\n");
 break;
case 2: 
_msg = "Newer version available"+Common.SmartStringFormatter("","\n");
 break;
case 3: 
_msg = "No newer version available"+Common.SmartStringFormatter("","\n");
 break;
case 4: 
_msg = "Newer version downloaded"+Common.SmartStringFormatter("","\n");
 break;
case 5: 
_msg = "User asked to install newer version"+Common.SmartStringFormatter("","\n");
 break;
case 6: 
Common.LogImpl("1327700","No permission to install",(int) (0));
_msg = "User gave no permission to install"+Common.SmartStringFormatter("","\n");
 break;
default: 
_msg = "Status: "+Common.SmartStringFormatter("",(Object)(mostCurrent._apkupdt._getstatus()))+Common.SmartStringFormatter("","\n");
 break;
}
;
Common.LogImpl("1327705",_msg,(int) (0));
return "";
}
/**
 * Left empty; the compareversion state machine waits on this event to read the web version.
 */
public static void  _update_webvnread() throws Exception{
}
/**
 * Left empty; state machines waiting on complete receive the Boolean result of the checks through
 * WaitFor.
 */
public static void  _complete(boolean _result) throws Exception{
}
/**
 * Loads the home page directly onto the activity, then sets the tab texts and icons again.
 */
public static String  _validation_click() throws Exception{
mostCurrent._activity.LoadLayout("home_page.bal",mostCurrent.activityBA);
_wobblemenu1_set();
return "";
}
/**
 * Left empty; the dialogs in the state machines get their button result through WaitFor on
 * msgbox_result.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Left empty; each HTTP request is awaited with WaitFor on jobdone, which passes the finished job
 * as result[0].
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Sets the text and FontAwesome icon of tabs 1 to 5; tab 5 is the one selected after sign-in and
 * the one whose click loads home_page.
 */
public static String  _wobblemenu1_set() throws Exception{
mostCurrent._wobblemenu1._settabtexticon(1,"\u067e\u0631\u0648\u0641\u0627\u06cc\u0644",BA.ObjectToString(Common.Chr((int) (0xf007))),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._settabtexticon(2,"\u06a9\u0627\u0631\u062a",BA.ObjectToString(Common.Chr((int) (0xf09d))),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._settabtexticon(3,"\u062a\u0633\u0647\u06cc\u0644\u0627\u062a",BA.ObjectToString(Common.Chr((int) (0xf009))),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._settabtexticon(4,"\u0627\u0646\u062a\u0642\u0627\u0644 ",BA.ObjectToString(Common.Chr((int) (0xf0ec))),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._settabtexticon(5,"\u062e\u0627\u0646\u0647",BA.ObjectToString(Common.Chr((int) (0xf015))),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
Common.LogImpl("1720902","menu set ok !",(int) (0));
return "";
}
/**
 * Replaces the main panel's contents with the profile layout, sets the tab texts again and marks
 * tab 1 as current with the false flag.
 */
public static String  _wobblemenu1_tab1click() throws Exception{
mostCurrent._main_panel.RemoveAllViews();
mostCurrent._main_panel.LoadLayout("profile.bal",mostCurrent.activityBA);
_wobblemenu1_set();
mostCurrent._wobblemenu1._setcurrenttab2(1,Common.False);
return "";
}
public static String  _wobblemenu1_tab2click() throws Exception{
return "";
}
public static String  _wobblemenu1_tab3click() throws Exception{
return "";
}
public static String  _wobblemenu1_tab4click() throws Exception{
// Loads the transfer-type layout on top of the activity's current views; tapping its panel removes
// it again.
mostCurrent._activity.LoadLayout("Select_Transfer_type.bal",mostCurrent.activityBA);
return "";
}
/**
 * Empties the main panel and gives it a blue background with rounded corners, then loads the home
 * page. It shows the balance stored at sign-in, formatted without decimals, and logs the version
 * code and name.
 */
public static String  _wobblemenu1_tab5click() throws Exception{
ColorDrawable _bcolor = null;
mostCurrent._main_panel.RemoveAllViews();
_bcolor = new ColorDrawable();
_bcolor.Initialize(Common.Colors.Blue,(int) (10));
mostCurrent._main_panel.setBackground(_bcolor.getObject());
mostCurrent._main_panel.LoadLayout("home_page.bal",mostCurrent.activityBA);
mostCurrent._total_amount.setText(BA.ObjectToCharSequence(Common.NumberFormat(_user_remaining,(int) (0),(int) (0))));
Common.LogImpl("11048583","APP version:"+BA.NumberToString(Common.Application.getVersionCode())+" "+Common.Application.getVersionName(),(int) (0));
return "";
}
}
