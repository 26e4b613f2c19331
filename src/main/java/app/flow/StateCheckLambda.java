/*
 * Two-argument suspend lambda that tests one state value and returns a Boolean, with kind choosing
 * the test. Kind 0 checks that a StoreState is not a PendingState, kind 1 that a v2_2 equals
 * ShutDown, and kind 2 that a wa.z0_2 differs from START. invoke builds a fresh copy through
 * create, with the first argument stored in value, and runs it at once, so the value of the
 * instance invoke is called on is never read.
 */
package app.flow;

import s0.v2_2;

public final class StateCheckLambda extends o7.j_2 implements w7.n_2 {
    public Object value;
    public final int kind;

    public StateCheckLambda(int i, m7.d_2 completion, int kind) {
        super(i, completion);
        this.kind = kind;
    }

    @Override
    public final m7.d_2 create(Object value, m7.d_2 completion) {
        switch (kind) {
            case 0:
                // Each copy keeps the caller's kind and an arity of 2, so every copy applies the
                // same test as the instance that made it.
                StateCheckLambda copy = new StateCheckLambda(2, completion, 0);
                copy.value = value;
                return copy;
            case 1:
                StateCheckLambda copy2 = new StateCheckLambda(2, completion, 1);
                copy2.value = value;
                return copy2;
            default:
                StateCheckLambda copy3 = new StateCheckLambda(2, completion, 2);
                copy3.value = value;
                return copy3;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // The first argument must be of the type this kind's test casts to, or a
                // ClassCastException is thrown.
                return ((StateCheckLambda) create((StoreState) p1, (m7.d_2) p2)).invokeSuspend(i7.z_2.a);
            case 1:
                return ((StateCheckLambda) create((v2_2) p1, (m7.d_2) p2)).invokeSuspend(i7.z_2.a);
            default:
                return ((StateCheckLambda) create((wa.z0_2) p1, (m7.d_2) p2)).invokeSuspend(i7.z_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        boolean z = false;
        switch (kind) {
            case 0:
                n7.a_2 suspended = n7.a_2.COROUTINE_SUSPENDED;
                f9.g0_2.Q(result);
                // The boolean result is boxed to a Boolean and returned directly; none of the
                // three tests suspends.
                return !((StoreState) this.value instanceof PendingState);
            case 1:
                n7.a_2 suspended2 = n7.a_2.COROUTINE_SUSPENDED;
                f9.g0_2.Q(result);
                return ((v2_2) this.value) == v2_2.ShutDown;
            default:
                n7.a_2 suspended3 = n7.a_2.COROUTINE_SUSPENDED;
                f9.g0_2.Q(result);
                return ((wa.z0_2) this.value) != wa.z0_2.START;
        }
    }
}
