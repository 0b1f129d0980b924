/*
 * Callback receiving the PromptButton instance that the user clicked.
 */
package com.garroria.utils.laoding;

public interface PromptButtonListener {
	void onClick(PromptButton button);
}
