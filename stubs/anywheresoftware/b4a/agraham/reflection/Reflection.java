// Replacement of the Reflection add-on library for this project (stubs/): calls methods of Target
// through Java reflection. A type is named as Class.forName names it ("java.lang.String", "[J" for
// a long[]), a primitive as java.lang.int, java.lang.long and so on.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Context GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		return RunMethod4(method, new Object[0], new String[0]);
	}

	public Object RunMethod2(String method, String param, String type) throws Exception {
		return RunMethod4(method, new Object[] {param}, new String[] {type});
	}

	public Object RunMethod4(String method, Object[] params, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = classForName(types[i]);
		Method m = Target.getClass().getMethod(method, classes);
		m.setAccessible(true);
		try {
			return m.invoke(Target, params);
		} catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}

	private static Class<?> classForName(String type) throws ClassNotFoundException {
		switch (type) {
		case "java.lang.boolean": return boolean.class;
		case "java.lang.byte": return byte.class;
		case "java.lang.char": return char.class;
		case "java.lang.short": return short.class;
		case "java.lang.int": return int.class;
		case "java.lang.long": return long.class;
		case "java.lang.float": return float.class;
		case "java.lang.double": return double.class;
		default: return Class.forName(type);
		}
	}
}
