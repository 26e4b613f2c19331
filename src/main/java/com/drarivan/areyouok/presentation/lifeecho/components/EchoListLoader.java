/*
 * Implements a_2 with two behaviours picked by kind. Kind 0 passes the three stored values to
 * LifeEchoStateContentKt.onRetryClick. Any other kind treats them as an anchor, a state and a
 * provider. It reads items from the state, may adjust the provider's items, and returns i0_2.L
 * applied to the two lists.
 */
package com.drarivan.areyouok.presentation.lifeecho.components;

import d1.c_2;
import d1.p_2;

import j7.i0_2;

import java.util.List;

import s0.b_2;
import s0.l3_2;
import s0.v1_2;

import t0.n0_2;

import ta.y_2;

import w7.a_2;

public final class EchoListLoader implements a_2 {
    /** Selects which of the merged lambda bodies {@link #invoke} runs. */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The three values are stored uncast, and their expected types depend on kind. A mismatch
     * shows up only as a ClassCastException inside invoke.
     */
    public EchoListLoader(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LifeEchoStateContentKt.onRetryClick((a_2) this.first, (y_2) this.second, (v1_2) this.third);
            default:
                // Builds the combined item list from the state and the provider's items
                b_2 anchor = (b_2) this.first;
                l3_2 state = (l3_2) this.second;
                n0_2 provider = (n0_2) this.third;
                // A null anchor skips this step, so state.t is used as it stands. Otherwise
                // state.a receives state.c(anchor) minus the current t; for example, c returning
                // 12 with t at 5 passes 7.
                if (anchor != null) {
                    state.a(state.c(anchor) - state.t);
                }
                // offset is read after the optional call above, so it reflects any change state.a
                // made to t.
                int offset = state.t;
                List items = d1.b_2.a(state, null, offset, null);
                c_2 edgeItem = (c_2) i0_2.H(items);
                // num stays null when i0_2.H yields null for the first list, and that null is
                // passed on to provider.b.
                Integer num = edgeItem != null ? edgeItem.b : null;
                List extraItems = provider.b(num);
                // The head of extraItems is rebuilt only when num is non-null and the list is
                // non-empty. Its value a is kept but paired with num, and the new item is then
                // combined with the remaining items.
                if (num != null && !extraItems.isEmpty()) {
                    c_2 headItem = (c_2) i0_2.y(extraItems);
                    List remaining = i0_2.v(extraItems);
                    p_2 value = headItem.a;
                    extraItems = i0_2.L(j7.y_2.c(new c_2(value, num)), remaining);
                }
                return i0_2.L(items, extraItems);
        }
    }
}
