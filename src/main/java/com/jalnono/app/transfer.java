/*
 * Runs a three-step money transfer screen and the receipt shown after it. The current step name
 * and the values entered so far live in static fields. That lets activity_resume and the back
 * buttons reload whichever layout the step names and refill it through _restoredata. Each server
 * call is a resumable sub: it posts to main's URL, suspends on the jobdone event and carries on in
 * a later case of its state machine. When the server reports status 1, a receipt panel is drawn
 * over the screen, and the copy, save and share routines work from that panel. The Activity
 * methods around them follow the BA runtime's lifecycle: the activity's BA object, the create
 * event and the resume event only start once the first layout pass has sized the root view.
 */
package com.jalnono.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Activity shell that hands every lifecycle step, key and menu event to the BA runtime. processBA
 * is shared by all instances in the process. activityBA and _activity belong to one instance and
 * exist only after afterFirstLayout. mostCurrent points to the instance whose events are delivered
 * and is cleared on a real pause.
 */
public class transfer extends Activity implements B4AActivity{
	public static transfer mostCurrent;
	/**
	 * Set once WaitForLayout has handled the first layout; onCreate resets it for each new
	 * instance so the poll runs again.
	 */
	static boolean afterFirstLayout;
    /**
     * Passed to activity_create as its first-time flag and cleared after the first create in the
     * process.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes that
     * instance so that only one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached results of the subExists lookups for activity_keypress and activity_keyup; null means
     * the lookup has not run yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Transfer state kept in static fields so it outlives a recreated activity. It holds the
     * looked-up destination name and number, the amount without grouping commas, the confirmation
     * code, the receipt image file name set by the save routines, the source account and the
     * current step name.
     */
    public static String _transfer_acc_name = "";
public static String _transfer_acc_number = "";
public static String _transfer_amount = "";
public static String _transfer_code = "";
public static String _filename = "";
public static String _from_acc = "";
public static String _current_step = "";
/**
 * Of these module references only _main is used in this class, for the server URL, the user id,
 * the active account and the stored code.
 */
public main _main = null;
public starter _starter = null;
public chargeaccount _chargeaccount = null;
public transferout _transferout = null;
public newinst2 _newinst2 = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public Common __c = null;
/**
 * View wrappers that LoadLayout binds to the views of the same name in whichever layout file is
 * loaded; _globals gives each one a fresh unbound wrapper.
 */
public LabelWrapper _acc_number = null;
public LabelWrapper _acc_name = null;
public ButtonWrapper _transfer_level1 = null;
public EditTextWrapper _tranfer_code = null;
public EditTextWrapper _amount = null;
public LabelWrapper _amountlbl = null;
/**
 * Re-entry guard for _amount_textchanged, which sets the text of the same field and so raises its
 * own event again.
 */
public static boolean _istextchanging = false;
public EditTextWrapper _tranfer_code_edit = null;
public LabelWrapper _receipt_lbl = null;
public ButtonWrapper _share_btn = null;
public ButtonWrapper _save_btn = null;
public ButtonWrapper _copy_btn = null;
public ButtonWrapper _close_btn = null;
public RuntimePermissions _runtimepermissions = null;
public LabelWrapper _rc_amount = null;
public LabelWrapper _rc_reciver = null;
public LabelWrapper _rc_sender = null;
public LabelWrapper _rc_time = null;
/**
 * Overlay panel holding the receipt; _save_btn_click snapshots it, and _showreceipt also stores
 * its view in the save button's tag.
 */
public PanelWrapper _bg = null;
/**
 * File-sharing helper created in _globals; _share_btn_click copies the image into its shared
 * folder and asks it for the file's URI.
 */
public fileprovider _provider = null;
public dateutils _dateutils = null;

/**
 * Process globals are initialized through main. The method is looked up by reflection from the
 * package name and invoked, and any lookup or call failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        
       }
public static Class<?> getObject() {
		return transfer.class;
	}
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that getIntent returns the newest one before the hooks see
		// it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds the shared processBA, registers this class's
        // event subs with it and sets the layout scale from the display density. A later creation
        // instead finishes an older instance that is still alive.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.jalnono.app", "com.jalnono.app.transfer");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (transfer).");
                p.finish();
            }
        }
        // Events stay paused until afterFirstLayout has built the activity's BA and raised create
        // and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is false, so the title bar is always removed; requestFeature has to run
		// before setContentView below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the old instance's BA reference until afterFirstLayout installs this instance's.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The first layout check is posted from here, 5 ms later, only when the starter helper
        // returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has been measured. It then pins
	 * the layout to that size and runs afterFirstLayout once. It stops quietly if the flag is
	 * already set or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of zero means no layout pass has happened yet.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the params to the measured pixels keeps the root layout at its first size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one during the wait; only mostCurrent goes on.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.jalnono.app", "com.jalnono.app.transfer");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL on the first create and CREATE with this
        // activity's objects, and the activity wrapper is reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.jalnono.app.transfer", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order is process globals, then globals, then activity_create: the globals event
        // builds the view wrappers that the LoadLayout in activity_create then binds.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (transfer) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to another instance becoming current; this one then skips its
		// resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (transfer) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 or later, so the menu
        // is rebuilt from the items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects the items added from activity code; onCreateOptionsMenu turns them into menu
	 * entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection is used for this, and failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no added items, no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item on the
				        // action bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each item raises its event name lower-cased with BA.cul plus _click, with the item
            // title as sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button becomes the activity_actionbarhomeclick event; other items get the default
    // handling.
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
    // Hooks may change the menu; it is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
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
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks get the key first. If activity_keypress exists, the back key on API 18 or later is
        // consumed at once and its event is raised from a posted runnable. Other keys raise the
        // event synchronously.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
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
         * The event's result decides. Null or true consumes the key. False on the back key
         * finishes the activity. False on any other key lets the system handle it.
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
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same flow for key up, without the back-key case; a result of false passes the key to the
        // default handling.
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
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, and a replaced instance is no longer current;
        // in neither case is activity_pause raised.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // With dontPause set, the event is raised but the activity stays marked active and
        // mostCurrent is kept.
        if (!dontPause)
            BA.LogInfo("** Activity (transfer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (transfer) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that is not finishing keeps a weak reference, so the next onCreate can finish
        // this instance.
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
        // This instance becomes current again; the resume event is posted rather than raised here.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    
    
    /**
     * Delivers activity_resume later on the handler, and only if the same instance is still
     * current when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            transfer mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (transfer) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The BA object gets the full result; the hook gets only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission is raised as its own activity_permissionresult event with a granted
        // flag; a grantResults value of 0 is PackageManager.PERMISSION_GRANTED. The save routines
        // wait for this event.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Looks up the destination account typed on the first step. state holds the next case to run.
 * break loops back into the switch, and return either ends the sub or suspends it at a WaitFor.
 * The next resume call re-enters at the stored case, with result holding the event's arguments.
 * parent is passed as null; every member read through it is static, so Java resolves those by type
 * and never dereferences the null.
 */
public static class ResumableSub_transfer_level1_Click extends BA.ResumableSub {
public ResumableSub_transfer_level1_Click(com.jalnono.app.transfer parent) {
this.parent = parent;
}
com.jalnono.app.transfer parent;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// An empty account number shows an error and ends the sub before any request is made.
if (parent.mostCurrent._acc_number.getText().trim().length()==0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0634\u0645\u0627\u0631\u0647 \u062d\u0633\u0627\u0628 \u0645\u0642\u0635\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),processBA);
return;

case 4:
this.state = 5;
// The progress dialog stays up until case 17 hides it.
Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u062d\u0633\u0627\u0628..."));
_j = new httpjob();
// The job is bound to this activity class, so its jobdone event comes back here.
_j._initialize(processBA,"",transfer.getObject());
Common.LogImpl("13801097",BA.NumberToString(798),0);
// The account number is URL-encoded as UTF-8 into the form body.
_j._poststring(parent.mostCurrent._main._url+"/Api/index.php","act=checkacc&acc="+URLEncoder.encode(parent.mostCurrent._acc_number.getText(),"UTF-8"));
Common.LogImpl("13801099",BA.NumberToString(799),0);
// Suspends until jobdone is raised for this job; case 17 receives the job in result[0].
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 17;
return;
case 17:
this.state = 5;
// This case has no break, so it falls through into case 5 and the success check runs in the same
// pass.
_j = (httpjob) result[0];
Common.ProgressDialogHide();
Common.LogImpl("13801102",BA.NumberToString(7991),0);

case 5:
this.state = 16;
if (_j._success) { 
this.state = 7;
}else {
this.state = 15;
}if (true) break;

case 7:
this.state = 8;
Common.LogImpl("13801104","--->"+_j._getstring(),0);
 if (true) break;

case 8:
this.state = 13;
// A body starting with "1" means the account was found; an empty body makes substring(0, 1) throw.
if (_j._getstring().substring((int)(0),(int)(1)).equals("1")) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
// The body is read as "1,number,name": the name is the text after the last comma, and the number
// lies between the first and the last comma. For "1,12345,Name" the name is "Name" and the number
// is "12345".
parent._transfer_acc_name = _j._getstring2("utf8").substring((int) (_j._getstring2("utf8").lastIndexOf(",")+1));
parent._transfer_acc_number = _j._getstring2("utf8").substring(_j._getstring2("utf8").indexOf(",")+1,_j._getstring2("utf8").lastIndexOf(","));
Common.LogImpl("13801109",_j._getstring2("utf8").substring((int)(2)),Colors.Green);
// Moving to level2 swaps in the amount layout and refills it from the saved values.
parent._current_step = "level2";
parent.mostCurrent._activity.RemoveAllViews();
parent.mostCurrent._activity.LoadLayout("transfer1.bal",parent.mostCurrent.activityBA);
Common.LogImpl("13801113",BA.NumberToString(800),0);
transfer._restoredata();
Common.LogImpl("13801115",BA.NumberToString(8001),0);
 if (true) break;

case 12:
this.state = 13;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u0645\u0634\u062e\u0635\u0627\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f."),BA.ObjectToCharSequence("\u062e\u0637\u0627"),processBA);
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631: "+_j._errormessage),BA.ObjectToCharSequence("\u062e\u0637\u0627"),processBA);
 if (true) break;

case 16:
this.state = -1;
// Every path that got a response ends here and releases the job.
_j._release();
if (true) break;

            }
        }
    
}
}
/**
 * Submits the transfer with the entered code and shows the outcome. catchState names the case that
 * handles an exception thrown in the current region. The catch below jumps to that case after
 * storing the exception for LastException, and rethrows when catchState is 0.
 */
