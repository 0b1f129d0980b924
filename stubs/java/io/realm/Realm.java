package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm (the served Realm build runs Android-native code), a small replacement for
 * building and running here: an in-memory object store for the whole process. Writes need a
 * transaction (one per thread, as with Realm instances); copyToRealm stores a copy of the object
 * (all fields) and returns the stored one; copyToRealmOrUpdate first looks for a stored object
 * with the same @PrimaryKey field and overwrites its fields. Stored objects are handed out by
 * queries, so changing them inside a transaction changes the store. Nothing is kept on disk.
 */
public class Realm {

    private static final Map<Class<?>, List<Object>> store = new HashMap<>();
    private static final ThreadLocal<Realm> instances = new ThreadLocal<Realm>() {
        @Override
        protected Realm initialValue() {
            return new Realm();
        }
    };

    private boolean inTransaction;

    private Realm() {
    }

    /**
     * Does nothing here, so getDefaultInstance works whether or not init was called; Realm itself
     * throws from getDefaultInstance until init has run.
     */
    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return instances.get();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Not in a write transaction");
        }
        inTransaction = false;
    }

    public void cancelTransaction() {
        // Ends the transaction and keeps every change made in it, unlike Realm, whose
        // cancelTransaction throws those changes away.
        commitTransaction();
    }

    /**
     * Releases nothing and the instance stays usable, unlike Realm, where using a closed instance
     * throws.
     */
    public void close() {
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite();
        E copy = copyOf(object);
        synchronized (store) {
            list(object.getClass()).add(copy);
        }
        // The returned object can also be changed outside a transaction, whereas a managed Realm
        // object throws when changed outside one.
        return copy;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite();
        Field key = primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        Object id = get(key, object);
        synchronized (store) {
            for (Object stored : list(object.getClass())) {
                Object storedId = get(key, stored);
                if (id == null ? storedId == null : id.equals(storedId)) {
                    if (stored != object) {
                        copyFields(object, stored);
                    }
                    @SuppressWarnings("unchecked") E e = (E) stored;
                    return e;
                }
            }
        }
        return copyToRealm(object);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        synchronized (store) {
            list(clazz).clear();
        }
    }

    @SuppressWarnings("unchecked")
    <E> List<E> objects(Class<E> clazz) {
        synchronized (store) {
            return new ArrayList<>((List<E>) list(clazz));
        }
    }

    private void checkWrite() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static List<Object> list(Class<?> clazz) {
        List<Object> l = store.get(clazz);
        if (l == null) {
            l = new ArrayList<>();
            store.put(clazz, l);
        }
        return l;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copyOf(E object) {
        try {
            Constructor<?> c = object.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            E copy = (E) c.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A stored class needs a no-argument constructor: " + object.getClass(), e);
        }
    }

    private static void copyFields(Object from, Object to) {
        for (Class<?> c = from.getClass(); c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                try {
                    f.set(to, f.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value of a named field of a stored object. */
    static Object read(Object o, String field) {
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + field + "' in " + o.getClass().getSimpleName());
    }
}
