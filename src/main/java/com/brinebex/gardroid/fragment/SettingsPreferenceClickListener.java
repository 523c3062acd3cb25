/*
 * Forwards a preference click to SettingsFragment's import or export handler, chosen by the id set
 * at construction.
 */
package com.brinebex.gardroid.fragment;

import androidx.preference.Preference;

// Dispatches preference clicks to the handler selected by id
public final class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final int id;
    public final SettingsFragment fragment;

    public SettingsPreferenceClickListener(SettingsFragment settingsFragment, int id) {
        this.id = id;
        this.fragment = settingsFragment;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        // Id 0 is import and any other id is export. The handler's boolean is returned as is,
        // telling the preference framework whether the click was handled.
        switch (this.id) {
            case 0:
                return this.fragment.onImportClicked(preference);
            default:
                return this.fragment.onExportClicked(preference);
        }
    }
}
