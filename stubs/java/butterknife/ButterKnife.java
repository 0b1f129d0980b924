/*
 * Stand-in for butterknife.ButterKnife: a small replacement for building and running here. The
 * app holds two generations of generated bindings, ButterKnife 8.5+ "X_ViewBinding(T, View)"
 * classes and ButterKnife 8.0 "X$$ViewBinder" classes (Finder/ViewBinder), and no served version
 * dispatches to both. bind(...) looks, for the target's class and then each superclass, for an
 * X_ViewBinding first and then an X$$ViewBinder, and runs the first one it finds.
 */
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ButterKnife {

    /** What a class binds with, found once per class; NONE when no class up the chain has one. */
    private static final Map<Class<?>, Object> BINDINGS = new LinkedHashMap<>();
    private static final Object NONE = new Object();

    private ButterKnife() {
        throw new AssertionError("No instances.");
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target, Finder.ACTIVITY, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target, Finder.VIEW, target);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target, Finder.DIALOG, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, Activity source) {
        return bind(target, source, Finder.ACTIVITY, source.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW, source);
    }

    public static Unbinder bind(Object target, Dialog source) {
        return bind(target, source, Finder.DIALOG, source.getWindow().getDecorView());
    }

    /**
     * source is what an X$$ViewBinder searches through its Finder; view is the root an
     * X_ViewBinding searches.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Unbinder bind(Object target, Object source, Finder finder, View view) {
        Object binding = findBinding(target.getClass());
        try {
            if (binding instanceof Constructor) {
                return (Unbinder) ((Constructor<?>) binding).newInstance(target, view);
            }
            if (binding instanceof Class) {
                ViewBinder binder = (ViewBinder) ((Class<?>) binding).getDeclaredConstructor().newInstance();
                return binder.bind(finder, target, source);
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unable to create binding instance.", cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to invoke binding for " + target.getClass().getName(), e);
        }
        return Unbinder.EMPTY;
    }

    /**
     * The X_ViewBinding constructor or the X$$ViewBinder class of cls or its nearest superclass
     * that has one; framework classes end the search.
     */
    private static synchronized Object findBinding(Class<?> cls) {
        Object found = BINDINGS.get(cls);
        if (found != null) {
            return found == NONE ? null : found;
        }
        String name = cls.getName();
        if (name.startsWith("android.") || name.startsWith("java.") || name.startsWith("androidx.")) {
            return null;
        }
        ClassLoader loader = cls.getClassLoader();
        try {
            Class<?> bindingClass = Class.forName(name + "_ViewBinding", false, loader);
            found = bindingClass.getConstructor(cls, View.class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            try {
                Class<?> binderClass = Class.forName(name + "$$ViewBinder", false, loader);
                if (ViewBinder.class.isAssignableFrom(binderClass)) {
                    found = binderClass;
                }
            } catch (ClassNotFoundException e2) {
                // none for this class
            }
            if (found == null && cls.getSuperclass() != null) {
                found = findBinding(cls.getSuperclass());
            }
        }
        BINDINGS.put(cls, found == null ? NONE : found);
        return found;
    }
}
