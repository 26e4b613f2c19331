/*
 * Wraps a stored target in a no-argument action. Variants 0 and 1 cast it to an Android Context to
 * open settings or the global map. Any other variant casts it to a_2 and passes it to
 * HomeScreenKt.invokeCallback.
 */
package com.drarivan.areyouok.presentation.home;

import android.content.Context;

public final class HomeContextAction implements w7.a_2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Object target;

    public HomeContextAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // w7.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return HomeScreenKt$HomeScreen$3$3$2.openSettings((Context) this.target);
            case 1:
                return HomeScreenKt.openGlobalMap((Context) this.target);
            default:
                return HomeScreenKt.invokeCallback((w7.a_2) this.target);
        }
    }
}
