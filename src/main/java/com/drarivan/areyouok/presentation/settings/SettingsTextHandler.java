/*
 * One-argument k handler that passes its v1_2 text state and the argument, as a String, to the
 * dialog holder's onLastWordsChanged for kind 0 or the screen holder's onLegacyMessageChanged for
 * any other kind.
 */
package com.drarivan.areyouok.presentation.settings;

import s0.v1_2;

import w7.k;

public final class SettingsTextHandler implements k {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    public final v1_2 textState;

    public SettingsTextHandler(int kind, v1_2 textState) {
        this.kind = kind;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SettingsDialogKt$SettingsDialog$5$1$8.onLastWordsChanged(this.textState, (String) obj);
            default:
                return SettingsScreenKt$SettingsScreen$6$2$3$5.onLegacyMessageChanged(this.textState, (String) obj);
        }
    }
}