public static class ResumableSub_do_transfer_Click extends BA.ResumableSub {
public ResumableSub_do_transfer_Click(com.jalnono.app.transfer parent) {
this.parent = parent;
}
com.jalnono.app.transfer parent;
httpjob _j = null;
JSONParser _parser = null;
Map _root = null;
int _status = 0;
String _message = "";
double _new_balance = 0;
double _to_balance = 0;
int _from_tx_id = 0;
int _to_tx_id = 0;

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
// The source account is set in _activity_create from main's active account; without one the sub
// shows an error and stops.
if (parent._from_acc.trim().length()==0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u062d\u0633\u0627\u0628 \u0645\u0628\u062f\u0623 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f. \u0644\u0637\u0641\u0627\u064b \u0627\u0632 \u062d\u0633\u0627\u0628 \u0627\u0635\u0644\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),processBA);
return;

case 4:
this.state = 5;
// The code is read again from the field and also stored in main's _userotp.
parent._transfer_code = parent.mostCurrent._tranfer_code_edit.getText();
parent.mostCurrent._main._userotp = parent._transfer_code;
Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u0646\u062c\u0627\u0645 \u0627\u0646\u062a\u0642\u0627\u0644..."));
_j = new httpjob();
_j._initialize(processBA,"",transfer.getObject());
// The code is URL-encoded; the amount goes in as stored, without grouping commas.
_j._poststring(parent.mostCurrent._main._url+"/Api/index.php","act=transfer&to="+parent.mostCurrent._main._userid+"&otp="+URLEncoder.encode(parent._transfer_code,"UTF-8")+"&from_acc="+parent._from_acc+"&to_acc="+parent._transfer_acc_number+"&amount="+parent._transfer_amount);
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 23;
return;
case 23:
this.state = 5;
_j = (httpjob) result[0];
Common.ProgressDialogHide();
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
// JSON parsing runs under handler case 18, so a body that is not a JSON object goes to the error
// case instead of ending the sub.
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
_status = (int)(BA.ObjectToNumber(_root.Get((Object)("status"))));
if (true) break;

case 11:
this.state = 16;
// Status 1 is success; any other value is a refusal.
if (_status==1) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
// Missing keys fall back to defaults: a built-in success message, zero balances and zero ids.
_message = BA.ObjectToString(_root.GetDefault((Object)("message"),(Object)("\u0627\u0646\u062a\u0642\u0627\u0644 \u0645\u0648\u0641\u0642 \u0628\u0648\u062f")));
_new_balance = BA.ObjectToNumber(_root.GetDefault((Object)("new_balance"),(Object)(0)));
_to_balance = BA.ObjectToNumber(_root.GetDefault((Object)("to_balance"),(Object)(0)));
_from_tx_id = (int)(BA.ObjectToNumber(_root.GetDefault((Object)("from_tx_id"),(Object)(0))));
_to_tx_id = (int)(BA.ObjectToNumber(_root.GetDefault((Object)("to_tx_id"),(Object)(0))));
Common.MsgboxAsync(BA.ObjectToCharSequence(_message),BA.ObjectToCharSequence("\u0645\u0648\u0641\u0642"),processBA);
// The receipt overlay is drawn over the layout of the current step.
parent._showreceipt(_message,_new_balance,_to_balance,_from_tx_id,_to_tx_id);
 if (true) break;

case 15:
this.state = 16;
// A refusal shows the server's message, or a built-in default, and then closes the activity.
_message = BA.ObjectToString(_root.GetDefault((Object)("message"),(Object)("\u062e\u0637\u0627\u06cc \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647")));
Common.MsgboxAsync(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0646\u062a\u0642\u0627\u0644: "+_message),BA.ObjectToCharSequence("\u062e\u0637\u0627"),processBA);
parent.mostCurrent._activity.Finish();
 if (true) break;

case 16:
this.state = 19;
 if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
// A response that fails to parse shows the exception message and closes the activity.
Common.MsgboxAsync(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634 \u067e\u0627\u0633\u062e \u0633\u0631\u0648\u0631: "+Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("\u062e\u0637\u0627"),processBA);
parent.mostCurrent._activity.Finish();
 if (true) break;

case 19:
this.state = 22;
this.catchState = 0;
 if (true) break;

case 21:
this.state = 22;
// A failed request shows the job's error message and closes the activity.
Common.MsgboxAsync(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631: "+_j._errormessage),BA.ObjectToCharSequence("\u062e\u0637\u0627"),processBA);
parent.mostCurrent._activity.Finish();
 if (true) break;

case 22:
this.state = -1;
_j._release();
if (true) break;

            }
        }
    catch (Exception e0) {
			
// With no handler case active the exception leaves resume; otherwise the loop continues at the
// handler case.
if (catchState == 0)
    throw e0;
else {
    state = catchState;
processBA.setLastException(e0);}
            }
        }
}
}
public static void  _do_transfer_click() throws Exception{
// Starts a fresh state machine at case 0; the call returns when the sub first suspends or ends.
new ResumableSub_do_transfer_Click(null).resume(processBA, null);
}
public static void  _transfer_level1_click() throws Exception{
new ResumableSub_transfer_level1_Click(null).resume(processBA, null);
}
public static void  _b4xpage_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Keeps the amount field grouped as the user types and writes the amount in words in the label.
 * Commas are stripped, the text is parsed as a double and truncated to a whole number, then
 * formatted back with grouping, so typing 12345 shows 12,345 with that number in words. Text that
 * does not parse, or an amount whose words cannot be built, leaves the comma-free text in the
 * field and clears the label.
 */
