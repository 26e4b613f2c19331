/*
 * One-argument k handler that passes its fixed index, two v1_2 states and the argument as a k1.e_2
 * to onDragStart. The dialog holder's version runs for kind 0 and the screen holder's for any
 * other kind.
 */
package com.drarivan.areyouok.presentation.settings;

import s0.v1_2;

import w7.k;

public final class SettingsPickerHandler implements k {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    /**
     * Fixed at construction; a different index needs a different instance.
     */
    public final int index;
    public final v1_2 firstState;
    public final v1_2 secondState;

    public SettingsPickerHandler(int index, v1_2 firstState, v1_2 secondState, int kind) {
        this.kind = kind;
        this.index = index;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SettingsDialogKt$SettingsDialog$5$1$2$1$2$2$1.onDragStart(this.index, this.firstState, this.secondState, (k1.e_2) obj);
            default:
                return SettingsScreenKt$SettingsScreen$6$2$3$2$1$1$2$2$1.onDragStart(this.index, this.firstState, this.secondState, (k1.e_2) obj);
        }
    }
}
