/*
 * Binds a CheckInState to a no-argument action. Variant 0 returns HomeScreenKt.getFormattedTime of
 * that state, and every other variant returns HomeScreenKt.getCheckInStatus, with the helper
 * called again on each invoke.
 */
package com.drarivan.areyouok.presentation.home;

import com.drarivan.areyouok.data.model.CheckInState;

public final class CheckInStateAction implements w7.a_2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ CheckInState state;

    public CheckInStateAction(CheckInState checkInState, int variant) {
        this.variant = variant;
        this.state = checkInState;
    }

    @Override // w7.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return HomeScreenKt.getFormattedTime(this.state);
            default:
                return HomeScreenKt.getCheckInStatus(this.state);
        }
    }
}
