/*
 * Bundles a channel from v7.a_2.b(Integer.MAX_VALUE, 6, null), the owning scope, a counter
 * starting at zero and the message consumer.
 */
package app.flow;

public final class ChannelHolder {
    public final va.b_2 channel;
    public final ta.y_2 scope;
    public final AtomicCounter buffer;
    public final w7.n_2 consumeMessage;

    public ChannelHolder(ta.y_2 coroutineScope, final w7.k onComplete, final w7.n_2 onUndeliveredElement, w7.n_2 consumeMessage) {
        x7.l_2.e(coroutineScope, "scope");
        x7.l_2.e(onComplete, "onComplete");
        x7.l_2.e(onUndeliveredElement, "onUndeliveredElement");
        x7.l_2.e(consumeMessage, "consumeMessage");
        this.scope = coroutineScope;
        this.consumeMessage = consumeMessage;
        this.channel = v7.a_2.b(Integer.MAX_VALUE, 6, null);
        this.buffer = new AtomicCounter(0);
        // Register a handler that runs once the scope's job completes.
        ta.b1_2 job = (ta.b1_2) coroutineScope.getCoroutineContext().N(ta.a1_2.e);
        // A scope whose context holds no job gets no completion handler, so onComplete and
        // onUndeliveredElement are then never stored anywhere.
        if (job != null) {
            job.B(new ChannelCompletionHandler(onComplete, this, onUndeliveredElement, 0));
        }
    }
}