public static String  _amount_textchanged(String _old,String _new) throws Exception{
long _numericamount = 0L;
// The setText calls below raise this event again; the guard makes that nested call return at once.
if (_istextchanging==true) {return "";};
_istextchanging = Common.True;
if (_new.length()>0) { 
String _cleannumber = _new.replace(",","");
_numericamount = 0L;
try {
_numericamount = (long) (Double.parseDouble(_cleannumber));
String _formattednumber = Common.NumberFormat(_numericamount,0,(int) (0));
mostCurrent._amount.setText(BA.ObjectToCharSequence(_formattednumber));
// Moves the cursor to the end, since replacing the text would otherwise move it to the start.
mostCurrent._amount.setSelectionStart(mostCurrent._amount.getText().length());
mostCurrent._amountlbl.setText(BA.ObjectToCharSequence(""+_numbertoword(_numericamount)+" \u0631\u064a\u0627\u0644 "));
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
mostCurrent._amount.setText(BA.ObjectToCharSequence(_cleannumber));
mostCurrent._amountlbl.setText(BA.ObjectToCharSequence(""));
 };
 }else {
mostCurrent._amountlbl.setText(BA.ObjectToCharSequence(""));
 };
// The guard is cleared on every path that set it, including after a parse failure.
_istextchanging = Common.False;
return "";
}
/**
 * Runs on every create through the globals event, so each view field gets a new unbound wrapper
 * until a layout binds it. The transfer values are cleared here too, but the step and the source
 * account are not reset.
 */
public static String  _globals() throws Exception{
mostCurrent._acc_number = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._acc_name = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._transfer_level1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tranfer_code = new anywheresoftware.b4a.objects.EditTextWrapper();
_transfer_acc_name = "";
_transfer_acc_number = "";
_transfer_amount = "";
_transfer_code = "";
mostCurrent._amount = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._amountlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_istextchanging = false;
mostCurrent._tranfer_code_edit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._receipt_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._share_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._save_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._copy_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._close_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._runtimepermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._rc_amount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._rc_reciver = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._rc_sender = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._rc_time = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._filename = "";
// The provider is created and initialized with processBA on each create.
mostCurrent._provider = new com.jalnono.app.fileprovider();
mostCurrent._provider._initialize(processBA);
return "";
}
/**
 * Always starts at the account step, whatever step was saved before.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
ColorDrawable _cd = null;
_cd = new ColorDrawable();
_cd.Initialize2((int) (0xffc7c7c7),(int) (20),(int) (3),(int) (0xff1e7ae7));
mostCurrent._activity.LoadLayout("transfer.bal",mostCurrent.activityBA);
_current_step = "level1";
_restoredata();
// The source account is the text between the first "[" and the first "]" of main's active account,
// so "Main [1001]" gives "1001". A value without "]" makes substring throw.
_from_acc = mostCurrent._main._active_account.substring((int) (mostCurrent._main._active_account.indexOf("[")+1),mostCurrent._main._active_account.indexOf("]"));
Common.LogImpl("13538952","from_acc: "+_from_acc,0);
// The input type is set only when a loaded layout has bound the amount field; 2 is
// InputType.TYPE_CLASS_NUMBER.
if (mostCurrent._amount.IsInitialized()) { 
mostCurrent._amount.setInputType((int) (2));
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
Common.LogImpl("14587521","PermissionResult: "+_permission+" -> "+BA.ObjectToString(_result),0);
return "";
}
public static String  _activity_resume() throws Exception{
// A receipt on screen (back from sharing it) stays as it is.
if (mostCurrent._bg.IsInitialized()) {return "";};
// The step's layout replaces the views on screen, and _restoredata refills the new views.
mostCurrent._activity.RemoveAllViews();
// The step names map to cases 0 to 2; any other value loads no layout and leaves the screen empty.
switch (BA.switchObjectToInt(_current_step,"level1","level2","level3")) {
case 0: {
mostCurrent._activity.LoadLayout("transfer.bal",mostCurrent.activityBA);
 break; }
case 1: {
mostCurrent._activity.LoadLayout("transfer1.bal",mostCurrent.activityBA);
 break; }
case 2: {
mostCurrent._activity.LoadLayout("transfer3.bal",mostCurrent.activityBA);
 break; }
}
;
_restoredata();
return "";
}
public static String  _back_btn_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Writes 0 to 999 in words from the four tables. It takes the hundreds word, then either a tens
 * word plus a units word or a single teens word, separated by spaces. For 345 it uses hundreds[3],
 * tens[4] and ones[5]. For 215 it uses hundreds[2] and teens[5]. Zero gives an empty string, and a
 * value over 999 indexes past the hundreds table.
 */
public static String  _convertthreedigits(int _num) throws Exception{
String _result = "";
String[] _ones = null;
String[] _tens = null;
String[] _teens = null;
String[] _hundreds = null;
_ones = new String[]{"","\u06cc\u06a9","\u062f\u0648","\u0633\u0647","\u0686\u0647\u0627\u0631","\u067e\u0646\u062c","\u0634\u0634","\u0647\u0641\u062a","\u0647\u0634\u062a","\u0646\u0647"};
// Entries 0 and 1 stay empty because values under 20 never reach this table.
_tens = new String[]{"","","\u0628\u06cc\u0633\u062a","\u0633\u06cc","\u0686\u0647\u0644","\u067e\u0646\u062c\u0627\u0647","\u0634\u0635\u062a","\u0647\u0641\u062a\u0627\u062f","\u0647\u0634\u062a\u0627\u062f","\u0646\u0648\u062f"};
_teens = new String[]{"\u062f\u0647","\u06cc\u0627\u0632\u062f\u0647","\u062f\u0648\u0627\u0632\u062f\u0647","\u0633\u06cc\u0632\u062f\u0647","\u0686\u0647\u0627\u0631\u062f\u0647","\u067e\u0627\u0646\u0632\u062f\u0647","\u0634\u0627\u0646\u0632\u062f\u0647","\u0647\u0641\u062f\u0647","\u0647\u062c\u062f\u0647","\u0646\u0648\u0632\u062f\u0647"};
_hundreds = new String[]{"","\u06cc\u06a9\u0635\u062f","\u062f\u0648\u06cc\u0633\u062a","\u0633\u06cc\u0635\u062f","\u0686\u0647\u0627\u0631\u0635\u062f","\u067e\u0627\u0646\u0635\u062f","\u0634\u0634\u0635\u062f","\u0647\u0641\u062a\u0635\u062f","\u0647\u0634\u062a\u0635\u062f","\u0646\u0647\u0635\u062f"};
if (_num>=100) { 
// Dividing as a double and truncating gives the same digit as integer division for the
// non-negative values passed here.
_result = _result+_hundreds[(int) (_num/(double)100)]+" ";
_num = (int) (_num%100);
 };
if (_num>=20) { 
_result = _result+_tens[(int) (_num/(double)10)]+" ";
_num = (int) (_num%10);
 }else if (_num>=10) { 
// ten to nineteen have their own words and leave no units
_result = _result+_teens[_num%10]+" ";
_num = (int) (0);
 };
if (_num>0) { 
_result = _result+_ones[_num];
 };
return _result.trim();
}
/**
 * Copies the text stored in the pressed button's tag, which _showreceipt fills with the four
 * receipt lines joined by CRLF. An empty tag shows a long toast and copies nothing. The clipboard
 * service is reached through the context by reflection, and the text is stored as a plain-text
 * ClipData labelled "receipt".
 */
