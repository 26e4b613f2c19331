/*
 * Holds a text, an s_2 modifier and two int flags so that a call can be repeated later with the
 * same arguments plus a fresh q_2 composer and changed-flags integer. Variant 0 calls
 * AddContactDialogKt.restartAnimatedErrorText, and any other variant calls
 * SettingsSectionTitleKt.recomposeSettingsSectionTitle.
 */
package com.drarivan.areyouok.presentation.contacts;

import com.drarivan.areyouok.presentation.settings.components.SettingsSectionTitleKt;

import e1.s_2;

import s0.q_2;

import w7.n_2;

public final class ContactsTitleComposable implements n_2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int changedDefault;
    public final /* synthetic */ s_2 modifier;
    public final /* synthetic */ String text;

    public ContactsTitleComposable(String text, s_2 modifier, int changed, int changedDefault, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override // w7.n_2
    public final Object invoke(Object composer, Object changedBoxed) {
        switch (this.variant) {
            case 0:
                q_2 composerValue = (q_2) composer;
                int changedValue = (Integer) changedBoxed;
                return AddContactDialogKt.restartAnimatedErrorText(this.text, this.modifier, this.changed, this.changedDefault, composerValue, changedValue);
            default:
                q_2 composerValue2 = (q_2) composer;
                int changedValue2 = (Integer) changedBoxed;
                return SettingsSectionTitleKt.recomposeSettingsSectionTitle(this.text, this.modifier, this.changed, this.changedDefault, composerValue2, changedValue2);
        }
    }
}
