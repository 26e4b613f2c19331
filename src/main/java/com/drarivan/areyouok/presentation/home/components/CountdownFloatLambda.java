/*
 * Forwards two Float arguments with a stored v1_2 state to CountdownDisplay's ripple-progress
 * setter for variant 0 or its press-progress setter for any other variant.
 */
package com.drarivan.areyouok.presentation.home.components;

import s0.v1_2;

import w7.n_2;

public final class CountdownFloatLambda implements n_2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ v1_2 state;

    public CountdownFloatLambda(int variant, v1_2 state) {
        this.variant = variant;
        this.state = state;
    }

    @Override // w7.n_2
    public final Object invoke(Object first, Object second) {
        int currentVariant = this.variant;
        // Both arguments are unboxed before dispatch, so a null or non-Float argument throws
        // whatever the variant.
        float floatValue = ((Float) first).floatValue();
        float floatValue2 = ((Float) second).floatValue();
        switch (currentVariant) {
            case 0:
                return CountdownDisplayKt$CountdownDisplay$2$1.setRippleProgress(this.state, floatValue, floatValue2);
            default:
                return CountdownDisplayKt$CountdownDisplay$5$1.setPressProgress(this.state, floatValue, floatValue2);
        }
    }
}
