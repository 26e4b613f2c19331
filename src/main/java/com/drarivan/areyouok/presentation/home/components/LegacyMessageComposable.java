/*
 * Stores a title, an a_2 content action, an s_2 modifier and two ints so that a call can be
 * repeated with the same arguments plus the q_2 composer and changed-flags integer given to
 * invoke. Variant 0 goes to the home legacy-message section, and any other variant goes to the
 * life-echo error content.
 */
package com.drarivan.areyouok.presentation.home.components;

import com.drarivan.areyouok.presentation.lifeecho.components.LifeEchoStateContentKt;

import e1.s_2;

import s0.q_2;

import w7.n_2;

public final class LegacyMessageComposable implements n_2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ w7.a_2 content;
    public final /* synthetic */ int defaultValue;
    public final /* synthetic */ s_2 modifier;
    public final /* synthetic */ String title;
    public final /* synthetic */ int value;

    /**
     * value and defaultValue are passed straight through as the two int parameters that follow the
     * modifier in both targets. The targets decide what they mean, so keep the constructor's
     * argument order aligned with those calls.
     */
    public LegacyMessageComposable(String title, w7.a_2 content, s_2 modifier, int value, int defaultValue, int variant) {
        this.variant = variant;
        this.title = title;
        this.content = content;
        this.modifier = modifier;
        this.value = value;
        this.defaultValue = defaultValue;
    }

    @Override // w7.n_2
    public final Object invoke(Object composer, Object changedBoxed) {
        switch (this.variant) {
            case 0:
                q_2 composerValue = (q_2) composer;
                int changedValue = (Integer) changedBoxed;
                return HomeLegacyMessageSectionKt.restartHomeLegacyMessageSection(this.title, this.content, this.modifier, this.value, this.defaultValue, composerValue, changedValue);
            default:
                q_2 composerValue2 = (q_2) composer;
                int changedValue2 = (Integer) changedBoxed;
                return LifeEchoStateContentKt.recomposeErrorContent(this.title, this.content, this.modifier, this.value, this.defaultValue, composerValue2, changedValue2);
        }
    }
}
