/*
 * Resume point for MessageProcessor.process: records the resumed result, sets the top bit of
 * stateBits, and calls process for owner with a null argument and itself. Collector, channel and
 * state are not set here.
 */
package app.flow;

public final class ReceiveSuspendContinuation extends o7.c_2 {
    public Object collector;
    public MessageProcessor channel;
    public int stateBits;
    public final MessageProcessor owner;
    public Object result;
    public ta.p_2 state;

    public ReceiveSuspendContinuation(MessageProcessor processor, o7.c_2 completion) {
        super(completion);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return MessageProcessor.process(this.owner, null, this);
    }
}
