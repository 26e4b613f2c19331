/*
 * Holds a fixed set of shared two-argument callbacks that differ only by index. A single switch in
 * invoke picks the behaviour. Indexes 0 to 9 treat the arguments as a composer and an int of
 * flags, and always return i7.z_2.a. On that path they may call W() on the composer and do nothing
 * else. Indexes 10 to 13 cast the first argument to c2.u_2. They call one of its methods with the
 * second argument as an int and return that method's result.
 */
package app.ui.lambda;

/** Shared two-argument lambda instances; the behaviour is picked by {@code index}. */
public final class SingletonLambda2 extends x7.n_2 implements w7.n_2 {
    /**
     * There are fourteen instances, with indexes 0 to 13, and all have arity 2. Callers can share
     * them because no instance keeps any other state.
     */
    public static final SingletonLambda2 SINGLETON_0 = new SingletonLambda2(2, 0);
    public static final SingletonLambda2 SINGLETON_1 = new SingletonLambda2(2, 1);
    public static final SingletonLambda2 SINGLETON_2 = new SingletonLambda2(2, 2);
    public static final SingletonLambda2 SINGLETON_3 = new SingletonLambda2(2, 3);
    public static final SingletonLambda2 SINGLETON_4 = new SingletonLambda2(2, 4);
    public static final SingletonLambda2 SINGLETON_5 = new SingletonLambda2(2, 5);
    public static final SingletonLambda2 SINGLETON_6 = new SingletonLambda2(2, 6);
    public static final SingletonLambda2 SINGLETON_7 = new SingletonLambda2(2, 7);
    public static final SingletonLambda2 SINGLETON_8 = new SingletonLambda2(2, 8);
    public static final SingletonLambda2 SINGLETON_9 = new SingletonLambda2(2, 9);
    public static final SingletonLambda2 SINGLETON_10 = new SingletonLambda2(2, 10);
    public static final SingletonLambda2 SINGLETON_11 = new SingletonLambda2(2, 11);
    public static final SingletonLambda2 SINGLETON_12 = new SingletonLambda2(2, 12);
    public static final SingletonLambda2 SINGLETON_13 = new SingletonLambda2(2, 13);
    /**
     * This value selects the branch in invoke. It cannot change after construction.
     */
    public final int index;

    /**
     * The constructor is public, so an index above 13 is possible. It falls into the default
     * branch, as 13 does.
     */
    public SingletonLambda2(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        i7.z_2 unit = i7.z_2.a;
        switch (this.index) {
            // Cases 0 through 9 share the same body. A change meant for all of them must be
            // repeated in each case.
            case 0: {
                s0.q_2 composer = (s0.q_2) p0;
                // W() is called only when the low two bits equal 2 and C() is true. For example, 2
                // and 6 reach the C() check, while 1, 3 and 4 do not.
                if ((((Number) p1).intValue() & 3) == 2) {
                    s0.s_2 composerImpl = (s0.s_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // When the check fails, the method returns unit without touching the composer
                // again.
                s0.z1_2 marker = s0.x_2.a;
                return unit;
            }
            case 1: {
                s0.q_2 composer = (s0.q_2) p0;
                if ((((Number) p1).intValue() & 3) == 2) {
                    s0.s_2 composerImpl = (s0.s_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                s0.z1_2 marker = s0.x_2.a;
                return unit;
            }
            // This case behaves exactly like case 0.
            case 2: {
                s0.q_2 composer = (s0.q_2) p0;
                if ((((Number) p1).intValue() & 3) == 2) {
                    s0.s_2 composerImpl = (s0.s_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                s0.z1_2 marker = s0.x_2.a;
                return unit;
            }
            case 3: {
                s0.q_2 composer = (s0.q_2) p0;
                if ((((Number) p1).intValue() & 3) == 2) {
                    s0.s_2 composerImpl = (s0.s_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                s0.z1_2 marker = s0.x_2.a;
                return unit;
            }
            case 4: {
                s0.q_2 composer = (s0.q_2) p0;
                if ((((Number) p1).intValue() & 3) == 2) {
                    s0.s_2 composerImpl = (s0.s_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                s0.z1_2 marker = s0.x_2.a;
                return unit;
            }
            case 5: {
                s0.q_2 composer = (s0.q_2) p0;
                if ((((Number) p1).intValue() & 3) == 2) {
                    s0.s_2 composerImpl = (s0.s_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                s0.z1_2 marker = s0.x_2.a;
                return unit;
            }
            // This case behaves exactly like case 0.
            case 6: {
                s0.q_2 composer = (s0.q_2) p0;
                if ((((Number) p1).intValue() & 3) == 2) {
                    s0.s_2 composerImpl = (s0.s_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                s0.z1_2 marker = s0.x_2.a;
                return unit;
            }
            case 7: {
                s0.q_2 composer = (s0.q_2) p0;
                if ((((Number) p1).intValue() & 3) == 2) {
                    s0.s_2 composerImpl = (s0.s_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                s0.z1_2 marker = s0.x_2.a;
                return unit;
            }
            case 8: {
                s0.q_2 composer = (s0.q_2) p0;
                if ((((Number) p1).intValue() & 3) == 2) {
                    s0.s_2 composerImpl = (s0.s_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                s0.z1_2 marker = s0.x_2.a;
                return unit;
            }
            // This case is the last one of the composer-handling group.
            case 9: {
                s0.q_2 composer = (s0.q_2) p0;
                if ((((Number) p1).intValue() & 3) == 2) {
                    s0.s_2 composerImpl = (s0.s_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                s0.z1_2 marker = s0.x_2.a;
                return unit;
            }
            // From here on, the first argument must be a c2.u_2 and the second a Number. A
            // different type throws ClassCastException.
            case 10:
                // Index 10 returns the result of f instead of unit.
                return ((c2.u_2) p0).f(((Number) p1).intValue());
            case 11:
                // Index 11 returns the result of c0.
                return ((c2.u_2) p0).c0(((Number) p1).intValue());
            case 12:
                // Index 12 returns the result of e0.
                return ((c2.u_2) p0).e0(((Number) p1).intValue());
            // Index 13 and any larger index return the result of W.
            default:
                return ((c2.u_2) p0).W(((Number) p1).intValue());
        }
    }
}
