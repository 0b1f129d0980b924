package io.realm;

/**
 * Stand-in for Realm's RealmObject (the served Realm build runs Android-native code), a small
 * replacement for building and running here: the base of the app's stored classes.
 */
public abstract class RealmObject implements RealmModel {
}
