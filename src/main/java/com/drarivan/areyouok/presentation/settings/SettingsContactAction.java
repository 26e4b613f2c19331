/*
 * Zero-argument a_2 action whose kind picks one of three calls. Kinds 0 and 1 hand a v1_2 and a
 * Contact to removeContact on the dialog or screen side. Any other kind hands a y_2 and a y3_2 to
 * SettingsScreenKt.onNotificationPermissionGranted.
 */
package com.drarivan.areyouok.presentation.settings;

import com.drarivan.areyouok.data.model.Contact;

import s0.v1_2;
import s0.y3_2;

import ta.y_2;

import w7.a_2;

public final class SettingsContactAction implements a_2 {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Callers must give first and second the types that the chosen kind casts them to.
     */
    public SettingsContactAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingsDialogKt$SettingsDialog$5$1$2.removeContact((v1_2) this.first, (Contact) this.second);
            case 1:
                return SettingsScreenKt$SettingsScreen$6$2$3$2.removeContact((v1_2) this.first, (Contact) this.second);
            default:
                return SettingsScreenKt.onNotificationPermissionGranted((y_2) this.first, (y3_2) this.second);
        }
    }
}
