/*
 * Work constraint driven by a Boolean state whose tracker is handed to the TrackedConstraint base.
 * checkConstraint returns a boolean read straight from the WorkSpec. isViolatedBy treats a false
 * state as violated and a true one as met, and getTrackerId always reports 9.
 */
package app.constraints;

import androidx.work.impl.model.WorkSpec;

import x7.l_2;
import z5.g_2;

public final class StorageNotLowConstraint extends TrackedConstraint {

    /**
     * This id is sent with every violation result for this constraint.
     */
    public final int trackerId = 9;

    public StorageNotLowConstraint(g_2 tracker) {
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
        return workSpec.j.f;
    }

    @Override
    public boolean isViolatedBy(Object state) {
        // A non-Boolean state throws ClassCastException, and unboxing a null state throws
        // NullPointerException.
        Boolean bool = (Boolean) state;
        return !bool;
    }
}
