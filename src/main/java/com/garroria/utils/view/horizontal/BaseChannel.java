/*
 * An empty generic class that declares no fields or methods.
 */
package com.garroria.utils.view.horizontal;

public class BaseChannel<T> {
}
