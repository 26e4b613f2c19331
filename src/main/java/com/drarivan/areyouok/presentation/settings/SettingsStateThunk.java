/*
 * Zero-argument a_2 action holding two v1_2 states, a payload and a y3_2 slot. Kind 0 calls
 * reindexContacts on the dialog holder, kind 1 calls onDragEnd on the screen holder, and any other
 * kind calls SettingsScreenKt.discardChangesAndExit. The four-argument constructor takes an a_2
 * payload and always sets kind 2. The five-argument constructor takes its kind from the caller and
 * stores v1_2 values in every slot.
 */
package com.drarivan.areyouok.presentation.settings;

import s0.v1_2;
import s0.y3_2;

import w7.a_2;

public final class SettingsStateThunk implements a_2 {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    public final v1_2 firstState;
    public final v1_2 secondState;
    public final Object payload;
    public final y3_2 watchedState;

    public SettingsStateThunk(a_2 action, v1_2 watchedState, v1_2 firstState, v1_2 secondState) {
        this.kind = 2;
        this.payload = action;
        this.watchedState = watchedState;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        // Reads the fields into locals before the switch, and the branches use those locals.
        int kind = this.kind;
        v1_2 first = this.firstState;
        v1_2 second = this.secondState;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 read payload and watchedState back as v1_2, which matches what the
                // five-argument constructor stores.
                return SettingsDialogKt$SettingsDialog$5$1$2$1$2$2$1.reindexContacts(first, second, (v1_2) payload, (v1_2) this.watchedState);
            case 1:
                return SettingsScreenKt$SettingsScreen$6$2$3$2$1$1$2$2$1.onDragEnd(first, second, (v1_2) payload, (v1_2) this.watchedState);
            default:
                return SettingsScreenKt.discardChangesAndExit((a_2) payload, this.watchedState, first, second);
        }
    }

    public SettingsStateThunk(v1_2 firstState, v1_2 secondState, v1_2 payloadState, v1_2 watchedState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
        this.payload = payloadState;
        this.watchedState = watchedState;
    }
}
