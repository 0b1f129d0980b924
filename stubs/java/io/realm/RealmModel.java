package io.realm;

/**
 * Stand-in for Realm's RealmModel (the served Realm build runs Android-native code), a small
 * replacement for building and running here: marks a class whose objects the store keeps.
 */
public interface RealmModel {
}
