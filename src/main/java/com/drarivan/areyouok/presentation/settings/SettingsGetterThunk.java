/*
 * Zero-argument a_2 action wrapping one v1_2 state, with a kind that chooses which dialog or
 * screen helper receives that state. Kinds 0 to 8 go to nested holder classes, 9 to 12 to
 * SettingsDialogKt, and 13 onward to SettingsScreenKt. Any kind above 19, and any negative kind,
 * reaches showUnsavedChangesDialog.
 */
package com.drarivan.areyouok.presentation.settings;

import s0.v1_2;

import w7.a_2;

public final class SettingsGetterThunk implements a_2 {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    public final v1_2 state;

    /**
     * kind is not range-checked, so a value outside 0 to 19 selects the default branch instead of
     * failing.
     */
    public SettingsGetterThunk(int kind, v1_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingsDialogKt$SettingsDialog$5.toggleExpanded(this.state);
            case 1:
                return SettingsDialogKt$SettingsDialog$5.exitEditMode(this.state);
            case 2:
                return SettingsDialogKt$SettingsDialog$5.showEditingDialog(this.state);
            case 3:
                return SettingsDialogKt$SettingsDialog$5$1$2.enterEditMode(this.state);
            case 4:
                return SettingsDialogKt$SettingsDialog$5$1$6.openLifeEchoDialog(this.state);
            case 5:
                return SettingsScreenKt$SettingsScreen$6$2$3$10.openLegalDialog(this.state);
            case 6:
                return SettingsScreenKt$SettingsScreen$6$2$3$2.enterEditMode(this.state);
            case 7:
                return SettingsScreenKt$SettingsScreen$6$2$3$4.openLifeEchoDialog(this.state);
            case 8:
                return SettingsScreenKt$SettingsScreen$6$2$3$9.openLanguageDialog(this.state);
            // Kinds 9 and 16 are the only ones that call a getSortedContacts helper, one on the
            // dialog side and one on the screen side.
            case 9:
                return SettingsDialogKt.getSortedContacts(this.state);
            case 10:
                return SettingsDialogKt.dismissLifeEchoDialog(this.state);
            case 11:
                return SettingsDialogKt.dismissLegacyHistoryDialog(this.state);
            case 12:
                return SettingsDialogKt.dismissUnsavedChangesDialog(this.state);
            // From this kind on, every branch, including the default, calls a SettingsScreenKt
            // method.
            case 13:
                return SettingsScreenKt.toggleEditMode(this.state);
            case 14:
                return SettingsScreenKt.dismissAddContactDialog(this.state);
            case 15:
                return SettingsScreenKt.dismissLifeEchoDialog(this.state);
            case 16:
                return SettingsScreenKt.getSortedContacts(this.state);
            case 17:
                return SettingsScreenKt.dismissLanguageDialog(this.state);
            case 18:
                return SettingsScreenKt.dismissLegalDialog(this.state);
            case 19:
                return SettingsScreenKt.dismissUnsavedChangesDialog(this.state);
            default:
                return SettingsScreenKt.showUnsavedChangesDialog(this.state);
        }
    }
}
