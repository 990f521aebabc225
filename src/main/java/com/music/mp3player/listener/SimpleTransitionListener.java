/*
 * Gives empty bodies to all five Transition.TransitionListener callbacks (API 21 and up), so a
 * subclass overrides only the ones it needs, such as the end of a transition.
 */
package com.music.mp3player.listener;

import android.annotation.TargetApi;
import android.transition.Transition;

/** A transition listener that does nothing; subclasses override what they need. */
@TargetApi(21)
public abstract class SimpleTransitionListener implements Transition.TransitionListener {

    public void onTransitionStart(Transition transition) {
    }

    public void onTransitionEnd(Transition transition) {
    }

    public void onTransitionCancel(Transition transition) {
    }

    public void onTransitionPause(Transition transition) {
    }

    public void onTransitionResume(Transition transition) {
    }
}
