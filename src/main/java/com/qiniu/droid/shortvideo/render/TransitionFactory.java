/*
 * Gives the renderer an effect for a transition: a null type yields no effect, and any other type
 * yields a new TransitionEffect, the same class for every type.
 */
package com.qiniu.droid.shortvideo.render;

import com.qiniu.droid.shortvideo.transition.TransitionEffect;
import com.qiniu.pili.droid.shortvideo.PLTransitionType;

/**
 * Makes the effect for a transition type; null for no type.
 */
final class TransitionFactory {

    private TransitionFactory() {
    }

    static TransitionEffect create(PLTransitionType type) {
        return type == null ? null : new TransitionEffect();
    }
}
