/*
 * Binds a long timestamp to a drawing callback that uses the f_2 argument passed to invoke.
 * Variant 0 draws the last check-in's clock hands, and any other variant draws the check-in
 * timeline's faded brush.
 */
package com.drarivan.areyouok.presentation.home.components;

import com.drarivan.areyouok.presentation.lifeecho.components.CheckInTimelineKt;

import n1.f_2;

import w7.k;

public final class LastCheckInCallback implements k {
    public final /* synthetic */ int variant;
    public final /* synthetic */ long timestamp;

    public LastCheckInCallback(long timestamp, int variant) {
        this.variant = variant;
        this.timestamp = timestamp;
    }

    @Override // w7.k
    public final Object invoke(Object drawScope) {
        switch (this.variant) {
            case 0:
                return LastCheckInInfoKt.drawClockHands(this.timestamp, (f_2) drawScope);
            default:
                return CheckInTimelineKt.drawFadedBrush(this.timestamp, (f_2) drawScope);
        }
    }
}
