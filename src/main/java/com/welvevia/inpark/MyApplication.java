package com.welvevia.inpark;

import com.garroria.HomeApplication;

/**
 * Adds nothing of its own, so all application behaviour comes from HomeApplication.
 */
public class MyApplication  extends HomeApplication {
}
