/*
 * Zero-argument a_2 action holding two v1_2 states. It passes them to the dialog holder's
 * clearDragState for kind 0, or the screen holder's onDragCancel for any other kind.
 */
package com.drarivan.areyouok.presentation.settings;

import s0.v1_2;

import w7.a_2;

public final class SettingsStateProvider implements a_2 {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    public final v1_2 firstState;
    public final v1_2 secondState;

    /**
     * The two states are passed on in the order given, so callers must supply them in the order
     * the target methods expect.
     */
    public SettingsStateProvider(v1_2 firstState, v1_2 secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingsDialogKt$SettingsDialog$5$1$2$1$2$2$1.clearDragState(this.firstState, this.secondState);
            default:
                return SettingsScreenKt$SettingsScreen$6$2$3$2$1$1$2$2$1.onDragCancel(this.firstState, this.secondState);
        }
    }
}
