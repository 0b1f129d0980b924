/*
 * Declares an empty class with no fields, methods or data.
 */
package com.garroria.bean;

public class OrderCheck {
}