public static String  _copy_btn_click() throws Exception{
ButtonWrapper _b = null;
String _text = "";
JavaObject _context = null;
JavaObject _clip = null;
JavaObject _clipboardmanager = null;
JavaObject _clipdata = null;
JavaObject _clipboardcontent = null;
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)Common.Sender(mostCurrent.activityBA));
_text = BA.ObjectToString(_b.getTag());
if (_text.equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062a\u0646\u06cc \u0628\u0631\u0627\u06cc \u06a9\u067e\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),Common.True);
return "";
 };
_context = new JavaObject();
_context.InitializeContext(processBA);
_clip = new JavaObject();
_clipboardmanager = new JavaObject();
_clipboardmanager = (JavaObject)(_clip.ConvertToWrapper(new JavaObject(), _context.RunMethod("getSystemService",new Object[]{(Object)("clipboard")})));
_clipdata = new JavaObject();
_clipdata.InitializeStatic("android.content.ClipData");
_clipboardcontent = new JavaObject();
_clipboardmanager.RunMethod("setPrimaryClip",new Object[]{_clipboardcontent.ConvertToWrapper(new JavaObject(), _clipdata.RunMethod("newPlainText",new Object[]{(Object)("receipt"),(Object)(_text)})).getObject()});
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062a\u0646 \u0631\u0633\u06cc\u062f \u062f\u0631 \u06a9\u0644\u06cc\u067e\u200c\u0628\u0648\u0631\u062f \u06a9\u067e\u06cc \u0634\u062f"),Common.False);
return "";
}
/**
 * Same steps as _copy_btn_click.
 */
public static String  _copy_btn_old_click() throws Exception{
ButtonWrapper _b = null;
String _text = "";
JavaObject _context = null;
JavaObject _clip = null;
JavaObject _clipboardmanager = null;
JavaObject _clipdata = null;
JavaObject _clipboardcontent = null;
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)Common.Sender(mostCurrent.activityBA));
_text = BA.ObjectToString(_b.getTag());
if (_text.equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062a\u0646\u06cc \u0628\u0631\u0627\u06cc \u06a9\u067e\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),Common.True);
return "";
 };
_context = new JavaObject();
_context.InitializeContext(processBA);
_clip = new JavaObject();
_clipboardmanager = new JavaObject();
_clipboardmanager = (JavaObject)(_clip.ConvertToWrapper(new JavaObject(), _context.RunMethod("getSystemService",new Object[]{(Object)("clipboard")})));
_clipdata = new JavaObject();
_clipdata.InitializeStatic("android.content.ClipData");
_clipboardcontent = new JavaObject();
_clipboardmanager.RunMethod("setPrimaryClip",new Object[]{_clipboardcontent.ConvertToWrapper(new JavaObject(), _clipdata.RunMethod("newPlainText",new Object[]{(Object)("receipt"),(Object)(_text)})).getObject()});
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062a\u0646 \u0631\u0633\u06cc\u062f \u062f\u0631 \u06a9\u0644\u06cc\u067e\u200c\u0628\u0648\u0631\u062f \u06a9\u067e\u06cc \u0634\u062f"),Common.False);
return "";
}
/**
 * Splits the number into three-digit groups from the 10^12 group down. Each non-zero group is
 * written with _convertthreedigits and followed by that group's scale word. For 1,250,000 it gives
 * the words for 1 with the 10^6 scale word, then 250 with the 10^3 scale word; the units group is
 * zero and adds nothing. Negative numbers pass no test and give an empty string. From 10^15 upward
 * the top group exceeds 999 and the table lookup throws.
 */
public static String  _numbertoword(long _number) throws Exception{
String _result = "";
// Zero has its own word, since every group would otherwise add nothing.
if (_number==0) { 
return "\u0635\u0641\u0631";};
_result = "";
if (_number>=1000000000000L) { 
_result = _result+_convertthreedigits((int) (_number/(double)1000000000000L))+" \u062a\u0631\u06cc\u0644\u06cc\u0648\u0646 ";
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
/**
 * Runs once per process; unlike _globals it also sets the step back to level1 and clears the
 * source account.
 */
public static String  _process_globals() throws Exception{
_transfer_acc_name = "";
_transfer_acc_number = "";
_transfer_amount = "";
_transfer_code = "";
_from_acc = "";
_current_step = "level1";
return "";
}
/**
 * Removes the last two views added to the activity, one at a time. Each removal has its own try,
 * so having fewer views, or none, still lets the activity finish.
 */
public static String  _receipt_close_btn_click() throws Exception{
ConcreteViewWrapper _panel = null;
try {
_panel = new ConcreteViewWrapper();
_panel = mostCurrent._activity.GetView((int) (mostCurrent._activity.getNumberOfViews()-1));
_panel.RemoveView();
 } 
       catch (Exception e2) {
			processBA.setLastException(e2);
 };
try {
_panel = new ConcreteViewWrapper();
_panel = mostCurrent._activity.GetView((int) (mostCurrent._activity.getNumberOfViews()-1));
_panel.RemoveView();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Puts the saved values back into the views of the layout just loaded: the account number and name
 * together, the grouped amount with its words and its raw digits in the label's tag, and the code.
 * Each empty saved value is skipped, so that field keeps what the layout gave it.
 */
public static String  _restoredata() throws Exception{
if ((_transfer_acc_number).equals("") == false) { 
mostCurrent._acc_number.setText(BA.ObjectToCharSequence(_transfer_acc_number));
mostCurrent._acc_name.setText(BA.ObjectToCharSequence(_transfer_acc_name));
 };
if ((_transfer_amount).equals("") == false) { 
// The amount is stored without commas, so 12345 is shown as 12,345 here.
mostCurrent._amount.setText(BA.ObjectToCharSequence(Common.NumberFormat((long) (Double.parseDouble(_transfer_amount)),(int) (0),(int) (0))));
mostCurrent._amountlbl.setText(BA.ObjectToCharSequence(_numbertoword((long) (Double.parseDouble(_transfer_amount)))+" \u0631\u064a\u0627\u0644 "));
mostCurrent._amountlbl.setTag((Object)(_transfer_amount));
 };
if ((_transfer_code).equals("") == false) { 
mostCurrent._tranfer_code_edit.setText(BA.ObjectToCharSequence(_transfer_code));
 };
return "";
}
/**
 * Saves the receipt overlay as a PNG image through ResumableSub_save_btn_Click.
 */
public static void  _save_btn_click() throws Exception{
new ResumableSub_save_btn_Click(null).resume(processBA, null);
}
/**
 * Writes the text in the pressed button's tag to a .txt file in the default external folder. The
 * name comes from the current date and time, with "/" and ":" replaced by "-" so it is valid as a
 * file name. Failures are logged and shown as a toast.
 */
public static String  _save_btn_old_click() throws Exception{
ButtonWrapper _b = null;
String _text = "";
String _filename = "";
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)Common.Sender(mostCurrent.activityBA));
_text = BA.ObjectToString(_b.getTag());
if (_text.equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062a\u0646\u06cc \u0628\u0631\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),Common.True);
return "";
 };
_filename = "Receipt_"+DateTime.Date(DateTime.getNow()).replace("/","-")+"_"+DateTime.Time(DateTime.getNow()).replace(":","-")+".txt";
try {
File.WriteString(File.getDirDefaultExternal(),_filename,_text);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0631\u0633\u06cc\u062f \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f: "+_filename),Common.False);
Common.LogImpl("14390928","\u0631\u0633\u06cc\u062f \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f: "+File.Combine(File.getDirDefaultExternal(),_filename),0);
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
Common.LogImpl("14390930","\u062e\u0637\u0627 \u062f\u0631 \u0630\u062e\u06cc\u0631\u0647 \u0631\u0633\u06cc\u062f: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0630\u062e\u06cc\u0631\u0647 \u0641\u0627\u06cc\u0644: "+Common.LastException(mostCurrent.activityBA).getMessage()),Common.True);
 };
