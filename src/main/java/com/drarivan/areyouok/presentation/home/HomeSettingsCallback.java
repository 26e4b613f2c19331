/*
 * Pairs a SettingsViewModel with a v1_2 state so a single-argument invoke goes to a HomeScreenKt
 * helper that gets the model, the state and the cast argument. Variant 0 saves a String legacy
 * message, and any other variant adds a Contact and closes the dialog.
 */
package com.drarivan.areyouok.presentation.home;

import com.drarivan.areyouok.data.model.Contact;
import com.drarivan.areyouok.presentation.settings.SettingsViewModel;

import s0.v1_2;

import w7.k;

public final class HomeSettingsCallback implements k {
    public final /* synthetic */ int variant;
    public final /* synthetic */ SettingsViewModel model;
    public final /* synthetic */ v1_2 state;

    public HomeSettingsCallback(SettingsViewModel settingsViewModel, v1_2 state, int variant) {
        this.variant = variant;
        this.model = settingsViewModel;
        this.state = state;
    }

    @Override // w7.k
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                return HomeScreenKt.saveLegacyMessage(this.model, this.state, (String) value);
            default:
                return HomeScreenKt.addContactAndClose(this.model, this.state, (Contact) value);
        }
    }
}
