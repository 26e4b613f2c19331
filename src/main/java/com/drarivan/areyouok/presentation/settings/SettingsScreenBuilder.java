/*
 * Zero-argument a_2 action that forwards two v1_2 states, a t1_2 counter and three loosely typed
 * slots to save or discard helpers chosen by kind. The first constructor takes its kind from the
 * caller and stores a SettingsViewModel in primary; only kinds 0, 1 and 3 cast it back to
 * SettingsViewModel. The second constructor, which takes an a_2 first, always sets kind 2.
 */
package com.drarivan.areyouok.presentation.settings;

import s0.t1_2;
import s0.v1_2;
import s0.y3_2;

import ta.y_2;

import w7.a_2;

public final class SettingsScreenBuilder implements a_2 {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final v1_2 firstState;
    public final t1_2 counterState;
    public final v1_2 secondState;
    public final Object tertiary;

    public SettingsScreenBuilder(SettingsViewModel settingsViewModel, Object secondary, v1_2 firstState, t1_2 counterState, v1_2 secondState, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = settingsViewModel;
        this.secondary = secondary;
        this.firstState = firstState;
        this.counterState = counterState;
        this.secondState = secondState;
        this.tertiary = tertiary;
    }

    /**
     * This constructor shifts slots: its tertiary argument is a v1_2 that invoke later casts to
     * y3_2, and its last argument goes into secondary.
     */
    public SettingsScreenBuilder(a_2 action, v1_2 tertiary, v1_2 firstState, t1_2 counterState, v1_2 secondState, v1_2 secondary) {
        this.kind = 2;
        this.primary = action;
        this.tertiary = tertiary;
        this.firstState = firstState;
        this.counterState = counterState;
        this.secondState = secondState;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // secondary and tertiary change meaning per branch. For example, kind 0 reads them as
            // y_2 and y3_2, while kind 1 reads them as a_2 and v1_2.
            case 0:
                return SettingsScreenKt$SettingsScreen$6$2$2.onSaveSettings((SettingsViewModel) this.primary, (y_2) this.secondary, this.firstState, this.counterState, this.secondState, (y3_2) this.tertiary);
            case 1:
                return SettingsDialogKt.onSaveSettingsClicked((SettingsViewModel) this.primary, (a_2) this.secondary, this.firstState, this.counterState, this.secondState, (v1_2) this.tertiary);
            case 2:
                return SettingsDialogKt.onDiscardSettingsClicked((a_2) this.primary, (y3_2) this.tertiary, this.firstState, this.counterState, this.secondState, (v1_2) this.secondary);
            default:
                // Kind 3, and any kind outside 0 to 2, reaches saveAndExit, with tertiary read as
                // an a_2.
                return SettingsScreenKt.saveAndExit((SettingsViewModel) this.primary, (y_2) this.secondary, this.firstState, this.counterState, this.secondState, (a_2) this.tertiary);
        }
    }
}
