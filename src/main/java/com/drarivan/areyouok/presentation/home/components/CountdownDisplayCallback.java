/*
 * Forwards six captured state holders and the f_2 argument of each invoke to
 * CountdownDisplayKt.drawCountdownRing; with no variant switch, every call draws the ring.
 */
package com.drarivan.areyouok.presentation.home.components;

import n1.f_2;

import s0.v1_2;
import s0.y3_2;

import u.m0_2;

import w7.k;

public final class CountdownDisplayCallback implements k {
    public final y3_2 daysState;
    public final v1_2 hoursState;
    public final y3_2 labelState;
    public final v1_2 minutesState;
    public final v1_2 secondsState;
    public final v1_2 unitState;

    /**
     * daysState and labelState arrive typed m0_2.a_2 but are stored in y3_2 fields, so that type
     * must be assignable to y3_2. The parameter order days, hours, minutes, seconds, label, unit
     * matches the drawCountdownRing call rather than field declaration order.
     */
    public CountdownDisplayCallback(m0_2.a_2 daysState, v1_2 hoursState, v1_2 minutesState, v1_2 secondsState, m0_2.a_2 labelState, v1_2 unitState) {
        this.daysState = daysState;
        this.hoursState = hoursState;
        this.minutesState = minutesState;
        this.secondsState = secondsState;
        this.labelState = labelState;
        this.unitState = unitState;
    }

    @Override // w7.k
    public final Object invoke(Object drawScope) {
        return CountdownDisplayKt.drawCountdownRing(this.daysState, this.hoursState, this.minutesState, this.secondsState, this.labelState, this.unitState, (f_2) drawScope);
    }
}
