/*
 * Unmetered-network constraint under tracker id 7, shared with ConnectivityConstraint; it applies
 * to work requesting an unmetered network and judges an x5.g_2 state.
 */
package app.constraints;

import android.os.Build;

import androidx.work.impl.model.WorkSpec;

import s5.z_2;
import x7.l_2;
import z5.g_2;

public final class UnmeteredConstraint extends TrackedConstraint {

    public final int trackerId = 7;

    public UnmeteredConstraint(g_2 tracker) {
        super(tracker);
        l_2.e(tracker, "tracker");
    }

    @Override
    public int getTrackerId() {
        return trackerId;
    }

    @Override
    public boolean checkConstraint(WorkSpec workSpec) {
        l_2.e(workSpec, "workSpec");
        z_2 network = workSpec.j.a;
        // TEMPORARILY_UNMETERED counts only from SDK 30, so on SDK 29 such work returns false
        // here.
        return network == z_2.UNMETERED || (Build.VERSION.SDK_INT >= 30 && network == z_2.TEMPORARILY_UNMETERED);
    }

    @Override
    public boolean isViolatedBy(Object state) {
        x5.g_2 networkState = (x5.g_2) state;
        l_2.e(networkState, "value");
        // Violated when a is false or c is true; a true with c true still violates.
        return !networkState.a || networkState.c;
    }
}
