/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.garroria.bean;

public class CommonBack {
}
