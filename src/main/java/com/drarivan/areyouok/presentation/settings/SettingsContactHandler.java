/*
 * One-argument k handler holding two v1_2 states. Kind 0 passes them with the argument as a
 * Contact to the dialog's addContact. Kind 1 passes them with a LegacyMessageHistory to
 * SettingsDialogKt.onLegacyHistorySelected. Any other kind passes them with a Contact to
 * SettingsScreenKt.addContact.
 */
package com.drarivan.areyouok.presentation.settings;

import com.drarivan.areyouok.data.model.Contact;
import com.drarivan.areyouok.data.model.LegacyMessageHistory;

import s0.v1_2;

import w7.k;

public final class SettingsContactHandler implements k {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    public final v1_2 firstState;
    public final v1_2 secondState;

    public SettingsContactHandler(v1_2 firstState, v1_2 secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SettingsDialogKt$SettingsDialog$5.addContact(this.firstState, this.secondState, (Contact) obj);
            case 1:
                return SettingsDialogKt.onLegacyHistorySelected(this.firstState, this.secondState, (LegacyMessageHistory) obj);
            default:
                return SettingsScreenKt.addContact(this.firstState, this.secondState, (Contact) obj);
        }
    }
}
