package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Realm's RealmResults (the served Realm build runs Android-native code), a small
 * replacement for building and running here: the stored objects a query found, in store order.
 * They are the stored objects themselves, so a setter called on one inside a transaction changes
 * what the store holds, as on a managed Realm object.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public E first() {
        return items.get(0);
    }

    /** A new result sorted by the field (nulls first when ascending). */
    public RealmResults<E> sort(final String fieldName, final Sort sortOrder) {
        List<E> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(E a, E b) {
                Object x = Realm.read(a, fieldName);
                Object y = Realm.read(b, fieldName);
                int c;
                if (x == null || y == null) {
                    c = x == null ? (y == null ? 0 : -1) : 1;
                } else {
                    c = ((Comparable) x).compareTo(y);
                }
                return sortOrder == Sort.DESCENDING ? -c : c;
            }
        });
        return new RealmResults<>(sorted);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }
}
