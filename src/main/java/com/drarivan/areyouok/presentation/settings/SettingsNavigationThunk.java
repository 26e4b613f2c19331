/*
 * Zero-argument a_2 action whose kind is fixed by the constructor used. The two-state overload
 * sets 0, and invoke calls onLocationPermissionResult with the view model and both states. The
 * overload taking an a_2 sets 1, and invoke calls onPermissionFlowDone with the view model, that
 * action and the state.
 */
package com.drarivan.areyouok.presentation.settings;

import s0.v1_2;

import w7.a_2;

public final class SettingsNavigationThunk implements a_2 {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    public final SettingsViewModel viewModel;
    public final v1_2 state;
    /**
     * Holds the second v1_2 for kind 0 or the a_2 action for kind 1; invoke casts it to match.
     */
    public final Object payload;

    public SettingsNavigationThunk(SettingsViewModel settingsViewModel, a_2 action, v1_2 state) {
        this.kind = 1;
        this.viewModel = settingsViewModel;
        this.state = state;
        this.payload = action;
    }

    public SettingsNavigationThunk(SettingsViewModel settingsViewModel, v1_2 state, v1_2 otherState) {
        this.kind = 0;
        this.viewModel = settingsViewModel;
        this.state = state;
        this.payload = otherState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingsScreenKt$SettingsScreen$6$2$3$6.onLocationPermissionResult(this.viewModel, this.state, (v1_2) this.payload);
            default:
                return SettingsScreenKt$SettingsScreen$6$2$3$7.onPermissionFlowDone(this.viewModel, (a_2) this.payload, this.state);
        }
    }
}
