// Replacement of the B4A JavaObject library: calls Java methods and fields by name through reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	private Class<?> cls() {
		Object o = getObject();
		return o instanceof Class ? (Class<?>) o : o.getClass();
	}

	private Object target() {
		return getObject() instanceof Class ? null : getObject();
	}

	/** A class by its name, where nested classes may be written with dots. */
	private static Class<?> forName(String name) throws ClassNotFoundException {
		while (true) {
			try {
				return Class.forName(name);
			} catch (ClassNotFoundException e) {
				int i = name.lastIndexOf('.', name.indexOf('$') < 0 ? name.length() : name.indexOf('$'));
				if (i < 0)
					throw e;
				name = name.substring(0, i) + "$" + name.substring(i + 1);
			}
		}
	}

	public void InitializeContext(BA ba) {
		setObject(ba.activityBA().activity != null ? ba.activityBA().activity : BA.applicationContext);
	}

	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(forName(className));
	}

	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		args = unwrap(args);
		for (Constructor<?> c : forName(className).getConstructors()) {
			if (fits(c.getParameterTypes(), args)) {
				setObject(c.newInstance(args));
				return;
			}
		}
		throw new NoSuchMethodException(className);
	}

	public Object GetField(String field) throws Exception {
		return cls().getField(field).get(target());
	}

	public Object RunMethod(String method, Object[] args) throws Exception {
		args = unwrap(args);
		for (Class<?> c = cls(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getMethods()) {
				if (m.getName().equals(method) && fits(m.getParameterTypes(), args)
						&& (target() != null || Modifier.isStatic(m.getModifiers())))
					return m.invoke(target(), args);
			}
		}
		throw new NoSuchMethodException(method);
	}

	public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(method, args));
		return jo;
	}

	private static Object[] unwrap(Object[] args) {
		if (args == null)
			return new Object[0];
		Object[] r = new Object[args.length];
		for (int i = 0; i < args.length; i++)
			r[i] = args[i] instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) args[i]).getObject() : args[i];
		return r;
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (args[i] == null) {
				if (t.isPrimitive())
					return false;
			} else if (t.isPrimitive()) {
				if (!(t == int.class && args[i] instanceof Integer || t == boolean.class && args[i] instanceof Boolean
						|| t == long.class && args[i] instanceof Number || t == float.class && args[i] instanceof Number
						|| t == double.class && args[i] instanceof Number))
					return false;
			} else if (!t.isInstance(args[i]))
				return false;
		}
		return true;
	}
}
