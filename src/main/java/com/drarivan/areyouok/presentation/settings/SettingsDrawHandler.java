/*
 * One-argument k handler that passes its fixed float factor and the argument, cast to b3.d_2, to
 * computeOffset. The dialog version runs for kind 0 and the screen version for any other kind.
 */
package com.drarivan.areyouok.presentation.settings;

import w7.k;

public final class SettingsDrawHandler implements k {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    /**
     * Set once at construction and reused for every call.
     */
    public final float factor;

    public SettingsDrawHandler(int kind, float factor) {
        this.kind = kind;
        this.factor = factor;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SettingsDialogKt$SettingsDialog$5$1$2.computeOffset(this.factor, (b3.d_2) obj);
            default:
                return SettingsScreenKt$SettingsScreen$6$2$3$2.computeOffset(this.factor, (b3.d_2) obj);
        }
    }
}
