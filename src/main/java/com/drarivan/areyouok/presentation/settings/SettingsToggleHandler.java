/*
 * One-argument k handler holding only the view model. It unboxes its Boolean argument and forwards
 * both to one of six handlers chosen by kind. Kinds 0 to 3 go to dialog holders, and 4 or any
 * other value go to screen holders.
 */
package com.drarivan.areyouok.presentation.settings;

import w7.k;

public final class SettingsToggleHandler implements k {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    public final SettingsViewModel viewModel;

    public SettingsToggleHandler(SettingsViewModel settingsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SettingsDialogKt$SettingsDialog$5$1$2.onShowContactsChanged(this.viewModel, ((Boolean) obj).booleanValue());
            case 1:
                return SettingsDialogKt$SettingsDialog$5$1$8.onShowLegacyOnHomeChanged(this.viewModel, ((Boolean) obj).booleanValue());
            case 2:
                return SettingsDialogKt$SettingsDialog$5$1$9.onShowLocationOnHomeChanged(this.viewModel, ((Boolean) obj).booleanValue());
            case 3:
                return SettingsDialogKt$SettingsDialog$5$1$9.onAutoLocationChanged(this.viewModel, ((Boolean) obj).booleanValue());
            case 4:
                // Only kind 4 reaches updateShowContactsOnHome; 5 and every other value outside 0
                // to 4 fall to the default branch.
                return SettingsScreenKt$SettingsScreen$6$2$3$2.updateShowContactsOnHome(this.viewModel, ((Boolean) obj).booleanValue());
            default:
                return SettingsScreenKt$SettingsScreen$6$2$3$5.onShowLegacyOnHomeChanged(this.viewModel, ((Boolean) obj).booleanValue());
        }
    }
}
