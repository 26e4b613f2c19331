/*
 * Base for constraints backed by a g_2 tracker: subclasses give the id, the requirement check and
 * the violation test, which isConstrained joins with the tracker's current value.
 */
package app.constraints;

import androidx.work.impl.model.WorkSpec;

import wa.d_2;
import xa.f_2;
import x7.l_2;
import z5.g_2;

public abstract class TrackedConstraint implements WorkConstraint {

    public final g_2 tracker;

    public TrackedConstraint(g_2 myConstraintController) {
        l_2.e(myConstraintController, "tracker");
        tracker = myConstraintController;
    }

    public abstract int getTrackerId();

    @Override
    public final d_2 track(s5.d_2 constraints) {
        l_2.e(constraints, "constraints");
        // The constraints argument is only checked; the result comes from an f_2 given this
        // constraint.
        return new d_2(new f_2(this, null, 5), null, 0, null, 14, null);
    }

    // True when the work needs this constraint and the tracker's current state does not satisfy it.
    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        // Short-circuit order means tracker.a() is read only for work that needs this constraint.
        return checkConstraint(workSpec) && isViolatedBy(tracker.a());
    }

    public boolean isViolatedBy(Object state) {
        return false;
    }
}
