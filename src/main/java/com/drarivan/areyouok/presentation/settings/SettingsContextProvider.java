/*
 * Zero-argument a_2 action holding one Context. Kinds 0 and 1 call the two context helpers on
 * SettingsScreenKt$SettingsScreen$6$2$3$8, and any other kind calls
 * SettingsScreenKt.recreateActivity.
 */
package com.drarivan.areyouok.presentation.settings;

import android.content.Context;

import w7.a_2;

public final class SettingsContextProvider implements a_2 {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    /**
     * All three branches receive this same context, and invoke does no null check on it.
     */
    public final Context context;

    public SettingsContextProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingsScreenKt$SettingsScreen$6$2$3$8.copyQqGroup(this.context);
            case 1:
                return SettingsScreenKt$SettingsScreen$6$2$3$8.sendFeedbackEmail(this.context);
            default:
                return SettingsScreenKt.recreateActivity(this.context);
        }
    }
}
