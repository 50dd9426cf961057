// Replacement of the B4A runtime's BA class: module subs, event dispatch and resumable subs (DESIGN.md section 4).
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;


public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	private static final ArrayList<Waiting> waiting = new ArrayList<Waiting>();

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final String className;
	public final SharedProcessBA sharedProcessBA;
	/** The class module instance whose (non-static) subs this BA calls. */
	public final Object eventsTarget;
	private final HashMap<String, Method> htSubs = new HashMap<String, Method>();
	private boolean paused;

	public static class SharedProcessBA {
		public final BA processBA;
		public WeakReference<BA> activityBA;
		Exception lastException;
		Object sender;
		SharedProcessBA(BA processBA) {
			this.processBA = processBA;
		}
	}

	/** A sub that can wait for events; the generated state machine lives in resume. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	private static class Waiting {
		final String event;
		final BA processBA;
		final ResumableSub rs;
		final Object filter;
		Waiting(String event, BA processBA, ResumableSub rs, Object filter) {
			this.event = event;
			this.processBA = processBA;
			this.rs = rs;
			this.filter = filter;
		}
	}

	public BA(Context context, BALayout vg, BA sharedProcessBA, String notUsed, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.className = className;
		this.sharedProcessBA = sharedProcessBA == null ? new SharedProcessBA(this) : sharedProcessBA.sharedProcessBA;
		this.eventsTarget = null;
		applicationContext = context.getApplicationContext();
	}

	/** The BA of a class module instance, made by its _initialize with the caller's BA: events call the instance's subs. */
	public BA(BA caller, Object classInstance) {
		this.context = caller.context;
		this.activity = caller.activity;
		this.vg = null;
		this.className = classInstance.getClass().getName();
		this.sharedProcessBA = new SharedProcessBA(this);
		this.eventsTarget = classInstance;
		loadHtSubs(classInstance.getClass());
	}

	public BA processBA() {
		return sharedProcessBA.processBA;
	}

	/** The module's activity BA while it has one, else this process BA. */
	public BA activityBA() {
		WeakReference<BA> w = sharedProcessBA.activityBA;
		BA a = w == null ? null : w.get();
		return a == null ? this : a;
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return processBA().htSubs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean value) {
		paused = value;
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	/**
	 * This stub always answers false; in B4A this is true while the app runs in the rapid
	 * debugger's shell mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Resumes a sub that waits for this event from this sender, else calls the sub of that name. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		// This stub never reads allowDuringPause or the flag set by setActivityPaused, so events
		// also run while the activity is paused; B4A does not deliver such events during a pause
		// unless allowDuringPause is set.
		BA pba = processBA();
		event = event.toLowerCase(cul);
		Waiting w = takeWaiting(pba, event, sender);
		Object previous = pba.sharedProcessBA.sender;
		pba.sharedProcessBA.sender = sender;
		try {
			if (w != null) {
				w.rs.resume(w.processBA, params);
				return null;
			}
			Method m = pba.htSubs.get(event);
			if (m == null)
				return null;
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : pba.eventsTarget, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			pba.sharedProcessBA.sender = previous;
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}

	static synchronized Waiting takeWaiting(BA processBA, String event, Object sender) {
		for (Iterator<Waiting> it = waiting.iterator(); it.hasNext();) {
			Waiting w = it.next();
			if (w.event.equals(event) && (processBA == null || w.processBA == processBA)
					&& (w.filter == null || unwrap(w.filter) == unwrap(sender))) {
				it.remove();
				return w;
			}
		}
		return null;
	}

	static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
	}

	public static synchronized void waitFor(String event, BA ba, ResumableSub rs, Object senderFilter) {
		BA pba = ba.processBA();
		event = event.toLowerCase(cul);
		for (Iterator<Waiting> it = waiting.iterator(); it.hasNext();) {
			if (it.next().rs == rs)
				it.remove();
		}
		waiting.add(new Waiting(event, pba, rs, senderFilter));
	}

	/** Posts the event "complete" sent by rs, which resumes the sub that waits for it. */
	public static void returnFromResumableSub(final ResumableSub rs, final Object value) {
		handler.post(new Runnable() {
			public void run() {
				Waiting w = takeWaiting(null, "complete", rs);
				if (w == null)
					return;
				try {
					w.rs.resume(w.processBA, new Object[] {value});
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	public Object getSender() {
		return processBA().sharedProcessBA.sender;
	}

	public void setLastException(Exception e) {
		processBA().sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return processBA().sharedProcessBA.lastException;
	}

	/**
	 * This stub has an empty body, so results from activities started for a result reach no
	 * callback; B4A passes them to the handler given when that activity was started.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static void LogInfo(String s) {
		Log.i("B4A", s);
		System.out.println(s);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static String NumberToString(double d) {
		if (d == Math.floor(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		return Double.toString(d);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test == null ? values[i] == null : test instanceof Number && values[i] instanceof Number
					? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue() : test.equals(values[i]))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}
}
