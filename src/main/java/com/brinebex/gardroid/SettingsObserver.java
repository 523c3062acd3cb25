package com.brinebex.gardroid;

import java.util.Observable;

/**
 * Notifies its observers (the screens showing plant lists) that the settings changed.
 */
public class SettingsObserver extends Observable {

    public void settingsChanged() {
        setChanged();
        notifyObservers();
    }
}