return "";
}
public static void  _savereceiptasimageandshare(PanelWrapper _contentpanel) throws Exception{
new ResumableSub_SaveReceiptAsImageAndShare(null,_contentpanel).resume(processBA, null);
}
public static String  _share_btn_click() throws Exception{
IntentWrapper _intent1 = null;
// A receipt not saved yet is saved first. The image saved under /Pictures is copied into the
// provider's shared folder so that a content URI can be handed out for it.
if ((_filename).equals("") || Common.Not(File.Exists(File.getDirRootExternal(),"/Pictures/"+_filename))) { 
// The save sub runs until it finishes or reaches its permission wait, and then control comes back
// here.
_save_btn_click();
 };
// The copy happens only when the image exists under /Pictures at this point.
if (File.Exists(File.getDirRootExternal(),"/Pictures/"+_filename)) { 
File.Copy(File.getDirRootExternal(),"/Pictures/"+_filename,mostCurrent._provider._sharedfolder,_filename);
 };
Common.LogImpl("14128774",BA.NumberToString(890),0);
_intent1 = new IntentWrapper();
_intent1.Initialize("android.intent.action.SEND","");
_intent1.SetType("image/png");
Common.LogImpl("14128779",BA.NumberToString(8090),0);
// The stream extra is the provider's URI for the copied file, looked up by name.
_intent1.PutExtra("android.intent.extra.STREAM",(Object)(mostCurrent._provider._getfileuri(_filename)));
// Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read that
// URI.
_intent1.setFlags((int) (1));
Common.StartActivity(processBA,(Object)(_intent1.getObject()));
return "";
}
/**
 * Shares the pressed button's tag text as plain text with a subject line; an empty tag shows a
 * long toast instead.
 */
public static String  _share_btnp_old_click() throws Exception{
ButtonWrapper _b = null;
String _text = "";
IntentWrapper _i = null;
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)Common.Sender(mostCurrent.activityBA));
_text = BA.ObjectToString(_b.getTag());
if (_text.equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062a\u0646\u06cc \u0628\u0631\u0627\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),Common.True);
return "";
 };
_i = new IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",(Object)(_text));
_i.PutExtra("android.intent.extra.SUBJECT",(Object)("\u0631\u0633\u06cc\u062f \u0627\u0646\u062a\u0642\u0627\u0644 - \u0646\u0645\u0648\u0646\u0647"));
Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
/**
 * Shows the receipt as an overlay on the current layout. _bg is initialized with the event prefix
 * receipt_bg, tinted a translucent black and filled from ReceiptDialog.bal. Its labels are set
 * from the static transfer fields, the current date converted with GregorianToPersian, and the
 * current time. The copy button's tag gets the four label texts joined by CRLF, and the save
 * button's tag holds the panel view itself.
 */
public static String  _showreceipt(String _message,double _sender_new_balance,double _reciver_new_balance,int _sender_tx_id,int _reciver_tx_id) throws Exception{
ManamPersianDate _date1 = null;
int _rcwidth = 0;
int _rcheight = 0;
String _persiandate = "";
String _time = "";
_date1 = new ManamPersianDate();
_persiandate = _date1.GregorianToPersian(DateTime.GetYear(DateTime.getNow()),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()));
_time = DateTime.Time(DateTime.getNow());
mostCurrent._bg.Initialize(mostCurrent.activityBA,"receipt_bg");
// The 0x99 alpha keeps the screen below visible through the dark tint.
mostCurrent._bg.setColor((int) (0x99000000));
mostCurrent._bg.LoadLayout("ReceiptDialog.bal",mostCurrent.activityBA);
// The amount is parsed from the saved digits, so _transfer_amount must already be set, as the
// level2 step does.
mostCurrent._rc_amount.setText(BA.ObjectToCharSequence("\u0645\u0628\u0644\u063a \u0627\u0646\u062a\u0642\u0627\u0644: "+Common.NumberFormat((long) (Double.parseDouble(_transfer_amount)),(int) (0),(int) (0))+" \u0631\u06cc\u0627\u0644"));
mostCurrent._rc_reciver.setText(BA.ObjectToCharSequence("\u062d\u0633\u0627\u0628 \u0645\u0642\u0635\u062f: "+_transfer_acc_number+"    |    "+"\u0646\u0627\u0645: "+_transfer_acc_name));
mostCurrent._rc_sender.setText(BA.ObjectToCharSequence("\u062d\u0633\u0627\u0628 \u0645\u0628\u062f\u0623: "+_from_acc));
mostCurrent._rc_time.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e: "+_persiandate+"    "+"\u0633\u0627\u0639\u062a: "+_time));
mostCurrent._copy_btn.setTag((Object)(mostCurrent._rc_amount.getText()+Common.CRLF+mostCurrent._rc_reciver.getText()+Common.CRLF+mostCurrent._rc_sender.getText()+Common.CRLF+mostCurrent._rc_time.getText()));
_rcwidth = Common.PerXToCurrent((float) (99),mostCurrent.activityBA);
_rcheight = Common.PerYToCurrent((float) (99),mostCurrent.activityBA);
// The panel is placed 1% in from the left and the top and sized at 99% of the screen each way, so
// it reaches the right and bottom edges.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bg.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),_rcwidth,_rcheight);
mostCurrent._save_btn.setTag(mostCurrent._bg.getObject());
Common.LogImpl("14063273","\u0631\u0633\u06cc\u062f \u0622\u0645\u0627\u062f\u0647 \u0648 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0634\u062f.",0);
return "";
}
/**
 * Builds a full text receipt with date, accounts, amount, tracking ids, new balances, the service
 * message and the app version name. It overlays a full-screen tinted panel and a separate receipt
 * panel of 90% by 75% at 5% and 12%. The text goes into the receipt label and into the share, save
 * and copy button tags, and copy and close buttons are added near the panel's bottom edge.
 */
