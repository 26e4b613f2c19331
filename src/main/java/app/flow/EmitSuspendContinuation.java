/*
 * Resume point for ValueCollector.emit: keeps the resumed result, sets the top bit of stateBits,
 * and re-enters emit with a null value and itself.
 */
package app.flow;

public final class EmitSuspendContinuation extends o7.c_2 {
    public final ValueCollector owner;
    public int stateBits;
    public Object result;

    public EmitSuspendContinuation(ValueCollector collector, m7.d_2 completion) {
        super(completion);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
