package app.constraints;

import va.t_2;
import va.u_2;
import x5.a_2;
import x5.b_2;
import x5.c_2;

/**
 * Turns each new tracker state into one result for this constraint and sends it on the channel.
 */
public final class ConstraintEmitter implements a_2 {

    public final TrackedConstraint controller;
    /**
     * This is cast to t_2 on every send, so a holder of any other type fails when a() is called.
     */
    public final u_2 channel;

    public ConstraintEmitter(TrackedConstraint trackedConstraint, u_2 channelHolder) {
        controller = trackedConstraint;
        channel = channelHolder;
    }

    @Override
    public void a(Object obj) {
        TrackedConstraint trackedConstraint = controller;
        // Sends the tracker id when the new state violates the constraint, otherwise the shared "met" result.
        c_2 result = trackedConstraint.isViolatedBy(obj)
                ? new c_2.a_2(trackedConstraint.getTrackerId())
                : b_2.a;
        ((t_2) channel).m(result);
    }
}