public static String  _showreceipt_old(String _message,double _sender_new_balance,double _reciver_new_balance,int _sender_tx_id,int _reciver_tx_id) throws Exception{
ManamPersianDate _date1 = null;
String _persiandate = "";
String _time = "";
String _fromacc = "";
String _toacc = "";
String _showname = "";
String _amountformatted = "";
String _receipttext = "";
PanelWrapper _receiptpanel = null;
int _rcwidth = 0;
int _rcheight = 0;
ButtonWrapper _closebutton = null;
_date1 = new ManamPersianDate();
_persiandate = _date1.GregorianToPersian(DateTime.GetYear(DateTime.getNow()),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()));
_time = DateTime.Time(DateTime.getNow());
_fromacc = _from_acc;
_toacc = _transfer_acc_number;
_showname = _transfer_acc_name;
_amountformatted = Common.NumberFormat((long) (Double.parseDouble(_transfer_amount)),(int) (0),(int) (0));
_receipttext = "=== \u0631\u0633\u06cc\u062f \u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647 \u062f\u0627\u062e\u0644\u06cc ==="+Common.CRLF+"\u062a\u0627\u0631\u06cc\u062e: "+_persiandate+"    "+"\u0633\u0627\u0639\u062a: "+_time+Common.CRLF+Common.CRLF+"\u062d\u0633\u0627\u0628 \u0645\u0628\u062f\u0623: "+_fromacc+Common.CRLF+"\u062d\u0633\u0627\u0628 \u0645\u0642\u0635\u062f: "+_toacc+"    |    "+"\u0646\u0627\u0645: "+_showname+Common.CRLF+"\u0645\u0628\u0644\u063a \u0627\u0646\u062a\u0642\u0627\u0644: "+_amountformatted+" \u0631\u06cc\u0627\u0644"+Common.CRLF+"\u06a9\u062f \u067e\u06cc\u06af\u06cc\u0631\u06cc (\u0645\u0628\u062f\u0623): "+BA.NumberToString(_sender_tx_id)+"    |    "+"(\u0645\u0642\u0635\u062f): "+BA.NumberToString(_reciver_tx_id)+Common.CRLF+Common.CRLF+"\u0645\u0627\u0646\u062f\u0647 \u067e\u0633 \u0627\u0632 \u0627\u0646\u062a\u0642\u0627\u0644 (\u0645\u0628\u062f\u0623): "+Common.NumberFormat(_sender_new_balance,(int) (0),(int) (0))+" \u0631\u06cc\u0627\u0644"+Common.CRLF+"\u0645\u0627\u0646\u062f\u0647 \u062d\u0633\u0627\u0628 (\u0645\u0642\u0635\u062f): "+Common.NumberFormat(_reciver_new_balance,(int) (0),(int) (0))+" \u0631\u06cc\u0627\u0644"+Common.CRLF+Common.CRLF+"\u067e\u06cc\u0627\u0645 \u0633\u0631\u0648\u06cc\u0633: "+_message+Common.CRLF+Common.CRLF+"----"+Common.CRLF+"\u0646\u0645\u0648\u0646\u0647"+Common.CRLF+"\u0646\u0633\u062e\u0647 \u0627\u067e: "+B4AApplication.getVersionName();
// A new wrapper replaces _bg here, whereas _showreceipt initializes the existing one.
mostCurrent._bg = new PanelWrapper();
mostCurrent._bg.Initialize(mostCurrent.activityBA,"receipt_bg");
mostCurrent._bg.setColor((int) (0x99000000));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bg.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_receiptpanel = new PanelWrapper();
_receiptpanel.Initialize(mostCurrent.activityBA,"receiptPanel");
_receiptpanel.LoadLayout("ReceiptDialog.bal",mostCurrent.activityBA);
_rcwidth = Common.PerXToCurrent((float) (90),mostCurrent.activityBA);
_rcheight = Common.PerYToCurrent((float) (75),mostCurrent.activityBA);
mostCurrent._activity.AddView((android.view.View)(_receiptpanel.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA),_rcwidth,_rcheight);
mostCurrent._receipt_lbl.setText(BA.ObjectToCharSequence(_receipttext));
mostCurrent._receipt_lbl.setTextColor(Colors.Black);
mostCurrent._receipt_lbl.setTextSize((float) (14));
mostCurrent._receipt_lbl.setSingleLine(Common.False);
mostCurrent._receipt_lbl.setGravity(Bit.Or(Gravity.RIGHT,Gravity.TOP));
mostCurrent._share_btn.setTag((Object)(_receipttext));
mostCurrent._save_btn.setTag((Object)(_receipttext));
mostCurrent._copy_btn.Initialize(mostCurrent.activityBA,"copy_btn");
mostCurrent._copy_btn.setText(BA.ObjectToCharSequence("\u06a9\u067e\u06cc"));
mostCurrent._copy_btn.setColor((int) (0xff9e9e9e));
_receiptpanel.AddView((android.view.View)(mostCurrent._copy_btn.getObject()),Common.DipToCurrent((int) (250)),(int) (_receiptpanel.getHeight()-Common.DipToCurrent((int) (50))),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (40)));
mostCurrent._copy_btn.setTag((Object)(_receipttext));
_closebutton = new ButtonWrapper();
_closebutton.Initialize(mostCurrent.activityBA,"receipt_close_btn");
_closebutton.setText(BA.ObjectToCharSequence("\u0628\u0633\u062a\u0646"));
_closebutton.setColor(Colors.LightGray);
// The close button's handler, _receipt_close_btn_click, removes the two views added here, the
// receipt panel and then the tinted panel, and finishes the activity.
_receiptpanel.AddView((android.view.View)(_closebutton.getObject()),(int) (_receiptpanel.getWidth()-Common.DipToCurrent((int) (90))),(int) (_receiptpanel.getHeight()-Common.DipToCurrent((int) (50))),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (40)));
Common.LogImpl("14194373","\u0631\u0633\u06cc\u062f \u0622\u0645\u0627\u062f\u0647 \u0648 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0634\u062f.",0);
return "";
}
/**
 * Back from the amount step: the account layout is reloaded and refilled from the saved values.
 */
public static String  _transfer_back_level2_click() throws Exception{
_current_step = "level1";
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("transfer.bal",mostCurrent.activityBA);
_restoredata();
return "";
}
/**
 * Back from the code step: the amount layout is reloaded and refilled.
 */
public static String  _transfer_back_level3_click() throws Exception{
_current_step = "level2";
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("transfer1.bal",mostCurrent.activityBA);
_restoredata();
return "";
}
public static void  _transfer_level2_btn_click() throws Exception{
new ResumableSub_transfer_level2_btn_Click(null).resume(processBA, null);
}
/**
 * Validates the amount, moves to the code step and asks the server to send a confirmation code.
 * The code-step layout is loaded before the request, so it is already on screen while the request
 * runs. A failed request only shows a message and stays on that step.
 */
public static class ResumableSub_transfer_level2_btn_Click extends BA.ResumableSub {
public ResumableSub_transfer_level2_btn_Click(com.jalnono.app.transfer parent) {
this.parent = parent;
}
com.jalnono.app.transfer parent;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// An empty field, or a value of zero or less, stops here with a message. Text that still fails to
// parse once commas are removed throws out of the sub, which has no handler case.
if (parent.mostCurrent._amount.getText().trim().length()==0 || (long) (Double.parseDouble(parent.mostCurrent._amount.getText().replace(",","")))<=0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0645\u0628\u0644\u063a \u0645\u0639\u062a\u0628\u0631 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),processBA);
return;

case 4:
this.state = 5;
// Stored without commas, as _restoredata and the transfer request expect.
parent._transfer_amount = parent.mostCurrent._amount.getText().replace(",","");
parent._current_step = "level3";
parent.mostCurrent._activity.RemoveAllViews();
parent.mostCurrent._activity.LoadLayout("transfer3.bal",parent.mostCurrent.activityBA);
transfer._restoredata();
_j = new httpjob();
_j._initialize(processBA,"",transfer.getObject());
// The request carries main's user id and a fixed template_code value; the response body is not
// read.
_j._poststring(parent.mostCurrent._main._url+"/Api/index.php","act=sendtransdercode&to="+parent.mostCurrent._main._userid+"&template_code=221942");
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 11;
return;
case 11:
this.state = 5;
// result[0] is the finished job; this case falls through into case 5.
_j = (httpjob) result[0];

