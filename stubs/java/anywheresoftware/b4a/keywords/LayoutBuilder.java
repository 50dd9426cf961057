// Replacement of the B4A runtime's LayoutBuilder: loads a layout (res/layout/<name>.xml standing for <Name>.bal),
// binds its views to the module's fields, wires their events and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;
	private static float scale = 1;

	/**
	 * Only the view is kept in this stub, unlike B4A, whose ViewWrapperAndAnchor also holds the
	 * view's horizontal and vertical anchors from the designer.
	 */
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Grows or shrinks every view (position, size, text) with the screen, by the scale rate. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double f = 1 + scaleRate * ((width + height) / scale / (320 + 480) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> vw = v.vw;
			vw.setLeft((int) (vw.getLeft() * f));
			vw.setTop((int) (vw.getTop() * f));
			vw.setWidth((int) (vw.getWidth() * f));
			vw.setHeight((int) (vw.getHeight() * f));
			if (vw.getObject() instanceof TextView) {
				TextView t = (TextView) vw.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * f));
			}
		}
	}

	public static void loadLayout(String file, BA ba, ViewGroup parent, int parentWidth, int parentHeight) throws Exception {
		String name = file.toLowerCase(BA.cul);
		if (name.endsWith(".bal"))
			name = name.substring(0, name.length() - 4);
		Context ctx = ba.context;
		int id = ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout file not found: " + file);
		ViewGroup root = (ViewGroup) LayoutInflater.from(ctx).inflate(id, null);
		ArrayList<View> children = new ArrayList<View>();
		for (int i = 0; i < root.getChildCount(); i++)
			children.add(root.getChildAt(i));
		root.removeAllViews();
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (View v : children) {
			parent.addView(v, v.getLayoutParams());
			bind(ba, v, views);
		}
		String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
		Class<?> script;
		try {
			script = Class.forName(pkg + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		width = parentWidth;
		height = parentHeight;
		scale = ctx.getResources().getDisplayMetrics().density;
		Method m = script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class);
		LayoutValues lv = new LayoutValues();
		lv.Width = width;
		lv.Height = height;
		lv.Scale = scale;
		m.invoke(null, ba, parent, lv, new HashMap<Object, Object>(), views, width, height, scale);
	}

	/** Binds the view and its children to the module's fields named _<id>, and wires their events. */
	private static void bind(BA ba, View v, Map<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			String name = v.getResources().getResourceEntryName(v.getId());
			Object module = ba.activity;
			Field f = null;
			try {
				f = module.getClass().getField("_" + name);
			} catch (NoSuchFieldException e) {
				// a view that the module does not declare still raises its events
			}
			if (f != null && hasSub(f.getType(), "_designercreateview")) {
				views.put(name, new ViewWrapperAndAnchor(customView(ba, module, f, name, v)));
				return;
			}
			ViewWrapper<View> w = new ConcreteViewWrapper();
			w.setObject(v);
			if (f != null && ViewWrapper.class.isAssignableFrom(f.getType())) {
				@SuppressWarnings("unchecked")
				ViewWrapper<View> typed = (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
				typed.setObject(v);
				f.set(module, typed);
			}
			ViewWrapper.wireEvents(ba, v, name);
			views.put(name, new ViewWrapperAndAnchor(w));
		}
		if (v instanceof ViewGroup && !(v instanceof ScrollView)) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				bind(ba, g.getChildAt(i), views);
		}
	}

	private static boolean hasSub(Class<?> c, String sub) {
		for (Method m : c.getMethods()) {
			if (m.getName().equals(sub))
				return true;
		}
		return false;
	}

	/** Puts a base panel in place of the designer's view and lets the custom view class build itself on it. */
	private static PanelWrapper customView(BA ba, Object module, Field f, String name, View v) throws Exception {
		BALayout base = new BALayout(ba.context);
		base.setTag(v.getTag());
		ViewGroup parent = (ViewGroup) v.getParent();
		int index = parent.indexOfChild(v);
		parent.removeViewAt(index);
		parent.addView(base, index, v.getLayoutParams());
		Object cv = f.getType().getDeclaredConstructor().newInstance();
		f.getType().getMethod("_initialize", BA.class, Object.class, String.class).invoke(cv, ba, module, name);
		PanelWrapper pw = new PanelWrapper();
		pw.setObject(base);
		LabelWrapper lbl = new LabelWrapper();
		lbl.setObject(new TextView(ba.context));
		anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
		props.Initialize();
		f.getType().getMethod("_designercreateview", Object.class, LabelWrapper.class, anywheresoftware.b4a.objects.collections.Map.class)
				.invoke(cv, pw, lbl, props);
		f.set(module, cv);
		return pw;
	}
}
