/*
 * Captures one int and passes it, with the q_2 composer and changed-flags integer given to invoke,
 * to the home screen preview for variant 0 or the location card's refresh icon content otherwise.
 */
package com.drarivan.areyouok.presentation.home;

import com.drarivan.areyouok.presentation.home.components.HomeLocationCardKt;

import s0.q_2;

import w7.n_2;

public final class HomeComposableLambda implements n_2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ int value;

    public HomeComposableLambda(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // w7.n_2
    public final Object invoke(Object composer, Object changedBoxed) {
        // Both arguments are cast before the switch since both branches need them, so a null
        // changedBoxed fails whatever the variant.
        int currentVariant = this.variant;
        q_2 composerValue = (q_2) composer;
        int changedValue = (Integer) changedBoxed;
        switch (currentVariant) {
            case 0:
                return HomeScreenKt.recomposeHomeScreenPreview(this.value, composerValue, changedValue);
            default:
                return HomeLocationCardKt.refreshIconAnimatedContent(this.value, composerValue, changedValue);
        }
    }
}
