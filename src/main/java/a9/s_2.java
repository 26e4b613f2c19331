/*
 * A no-argument function object whose case number, fixed at construction, picks one of three
 * values computed from its t_2 owner. Case 0 calls i.b() and returns t0_2.g over an empty list,
 * case 1 builds a map between class names from the header kinds of the classes read through
 * owner.m, and any other case returns a fresh ArrayList copied from j7.a0_2.m(j7.k0_2.e).
 */
package a9;

import j7.t0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class s_2 extends x7.n_2 implements w7.a_2 {
    /**
     * 0 and 1 select their branches; every other value takes the default branch.
     */
    public final int caseId;
    public final t_2 owner;

    public s_2(t_2 owner, int caseId) {
        super(0);
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0: {
                t_2 packageFragment = this.owner;
                f9.i0_2 finder = packageFragment.l.a.l;
                // Calls i.b() on the fragment before the empty list is built.
                packageFragment.i.b();
                ((f9.s_2) finder).getClass();
                return t0_2.g(new ArrayList());
            }
            case 1: {
                HashMap result1 = new HashMap();
                // Reads the name-to-class map through w1.f_2.x with owner.m and the first entry of
                // t_2.q.
                Map<String, ? extends f9.c0_2> kotlinClasses = (Map<String, ? extends f9.c0_2>) w1.f_2.x(this.owner.m, t_2.q[0]);
                for (Map.Entry<String, ? extends f9.c0_2> entry : kotlinClasses.entrySet()) {
                    String name = (String) entry.getKey();
                    f9.c0_2 kt = (f9.c0_2) entry.getValue();
                    v9.c_2 kotlinClassName = v9.c_2.d(name);
                    g9.c_2 kotlinClassHeader = ((s8.d_2) kt).b;
                    // header kinds are matched by ordinal
                    int ordinal = kotlinClassHeader.a.ordinal();
                    // Kind ordinal 2 maps a name to itself; ordinal 5 maps it to the multifile
                    // class name only when the kind is MULTIFILE_CLASS_PART and that name is
                    // non-null; other kinds add nothing.
                    if (ordinal == 2) {
                        result1.put(kotlinClassName, kotlinClassName);
                    } else if (ordinal == 5) {
                        String multifileClassName = kotlinClassHeader.f;
                        if (kotlinClassHeader.a != g9.b_2.MULTIFILE_CLASS_PART) {
                            multifileClassName = null;
                        }
                        if (multifileClassName != null) {
                            result1.put(kotlinClassName, v9.c_2.d(multifileClassName));
                        }
                    }
                }
                return result1;
            }
            default: {
                t_2 packageFragment = this.owner;
                packageFragment.k.getClass();
                // Copies into a new ArrayList, so callers get a list separate from the one
                // j7.a0_2.m returns.
                return new ArrayList(j7.a0_2.m(j7.k0_2.e));
            }
        }
    }
}
