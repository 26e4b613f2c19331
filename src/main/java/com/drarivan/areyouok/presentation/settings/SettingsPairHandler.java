/*
 * Two-argument n_2 handler holding a b3.d_2, an index and three v1_2 states. It forwards these
 * with a z_2 and a k1.e_2 argument to the dialog's onDragMove for kind 0, or the screen's
 * onDragChange for any other kind.
 */
package com.drarivan.areyouok.presentation.settings;

import s0.v1_2;

import y1.z_2;

import w7.n_2;

public final class SettingsPairHandler implements n_2 {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    public final b3.d_2 density;
    /**
     * The handler never reads or changes index itself; it only passes it on, with the same value
     * on every call.
     */
    public final int index;
    public final v1_2 firstState;
    public final v1_2 secondState;
    public final v1_2 thirdState;

    public SettingsPairHandler(b3.d_2 density, int index, v1_2 firstState, v1_2 secondState, v1_2 thirdState, int kind) {
        this.kind = kind;
        this.density = density;
        this.index = index;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SettingsDialogKt$SettingsDialog$5$1$2$1$2$2$1.onDragMove(this.density, this.index, this.firstState, this.secondState, this.thirdState, (z_2) obj, (k1.e_2) obj2);
            default:
                return SettingsScreenKt$SettingsScreen$6$2$3$2$1$1$2$2$1.onDragChange(this.density, this.index, this.firstState, this.secondState, this.thirdState, (z_2) obj, (k1.e_2) obj2);
        }
    }
}
