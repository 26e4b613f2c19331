/*
 * Resume point for LockCoordinator.lock: stores the resumed result, sets the top bit of stateBits,
 * and calls lock again with a null argument and itself. Channel and state are not set here.
 */
package app.flow;

public final class SendSuspendContinuation extends o7.c_2 {
    public final LockCoordinator owner;
    public cb.c_2 channel;
    public int stateBits;
    public Object result;
    public Object state;

    public SendSuspendContinuation(LockCoordinator coordinator, o7.c_2 completion) {
        super(completion);
        this.owner = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.lock(null, this);
    }
}
