package com.brinebex.gardroid.utils;

import android.transition.Transition;
import android.transition.TransitionSet;

public class TransitionUtils {

    /**
     * Finds the transition of the given class that targets the given view id, searching nested sets too.
     *
     * @return the transition, or null if the set holds none
     */
    public static Transition findTransition(TransitionSet set, Class<? extends Transition> clazz, int targetId) {
        for (int i = 0; i < set.getTransitionCount(); i++) {
            Transition transition = set.getTransitionAt(i);
            if (transition.getClass() == clazz && transition.getTargetIds().contains(targetId)) {
                return transition;
            }
            if (transition instanceof TransitionSet) {
                Transition child = findTransition((TransitionSet) transition, clazz, targetId);
                if (child != null) return child;
            }
        }
        return null;
    }
}
