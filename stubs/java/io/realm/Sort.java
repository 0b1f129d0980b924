package io.realm;

/**
 * Stand-in for Realm's Sort (the served Realm build runs Android-native code), a small replacement
 * for building and running here.
 */
public enum Sort {
    ASCENDING, DESCENDING
}
