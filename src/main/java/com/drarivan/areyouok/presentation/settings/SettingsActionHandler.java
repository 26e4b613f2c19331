/*
 * Implements the one-argument k interface with two behaviours, and each constructor fixes which
 * one runs. The (state, key) constructor sets kind 0, and invoke passes the argument as a t0_2 to
 * SettingsDialogKt.createSettingsDisposableEffect. The (state, context) constructor sets kind 1,
 * and invoke passes the argument as an AppLanguage to SettingsScreenKt.onLanguageSelected.
 */
package com.drarivan.areyouok.presentation.settings;

import android.content.Context;

import com.drarivan.areyouok.data.model.AppLanguage;

import s0.t0_2;
import s0.v1_2;
import s0.y3_2;

import w7.k;

public final class SettingsActionHandler implements k {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    public final SettingsViewModel viewModel;
    /**
     * primary holds the v1_2 state for kind 1 and the String key for kind 0; secondary holds the
     * other value, so the two fields swap roles between kinds.
     */
    public final Object primary;
    public final Object secondary;

    public SettingsActionHandler(SettingsViewModel settingsViewModel, v1_2 state, Context context) {
        this.kind = 1;
        this.viewModel = settingsViewModel;
        this.primary = state;
        this.secondary = context;
    }

    public SettingsActionHandler(SettingsViewModel settingsViewModel, v1_2 state, String key) {
        this.kind = 0;
        this.primary = key;
        this.viewModel = settingsViewModel;
        this.secondary = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String key = (String) this.primary;
                // The state given to the key constructor is cast to y3_2 here, so it must also be
                // a y3_2.
                y3_2 state = (y3_2) this.secondary;
                return SettingsDialogKt.createSettingsDisposableEffect(key, this.viewModel, state, (t0_2) obj);
            default:
                v1_2 dialogState = (v1_2) this.primary;
                Context context = (Context) this.secondary;
                return SettingsScreenKt.onLanguageSelected(this.viewModel, dialogState, context, (AppLanguage) obj);
        }
    }
}
