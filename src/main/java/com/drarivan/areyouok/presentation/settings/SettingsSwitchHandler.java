/*
 * One-argument k handler for Boolean switch changes. It unboxes the argument and forwards it, with
 * the fixed enabled flag, view model, a_2 action and v1_2 state, to onAutoLocationSwitchChanged
 * for kind 0 or onShowLocationSwitchChanged for any other kind.
 */
package com.drarivan.areyouok.presentation.settings;

import s0.v1_2;

import w7.a_2;
import w7.k;

public final class SettingsSwitchHandler implements k {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    public final boolean enabled;
    public final SettingsViewModel viewModel;
    public final a_2 action;
    public final v1_2 state;

    public SettingsSwitchHandler(boolean enabled, SettingsViewModel settingsViewModel, a_2 action, v1_2 state, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.viewModel = settingsViewModel;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing throws NullPointerException on a null argument and ClassCastException
                // on a non-Boolean one.
                return SettingsScreenKt$SettingsScreen$6$2$3$6.onAutoLocationSwitchChanged(this.enabled, this.viewModel, this.action, this.state, ((Boolean) obj).booleanValue());
            default:
                return SettingsScreenKt$SettingsScreen$6$2$3$6.onShowLocationSwitchChanged(this.enabled, this.viewModel, this.action, this.state, ((Boolean) obj).booleanValue());
        }
    }
}
