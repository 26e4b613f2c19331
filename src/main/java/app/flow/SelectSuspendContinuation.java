/*
 * Resume point for LockCoordinator.tryLock: stores the resumed result, sets the top bit of
 * stateBits, and calls tryLock again with a null argument and itself. Closed and channel are not
 * set here.
 */
package app.flow;

public final class SelectSuspendContinuation extends o7.c_2 {
    public boolean closed;
    public int stateBits;
    public final LockCoordinator owner;
    public cb.c_2 channel;
    public Object result;

    public SelectSuspendContinuation(LockCoordinator coordinator, o7.c_2 completion) {
        super(completion);
        this.owner = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.tryLock(null, this);
    }
}
