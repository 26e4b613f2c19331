/*
 * Holds a fixed set of shared three-argument callbacks that differ only by index. Every branch
 * casts the first argument to z.n1_2 and the second to a composer. It reads the third argument as
 * an int of flags. W() is called on the composer only when the masked flags equal 16 and C()
 * returns true. Every branch always returns i7.z_2.a.
 */
package app.ui.lambda;

/** Shared three-argument lambda instances; the behaviour is picked by {@code index}. */
public final class SingletonLambda3 extends x7.n_2 implements w7.o_2 {
    /**
     * There are eight instances, with indexes 0 to 7, and all have arity 3. Index 7 is handled by
     * the default branch.
     */
    public static final SingletonLambda3 SINGLETON_0 = new SingletonLambda3(3, 0);
    public static final SingletonLambda3 SINGLETON_1 = new SingletonLambda3(3, 1);
    public static final SingletonLambda3 SINGLETON_2 = new SingletonLambda3(3, 2);
    public static final SingletonLambda3 SINGLETON_3 = new SingletonLambda3(3, 3);
    public static final SingletonLambda3 SINGLETON_4 = new SingletonLambda3(3, 4);
    public static final SingletonLambda3 SINGLETON_5 = new SingletonLambda3(3, 5);
    public static final SingletonLambda3 SINGLETON_6 = new SingletonLambda3(3, 6);
    public static final SingletonLambda3 SINGLETON_7 = new SingletonLambda3(3, 7);
    /**
     * This value selects the branch in invoke. All shown branches behave the same.
     */
    public final int index;

    /**
     * An index above 7 is accepted and also runs the default branch.
     */
    public SingletonLambda3(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        i7.z_2 unit = i7.z_2.a;
        switch (this.index) {
            // The z.n1_2 cast is the only use of the first argument. Passing another type throws
            // ClassCastException before anything else runs.
            case 0: {
                z.n1_2 scope = (z.n1_2) p0;
                s0.q_2 composer = (s0.q_2) p1;
                // The mask 0x11 keeps bits 0 and 4. The result equals 16 only when bit 4 is set
                // and bit 0 is clear. For example, 16 and 48 pass, while 17 and 0 do not.
                if ((((Number) p2).intValue() & 0x11) == 16) {
                    s0.s_2 composerImpl = (s0.s_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // When the flags do not match, or C() is false, the method returns unit without
                // calling W().
                s0.z1_2 marker = s0.x_2.a;
                return unit;
            }
            case 1: {
                z.n1_2 scope = (z.n1_2) p0;
                s0.q_2 composer = (s0.q_2) p1;
                if ((((Number) p2).intValue() & 0x11) == 16) {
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
                z.n1_2 scope = (z.n1_2) p0;
                s0.q_2 composer = (s0.q_2) p1;
                if ((((Number) p2).intValue() & 0x11) == 16) {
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
                z.n1_2 scope = (z.n1_2) p0;
                s0.q_2 composer = (s0.q_2) p1;
                if ((((Number) p2).intValue() & 0x11) == 16) {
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
            case 4: {
                z.n1_2 scope = (z.n1_2) p0;
                s0.q_2 composer = (s0.q_2) p1;
                if ((((Number) p2).intValue() & 0x11) == 16) {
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
                z.n1_2 scope = (z.n1_2) p0;
                s0.q_2 composer = (s0.q_2) p1;
                if ((((Number) p2).intValue() & 0x11) == 16) {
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
                z.n1_2 scope = (z.n1_2) p0;
                s0.q_2 composer = (s0.q_2) p1;
                if ((((Number) p2).intValue() & 0x11) == 16) {
                    s0.s_2 composerImpl = (s0.s_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                s0.z1_2 marker = s0.x_2.a;
                return unit;
            }
            // The default branch repeats the body of the cases above. A change to one branch must
            // be made in all of them to keep the indexes consistent.
            default: {
                z.n1_2 scope = (z.n1_2) p0;
                s0.q_2 composer = (s0.q_2) p1;
                // This uses the same 0x11 test as the cases above. A value of 16 reaches C(),
                // while 17 returns unit at once.
                if ((((Number) p2).intValue() & 0x11) == 16) {
                    s0.s_2 composerImpl = (s0.s_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                s0.z1_2 marker = s0.x_2.a;
                return unit;
            }
        }
    }
}