case 5:
this.state = 10;
if (_j._success) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
// Success is only logged.
Common.LogImpl("13866641","\u06a9\u062f \u062a\u0623\u06cc\u06cc\u062f \u0627\u0631\u0633\u0627\u0644 \u0634\u062f",0);
 if (true) break;

case 9:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u067e\u0627\u0633\u062e\u06cc \u0627\u0632 \u0633\u0645\u062a \u0633\u0631\u0648\u06cc\u0633 \u062f\u0647\u0646\u062f\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0634\u062f. \u0627\u0628\u062a\u062f\u0627 \u0648\u0636\u0639\u06cc\u062a \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0648 \u0633\u067e\u0633 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f."),BA.ObjectToCharSequence("\u062e\u0637\u0627"),processBA);
 if (true) break;

case 10:
this.state = -1;
_j._release();
if (true) break;

            }
        }
    
}
}
/**
 * Requires a non-empty code, keeps it in _transfer_code and starts the transfer.
 */
public static String  _transfer_level3_click() throws Exception{
if (mostCurrent._tranfer_code_edit.getText().trim().length()==0) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u06a9\u062f \u062a\u0623\u06cc\u06cc\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),processBA);
return "";
 };
_transfer_code = mostCurrent._tranfer_code_edit.getText();
_do_transfer_click();
return "";
}
/**
 * Has no body; every request in this class takes its jobdone event through WaitFor.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Saves the receipt overlay _bg as a PNG. It snapshots the panel into a bitmap and names the file
 * "Sample" followed by year, month, day, hour, minute and second, each written without padding or
 * separators. From API 29 the image is inserted into the MediaStore images collection and written
 * through the returned content URI. Below 29 it asks for write permission, waits for
 * activity_permissionresult and, if granted, writes the file to /Pictures under the external root.
 */
public static class ResumableSub_save_btn_Click extends BA.ResumableSub {
public ResumableSub_save_btn_Click(com.jalnono.app.transfer parent) {
this.parent = parent;
}
com.jalnono.app.transfer parent;
B4XViewWrapper _x = null;
CanvasWrapper.BitmapWrapper _bmp = null;
ContentResolverWrapper _cr = null;
ContentResolverWrapper.ContentValuesWrapper _values = null;
ContentResolverWrapper.UriWrapper _external_content_uri = null;
File.OutputStreamWrapper _out = null;
JavaObject _ctxt = null;
Phone _p = null;
JavaObject _mediastoreimagesmedia = null;
JavaObject _imageuri = null;
RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_x = new B4XViewWrapper();
// The snapshot needs _bg to hold a view, which _showreceipt provides.
_x = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._bg.getObject()));
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_x.Snapshot().getObject()));
_cr = new ContentResolverWrapper();
_cr.Initialize("cr");
_ctxt = new JavaObject();
_ctxt.InitializeContext(processBA);
parent.mostCurrent._filename = "Sample"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))+BA.NumberToString(DateTime.GetMonth(DateTime.getNow()))+BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()))+BA.NumberToString(DateTime.GetHour(DateTime.getNow()))+BA.NumberToString(DateTime.GetMinute(DateTime.getNow()))+BA.NumberToString(DateTime.GetSecond(DateTime.getNow()))+".png";
_p = new Phone();
if (true) break;

