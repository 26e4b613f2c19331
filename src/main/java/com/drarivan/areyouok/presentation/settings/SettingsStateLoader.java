/*
 * Zero-argument a_2 action holding a t1_2 counter. Kinds 0 and 1 call the dialog holder's
 * decrement and increment of the check-in period. Kind 2 calls the screen holder's decrease, and
 * any other kind calls its increase.
 */
package com.drarivan.areyouok.presentation.settings;

import s0.t1_2;

import w7.a_2;

public final class SettingsStateLoader implements a_2 {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    /**
     * invoke passes the counter on unchanged and reads nothing from it.
     */
    public final t1_2 counter;

    public SettingsStateLoader(t1_2 counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingsDialogKt$SettingsDialog$5$1$5.decrementCheckInPeriod(this.counter);
            case 1:
                return SettingsDialogKt$SettingsDialog$5$1$5.incrementCheckInPeriod(this.counter);
            case 2:
                return SettingsScreenKt$SettingsScreen$6$2$3$3.decreaseCheckInPeriod(this.counter);
            default:
                return SettingsScreenKt$SettingsScreen$6$2$3$3.increaseCheckInPeriod(this.counter);
        }
    }
}
