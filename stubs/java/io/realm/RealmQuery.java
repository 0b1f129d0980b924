package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's RealmQuery (the served Realm build runs Android-native code), a small
 * replacement for building and running here: conditions on fields, all of which must hold; a
 * group (beginGroup/endGroup) is one condition made of the conditions inside it.
 */
public class RealmQuery<E> {

    private interface Condition {
        boolean holds(Object o);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<List<Condition>> groups = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<Condition>());
    }

    private RealmQuery<E> add(Condition c) {
        groups.get(groups.size() - 1).add(c);
        return this;
    }

    /**
     * An unknown field name only throws once findAll reads it, whereas Realm rejects it as soon as
     * the condition is added.
     */
    private RealmQuery<E> equal(final String field, final Object value, final boolean negate) {
        return add(new Condition() {
            @Override
            public boolean holds(Object o) {
                Object v = Realm.read(o, field);
                boolean eq = v == null ? value == null : value != null && sameValue(v, value);
                return negate != eq;
            }
        });
    }

    private static boolean sameValue(Object stored, Object asked) {
        if (stored instanceof Number && asked instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) asked).doubleValue();
        }
        return stored.equals(asked);
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equal(field, value, false);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return equal(field, value, false);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return equal(field, value, false);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return equal(field, value, false);
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return equal(field, value, true);
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return equal(field, value, true);
    }

    public RealmQuery<E> beginGroup() {
        groups.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without beginGroup()");
        }
        final List<Condition> inner = groups.remove(groups.size() - 1);
        return add(new Condition() {
            @Override
            public boolean holds(Object o) {
                for (Condition c : inner) {
                    if (!c.holds(o)) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /**
     * The result is a fixed copy taken now, whereas Realm's results follow later changes to the
     * data.
     */
    public RealmResults<E> findAll() {
        if (groups.size() != 1) {
            throw new IllegalStateException("beginGroup() without endGroup()");
        }
        List<E> found = new ArrayList<>();
        for (E o : realm.objects(clazz)) {
            boolean ok = true;
            for (Condition c : groups.get(0)) {
                ok &= c.holds(o);
            }
            if (ok) {
                found.add(o);
            }
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }
}
