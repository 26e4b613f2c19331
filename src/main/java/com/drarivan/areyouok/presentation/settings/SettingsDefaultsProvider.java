/*
 * Zero-argument a_2 action that holds only a kind and maps it to a no-argument call. Kinds 0 to 4
 * go to the emptyAction helpers of three dialog holder classes. Any other kind, negatives
 * included, returns SettingsViewModel.noOp().
 */
package com.drarivan.areyouok.presentation.settings;

import w7.a_2;

public final class SettingsDefaultsProvider implements a_2 {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;

    public SettingsDefaultsProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingsDialogKt$SettingsDialog$5$1$10.emptyActionFirst();
            case 1:
                return SettingsDialogKt$SettingsDialog$5$1$10.emptyActionSecond();
            case 2:
                return SettingsDialogKt$SettingsDialog$5$1$11.emptyActionSecond();
            case 3:
                return SettingsDialogKt$SettingsDialog$5$1$11.emptyActionFirst();
            case 4:
                return SettingsDialogKt$SettingsDialog$5$1$12.emptyAction();
            default:
                return SettingsViewModel.noOp();
        }
    }
}