case 1:
this.state = 10;
if (_p.getSdkVersion()>=29) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
_values = new ContentResolverWrapper.ContentValuesWrapper();
_values.Initialize();
_values.PutString("_display_name",parent.mostCurrent._filename);
_values.PutString("mime_type","image/png");
_mediastoreimagesmedia = new JavaObject();
_mediastoreimagesmedia.InitializeStatic("android.provider.MediaStore.Images$Media");
_external_content_uri = new ContentResolverWrapper.UriWrapper();
_external_content_uri = (ContentResolverWrapper.UriWrapper) AbsObjectWrapper.ConvertToWrapper(new ContentResolverWrapper.UriWrapper(), (Uri)(_mediastoreimagesmedia.GetField("EXTERNAL_CONTENT_URI")));
_cr.Delete(_external_content_uri.getObject(),"_display_name = ?",new String[]{"Test.png"});
_imageuri = new JavaObject();
// Inserting the display name and MIME type creates the row and returns the URI that the output
// stream is opened on.
_imageuri = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _cr.Insert(_external_content_uri,_values.getObject()).getObject());
_out = new File.OutputStreamWrapper();
_out = (File.OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.OutputStreamWrapper(), (OutputStream)(_ctxt.RunMethodJO("getContentResolver",(Object[]) Common.Null).RunMethod("openOutputStream",new Object[]{_imageuri.getObject()})));
// The quality value 100 is ignored for PNG, which is lossless.
_bmp.WriteToStream((OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
_out.Close();
 if (true) break;

case 5:
this.state = 6;
_rp = new RuntimePermissions();
_rp.CheckAndRequest(processBA,_rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
// Suspends until a permission result arrives; result[0] is the permission name and result[1]
// whether it was granted.
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 6;
_permission = (String) result[0];
_result = (Boolean) result[1];
Common.LogImpl("14456477",BA.NumberToString(20),0);
 if (true) break;

case 6:
this.state = 9;
// A denied permission ends the sub without writing a file.
if (_result) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
Common.LogImpl("14456480",BA.NumberToString(201),0);
_out = new File.OutputStreamWrapper();
_out = File.OpenOutput(File.getDirRootExternal(),"/Pictures/"+parent.mostCurrent._filename,Common.False);
_bmp.WriteToStream((OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
_out.Close();
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    
}
}
/**
 * Draws a panel into a bitmap, saves it as a PNG in the public Downloads folder and opens a share
 * chooser for it. The handler cases are 48 for anything in the sub, 27 for a failed write, and 33
 * and 38 for the two content URI lookups.
 */
public static class ResumableSub_SaveReceiptAsImageAndShare extends BA.ResumableSub {
public ResumableSub_SaveReceiptAsImageAndShare(com.jalnono.app.transfer parent,PanelWrapper _contentpanel) {
this.parent = parent;
this._contentpanel = _contentpanel;
}
com.jalnono.app.transfer parent;
PanelWrapper _contentpanel;
boolean _needpermissioncheck = false;
String _permission = "";
boolean _result = false;
CanvasWrapper.BitmapWrapper _bmp = null;
CanvasWrapper _cvs = null;
JavaObject _viewjo = null;
JavaObject _joenv = null;
JavaObject _downloadsdirjo = null;
String _downloadspath = "";
String _shortdate = "";
String _shorttime = "";
String _outpath = "";
File.OutputStreamWrapper _out = null;
JavaObject _jocontext = null;
String _packagename = "";
String _authority = "";
JavaObject _filejo = null;
Object _uri = null;
JavaObject _fpclass = null;
JavaObject _fp2 = null;
IntentWrapper _shareintent = null;
JavaObject _ji = null;
JavaObject _uriclass = null;
Object _fallbackuri = null;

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
this.state = 49;
this.catchState = 48;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 48;
// Always set, so the permission check always runs.
_needpermissioncheck = Common.True;
if (true) break;

case 4:
this.state = 19;
if (_needpermissioncheck) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 18;
// Permission is requested only when it is not already held. When it is held, _permission stays
// empty and the branch on it below is skipped.
if (Common.Not(parent.mostCurrent._runtimepermissions.Check(parent.mostCurrent._runtimepermissions.PERMISSION_WRITE_EXTERNAL_STORAGE))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._runtimepermissions.CheckAndRequest(processBA,parent.mostCurrent._runtimepermissions.PERMISSION_WRITE_EXTERNAL_STORAGE);
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 50;
return;
case 50:
this.state = 10;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 10:
this.state = 17;
// Only a result for the write permission is checked; a refusal shows a toast and ends the sub.
if ((_permission).equals(parent.mostCurrent._runtimepermissions.PERMISSION_WRITE_EXTERNAL_STORAGE)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 16;
if (_result==Common.False) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062c\u0648\u0632 \u0630\u062e\u06cc\u0631\u0647\u200c\u0633\u0627\u0632\u06cc \u0644\u0627\u0632\u0645 \u0627\u0633\u062a."),Common.True);
return;

case 16:
this.state = 17;
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 22;
// A panel that has not been laid out has no size to draw, so the sub shows a toast and stops.
if (_contentpanel.getWidth()==0 || _contentpanel.getHeight()==0) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u062a\u0635\u0648\u06cc\u0631 \u0631\u0633\u06cc\u062f."),Common.True);
return;

case 22:
this.state = 23;
_bmp = new CanvasWrapper.BitmapWrapper();
// The bitmap matches the panel's pixel size, and the panel's draw call paints its view tree onto
// the canvas.
_bmp.InitializeMutable(_contentpanel.getWidth(),_contentpanel.getHeight());
_cvs = new CanvasWrapper();
_cvs.Initialize2((Bitmap)(_bmp.getObject()));
_viewjo = new JavaObject();
_viewjo = (JavaObject)(_viewjo.ConvertToWrapper(new JavaObject(), _contentpanel.getObject()));
_viewjo.RunMethod("draw",new Object[]{_cvs});
_joenv = new JavaObject();
_joenv.InitializeStatic("android.os.Environment");
_downloadsdirjo = new JavaObject();
_downloadsdirjo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _joenv.RunMethod("getExternalStoragePublicDirectory",new Object[]{_joenv.GetField("DIRECTORY_DOWNLOADS")})));
_downloadspath = BA.ObjectToString(_downloadsdirjo.RunMethod("getAbsolutePath",(Object[]) Common.Null));
Common.LogImpl("14522019","Downloads path: "+_downloadspath,0);
_shortdate = DateTime.Date(DateTime.getNow()).replace("/","-");
_shorttime = DateTime.Time(DateTime.getNow()).replace(":","-");
// Date and time separators are replaced with "-", so the name is valid as a single file name in
// Downloads.
parent.mostCurrent._filename = "Receipt_"+_shortdate+"_"+_shorttime+".png";
_outpath = _downloadspath+"/"+parent.mostCurrent._filename;
if (true) break;

case 23:
this.state = 28;
this.catchState = 27;
this.state = 25;
if (true) break;

case 25:
this.state = 28;
this.catchState = 27;
_out = new File.OutputStreamWrapper();
// A failing open or write jumps to case 27, which shows the error and ends the sub without
// sharing.
_out = File.OpenOutput(_downloadspath,parent.mostCurrent._filename,Common.False);
_bmp.WriteToStream((OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
_out.Close();
Common.LogImpl("14522032","Saved image: "+_outpath,0);
 if (true) break;

case 27:
this.state = 28;
this.catchState = 48;
Common.LogImpl("14522034","File.WriteBitmap failed: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0630\u062e\u06cc\u0631\u0647 \u062a\u0635\u0648\u06cc\u0631: "+Common.LastException(mostCurrent.activityBA).getMessage()),Common.True);
return;

case 28:
this.state = 29;
this.catchState = 48;
_jocontext = new JavaObject();
_jocontext.InitializeContext(processBA);
_packagename = BA.ObjectToString(_jocontext.RunMethod("getPackageName",(Object[]) Common.Null));
// The content URI authority is the package name plus ".fileprovider", which has to match a
// FileProvider declared by the app.
_authority = _packagename+".fileprovider";
_filejo = new JavaObject();
_filejo.InitializeNewInstance("java.io.File",new Object[]{(Object)(_outpath)});
_uri = Common.Null;
if (true) break;

case 29:
this.state = 40;
this.catchState = 33;
this.state = 31;
if (true) break;

case 31:
this.state = 40;
// If this lookup throws, case 33 moves on to case 36, which makes the same call again under its
// own handler.
this.catchState = 33;
_fpclass = new JavaObject();
_fpclass.InitializeStatic("androidx.core.content.FileProvider");
_uri = _fpclass.RunMethod("getUriForFile",new Object[]{_jocontext.getObject(),(Object)(_authority),_filejo.getObject()});
 if (true) break;

case 33:
this.state = 34;
this.catchState = 48;
if (true) break;

case 34:
this.state = 39;
this.catchState = 38;
this.state = 36;
if (true) break;

case 36:
this.state = 39;
this.catchState = 38;
_fp2 = new JavaObject();
_fp2.InitializeStatic("androidx.core.content.FileProvider");
_uri = _fp2.RunMethod("getUriForFile",new Object[]{_jocontext.getObject(),(Object)(_authority),_filejo.getObject()});
 if (true) break;

case 38:
this.state = 39;
this.catchState = 48;
Common.LogImpl("14522057","FileProvider unavailable: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
_uri = Common.Null;
if (true) break;

case 39:
this.state = 40;
this.catchState = 48;
 if (true) break;

case 40:
this.state = 41;
this.catchState = 48;
_shareintent = new IntentWrapper();
_shareintent.Initialize(_shareintent.ACTION_SEND,"");
_shareintent.SetType("image/png");
if (true) break;

case 41:
this.state = 46;
if (_uri!= null) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 43:
this.state = 46;
_shareintent.PutExtra("android.intent.extra.STREAM",_uri);
_ji = new JavaObject();
_ji = (JavaObject)(_ji.ConvertToWrapper(new JavaObject(), _shareintent.getObject()));
// Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, added only for the content URI.
_ji.RunMethod("addFlags",new Object[]{(Object)(1)});
 if (true) break;

case 45:
this.state = 46;
_uriclass = new JavaObject();
_uriclass.InitializeStatic("android.net.Uri");
_fallbackuri = _uriclass.RunMethod("fromFile",new Object[]{_filejo.getObject()});
_shareintent.PutExtra("android.intent.extra.STREAM",_fallbackuri);
 if (true) break;

case 46:
this.state = 49;
_shareintent.PutExtra("android.intent.extra.SUBJECT",(Object)("\u0631\u0633\u06cc\u062f \u0627\u0646\u062a\u0642\u0627\u0644 - \u0646\u0645\u0648\u0646\u0647"));
_shareintent.PutExtra("android.intent.extra.TEXT",(Object)("\u0631\u0633\u06cc\u062f \u0627\u0646\u062a\u0642\u0627\u0644 (\u0639\u06a9\u0633) \u062f\u0631 \u067e\u06cc\u0648\u0633\u062a."));
// wraps the share intent itself into a chooser
_shareintent.WrapAsIntentChooser("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u062a\u0635\u0648\u06cc\u0631 \u0631\u0633\u06cc\u062f");
Common.StartActivity(processBA,(Object)(_shareintent.getObject()));
// The toast shows the name of the saved file.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0639\u06a9\u0633 \u0631\u0633\u06cc\u062f \u062f\u0631 Downloads \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f: "+parent.mostCurrent._filename),Common.False);
 if (true) break;

case 48:
this.state = 49;
this.catchState = 0;
// Any other error in the sub is logged and shown as a toast.
Common.LogImpl("14522088","SaveReceiptAsImageAndShare error: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627: "+Common.LastException(mostCurrent.activityBA).getMessage()),Common.True);
 if (true) break;

case 49:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
    catch (Exception e0) {
			
// Same catch mechanism as in the transfer sub: rethrow when no handler case is active, otherwise
// jump to it with the exception stored.
if (catchState == 0)
    throw e0;
else {
    state = catchState;
processBA.setLastException(e0);}
            }
        }
}
}
}
