/*
 * Two-argument n_2 callable that forwards its stored callback, view model, changed and defaults
 * ints, plus a q_2 and an Integer argument. The target is SettingsDialogKt.recomposeSettingsDialog
 * for kind 0 and SettingsScreenKt.showSettingsScreen for any other kind.
 */
package com.drarivan.areyouok.presentation.settings;

import s0.q_2;

import w7.a_2;
import w7.n_2;

public final class SettingsContentBuilder implements n_2 {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    public final a_2 callback;
    public final SettingsViewModel viewModel;
    /**
     * changed and defaults are passed through unchanged on every invoke, so each call reuses the
     * values fixed at construction.
     */
    public final int changed;
    public final int defaults;

    public SettingsContentBuilder(a_2 callback, SettingsViewModel settingsViewModel, int changed, int defaults, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.viewModel = settingsViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SettingsDialogKt.recomposeSettingsDialog(this.callback, this.viewModel, this.changed, this.defaults, (q_2) obj, (Integer) obj2);
            default:
                return SettingsScreenKt.showSettingsScreen(this.callback, this.viewModel, this.changed, this.defaults, (q_2) obj, (Integer) obj2);
        }
    }
}
