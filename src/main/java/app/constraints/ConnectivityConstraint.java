/*
 * Network constraint reported under tracker id 7, the same id UnmeteredConstraint uses; it applies
 * when the work's network type is CONNECTED and judges an x5.g_2 state.
 */
package app.constraints;

import android.os.Build;

import androidx.work.impl.model.WorkSpec;

import s5.z_2;
import x7.l_2;
import z5.g_2;

public final class ConnectivityConstraint extends TrackedConstraint {

    public final int trackerId = 7;

    public ConnectivityConstraint(g_2 tracker) {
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
        return workSpec.j.a == z_2.CONNECTED;
    }

    @Override
    public boolean isViolatedBy(Object state) {
        x5.g_2 networkState = (x5.g_2) state;
        l_2.e(networkState, "value");
        // From SDK 26 both a and b must hold: a true with b false returns true (violated) on SDK
        // 26 but false on SDK 25.
        if (Build.VERSION.SDK_INT >= 26) {
            return !networkState.a || !networkState.b;
        }
        return !networkState.a;
    }
}
