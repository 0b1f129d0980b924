package com.welvevia.inpark.utils;

/**
 * One turn of the view about its vertical centre line, drawn in 3D (the pull header's spinning
 * image): com.garroria's animation, with clockwise choosing the direction.
 */
public class CustomAnimation extends com.garroria.utils.view.CustomAnimation {

    public CustomAnimation(boolean clockwise) {
        super(!clockwise);
    }
}
