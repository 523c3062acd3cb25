/*
 * Declares two boolean operations, savePlant and isValid, for plant-creation fragments.
 */
package com.brinebex.gardroid.fragment;

public interface CreateFragment {

    boolean savePlant();

    boolean isValid();
}
