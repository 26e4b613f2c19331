/*
 * Holds one callable whose invoke() runs one of thirty branches, chosen by an integer kind fixed
 * at construction, on two untyped references. Callers create an instance with a kind, a target and
 * a payload, then call invoke(). Each branch casts target and payload to the types it expects, so
 * a kind paired with the wrong objects fails with a ClassCastException. The branches cover Compose
 * node traversal and child placement, work-database updates, accessibility scroll bookkeeping,
 * magnifier positioning, a preference file path, descriptor construction and annotation text. Many
 * branches return i7.z_2.a instead of a computed value.
 */
package app.dispatch;

import app.dispatch.h_2;
import app.dispatch.u_2;

import aa.n0_2;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.work.impl.WorkDatabase;

import e2.g1_2;
import e2.i1_2;
import e2.i2_2;
import e2.p0_2;
import e2.r0_2;
import e2.u0_2;
import e2.y0_2;

import ea.g2_2;
import ea.q0_2;

import f0.p1_2;
import f0.s2_2;

import f2.b3_2;
import f2.e3_2;
import f2.z1_2;

import h8.n2_2;
import h8.x0_2;

import h9.t0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import n8.a1_2;
import n8.b1_2;

import s0.v1_2;

import t5.s0_2;

import u2.m0_2;

/**
 * Instances are immutable: the three fields are final and set only by the constructor, so each
 * instance always runs the same branch on the same two objects.
 */
public final class SwitchLambda2 extends x7.n_2 implements w7.a_2 {
    /**
     * Selects the branch in invoke(). Values 0 to 28 pick their own case, and any other value,
     * negative ones included, falls to the default branch, which expects a z8.g_2 target and an
     * n8.i_2 payload.
     */
    public final int kind;
    /**
     * Untyped first argument whose required type depends on kind, for example an
     * AndroidComposeView for kind 11 or a Context for kind 13.
     */
    public final Object target;
    /**
     * Untyped second argument. For some kinds it is the object acted on: kind 4 takes the name in
     * target and the work manager here.
     */
    public final Object payload;

    public SwitchLambda2(int kind, Object target, Object payload) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Copies kind into a local and switches on it. The scratch locals are shared across branches:
     * index is used only by kind 6, text only by kind 19, and value by kinds 2 and 19, each
     * starting as 0 or null.
     */
    @Override public final Object invoke() {
        int kindValue = kind;
        int index = 0;
        p2.c_2 text = null;
        Object value = null;
        switch (kindValue) {
            case 0:
                // Kind 0 does nothing and returns null.
                return null;
            case 1:
                {
                    // Follows target's a field and forwards the payload, together with context.b,
                    // to e(), returning whatever e() returns.
                    aa.q_2 context = ((n0_2) target).a;
                    return context.a.e.e((t0_2) payload, context.b);
                }
            case 2:
                {
                    k1.g_2 bounds = (k1.g_2) target;
                    // A non-null bounds object in target is returned unchanged. Only when it is
                    // null are bounds derived from the coordinator in payload.
                    if (bounds == null) {
                        i1_2 coordinator = (i1_2) payload;
                        // The coordinator is used only when Y0().r is true. Otherwise value stays
                        // null and this branch returns null.
                        if (!coordinator.Y0().r) {
                            coordinator = null;
                        }
                        if (coordinator != null) {
                            // Converts coordinator.g through w1.f_2.Y and then k1.h_2.k0 to
                            // produce the returned bounds.
                            value = k1.h_2.k0(w1.f_2.Y(coordinator.g));
                        }
                    } else {
                        value = bounds;
                    }
                    return value;
                }
            case 3:
                {
                    s0_2 workManager = (s0_2) target;
                    y4.j0_2 database = workManager.d;
                    UUID id = (UUID) payload;
                    // c(), q() and f() bracket the update. q() runs only if j() returns normally,
                    // while the finally block runs f() on both success and exception.
                    database.c();
                    try {
                        String idString = id.toString();
                        ta.b0_2.j(workManager, idString);
                        database.q();
                    } finally {
                        database.f();
                    }
                    // Reached only when the bracketed section finished without throwing. An
                    // exception from j() propagates after f() and skips this call.
                    t5.v_2.b(workManager.c, workManager.d, workManager.f);
                    return i7.z_2.a;
                }
            case 4:
                {
                    String name = (String) target;
                    s0_2 workManager = (s0_2) payload;
                    WorkDatabase database = workManager.d;
                    // The runnable receives the database, the name from target and the work
                    // manager. The trailing 0 is passed through unchanged.
                    c6.b_2 runnable = new c6.b_2(database, name, workManager, 0);
                    // Uses the same c()/q()/f() bracket as kind 3, here around runnable.run().
                    database.c();
                    try {
                        runnable.run();
                        database.q();
                    } finally {
                        database.f();
                    }
                    // As in kind 3, this is skipped when run() throws, because the exception
                    // leaves the branch once the finally block has run.
                    t5.v_2.b(workManager.c, database, workManager.f);
                    return i7.z_2.a;
                }
            case 5:
                {
                    // The walk starts at nodes.e and follows each node's i link, handling only
                    // nodes whose g has bit 8 set. The outer check skips the whole walk when bit 8
                    // is clear in nodes.f.h.
                    g1_2 nodes = ((e2.i0_2) target).I;
                    // configRef.e holds the current config object. It can be replaced during the
                    // walk, and every later matching node receives whatever it holds at that
                    // moment.
                    x7.d0_2 configRef = (x7.d0_2) payload;
                    if ((nodes.f.h & 8) != 0) {
                        for (e1.r_2 node = nodes.e; node != null; node = node.i) {
                            if ((node.g & 8) != 0) {
                                e1.r_2 current = node;
                                u0.c_2 stack = null;
                                while (current != null) {
                                    // Each i2_2 node may start a fresh config through k0(), may
                                    // mark the current one through m0(), and then always receives
                                    // the current config through s0().
                                    if (current instanceof i2_2) {
                                        i2_2 modifierNode = (i2_2) current;
                                        if (modifierNode.k0()) {
                                            // The new config replaces the previous one in
                                            // configRef.e with i set to true, so later nodes in
                                            // the walk receive this object rather than the earlier
                                            // one.
                                            m2.n_2 config = new m2.n_2();
                                            configRef.e = config;
                                            config.i = true;
                                        }
                                        if (modifierNode.m0()) {
                                            ((m2.n_2) configRef.e).h = true;
                                        }
                                        // Passes the config configRef.e holds at this point, which
                                        // may have been created by an earlier node in the walk.
                                        modifierNode.s0((m2.n_2) configRef.e);
                                    } else if ((current.g & 8) != 0 && current instanceof e2.n_2) {
                                        // a single matching child is visited directly, several go onto the stack
                                        e1.r_2 child = ((e2.n_2) current).t;
                                        // Counts the children that have bit 8. For example, with
                                        // flagged children A, B and C: A becomes current; at B, A
                                        // and B are pushed and current is cleared; C is then
                                        // pushed, leaving count at 3.
                                        int count = 0;
                                        for (; child != null; child = child.j) {
                                            if ((child.g & 8) != 0) {
                                                if (++count == 1) {
                                                    current = child;
                                                } else {
                                                    if (stack == null) {
                                                        e1.r_2[] buffer = new e1.r_2[16];
                                                        stack = new u0.c_2(buffer, 0);
                                                    }
                                                    if (current != null) {
                                                        stack.b(current);
                                                        current = null;
                                                    }
                                                    stack.b(child);
                                                }
                                            }
                                        }
                                        // With exactly one match, current is that child and the
                                        // loop runs again on it without taking anything from the
                                        // stack.
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    // With zero or several matches, the next node comes from
                                    // e2.q_2.e(stack), and the inner loop ends once that returns
                                    // null.
                                    current = e2.q_2.e(stack);
                                }
                            }
                        }
                    }
                    return i7.z_2.a;
                }
            case 6:
                {
                    y0_2 measureDelegate = (y0_2) target;
                    p0_2 layoutDelegate = measureDelegate.j;
                    // h on the layout delegate is reset to 0 before the children are renumbered.
                    layoutDelegate.h = 0;
                    u0.c_2 children = layoutDelegate.a.z();
                    Object[] childArray = children.e;
                    int childCount = children.g;
                    // First pass over the children: each child's previous m is saved into l, and m
                    // is set to the sentinel Integer.MAX_VALUE. A usage of InLayoutBlock is reset
                    // to NotUsed.
                    for (int i = 0; i < childCount; i++) {
                        y0_2 childDelegate = ((e2.i0_2) childArray[i]).J.q;
                        x7.l_2.b(childDelegate);
                        childDelegate.l = childDelegate.m;
                        childDelegate.m = Integer.MAX_VALUE;
                        if (childDelegate.n == e2.k0_2.InLayoutBlock) {
                            childDelegate.n = e2.k0_2.NotUsed;
                        }
                    }
                    // X runs with e2.f_2.i before the placement work and with e2.f_2.j after it,
                    // bracketing everything in between.
                    measureDelegate.X(e2.f_2.i);
                    r0_2 lookahead = measureDelegate.k().Y;
                    // When a lookahead exists, each child's lookahead takes the parent's o flag
                    // before G0().c() runs. The flags are set back to false afterwards.
                    if (lookahead != null) {
                        boolean placingFlag = lookahead.o;
                        u0.c_2.a_2 childList = (u0.c_2.a_2) layoutDelegate.a.o();
                        int size = childList.e.g;
                        for (int i = 0; i < size; i++) {
                            r0_2 childLookahead = ((e2.i0_2) childList.get(i)).I.d.W0();
                            if (childLookahead != null) {
                                childLookahead.o = placingFlag;
                            }
                        }
                    }
                    ((u0_2) payload).G0().c();
                    // Y is read again from k() after G0().c() instead of reusing the earlier
                    // local, so the reset follows the value that holds at that moment.
                    if (measureDelegate.k().Y != null) {
                        u0.c_2.a_2 childList = (u0.c_2.a_2) layoutDelegate.a.o();
                        int size = childList.e.g;
                        for (int i = 0; i < size; i++) {
                            r0_2 childLookahead = ((e2.i0_2) childList.get(i)).I.d.W0();
                            if (childLookahead != null) {
                                childLookahead.o = false;
                            }
                        }
                    }
                    // Second pass over the children, which compares each child's m with the l
                    // saved in the first pass.
                    u0.c_2 placedChildren = layoutDelegate.a.z();
                    Object[] placedArray = placedChildren.e;
                    int placedCount = placedChildren.g;
                    for (; index < placedCount; index++) {
                        y0_2 childDelegate = ((e2.i0_2) placedArray[index]).J.q;
                        x7.l_2.b(childDelegate);
                        int previousOrder = childDelegate.l;
                        int order = childDelegate.m;
                        // A child whose m still equals the sentinel from the first pass, but whose
                        // saved l differed, gets s0(true). For example, l 2 and m
                        // Integer.MAX_VALUE trigger the call, while a child with the sentinel in
                        // both fields is skipped.
                        if (previousOrder != order && order == Integer.MAX_VALUE) {
                            childDelegate.s0(true);
                        }
                    }
                    measureDelegate.X(e2.f_2.j);
                    return i7.z_2.a;
                }
            case 7:
                // Evaluates the function in payload.g, casts the result to ia.f_2 and returns what
                // target.f returns for it.
                return ((fa.i_2) target).f((ia.f_2) ((q0_2) payload).g.invoke());
            case 8:
                {
                    m0_2 newValue = (m0_2) target;
                    long selection = newValue.b;
                    v1_2 state = (v1_2) payload;
                    // Writes newValue only when its b (compared with p2.y0_2.a) or its c (compared
                    // with x7.l_2.a) differs from the stored value. An equal value leaves the
                    // state untouched.
                    if (!p2.y0_2.a(selection, ((m0_2) state.getValue()).b) || !x7.l_2.a(newValue.c, ((m0_2) state.getValue()).c)) {
                        state.setValue(newValue);
                    }
                    return i7.z_2.a;
                }
            case 9:
                {
                    f0.a0_2 actionHandler = ((f0.i1_2) target).u;
                    int action = ((u2.o_2) payload).e;
                    // Wraps the int e from payload in a new u2.n_2 and hands it to the handler in
                    // target.u. This branch always reports Boolean.TRUE.
                    actionHandler.invoke(new u2.n_2(action));
                    return Boolean.TRUE;
                }
            case 10:
                {
                    f0.i1_2 state = (f0.i1_2) target;
                    androidx.compose.ui.focus.d_2 focusManager = (androidx.compose.ui.focus.d_2) payload;
                    // When b() is false, a(new f2.u_2(j1.e_2.i, 3)) is called on the focus
                    // manager. When b() is true, the controller in c receives b() if it is
                    // present. Both paths return TRUE.
                    if (!state.b()) {
                        int direction = j1.e_2.i;
                        focusManager.a(new f2.u_2(direction, 3));
                    } else {
                        e3_2 keyboardController = state.c;
                        if (keyboardController != null) {
                            ((z1_2) keyboardController).b();
                        }
                    }
                    return Boolean.TRUE;
                }
            case 11:
                // Delegates to the static e on AndroidComposeView with the view and the KeyEvent
                // and returns its result.
                return AndroidComposeView.e((AndroidComposeView) target, (KeyEvent) payload);
            case 12:
                {
                    androidx.compose.ui.platform.g_2 delegate = (androidx.compose.ui.platform.g_2) payload;
                    b3_2 scrollObservation = (b3_2) target;
                    m2.k horizontalAxis = scrollObservation.i;
                    m2.k verticalAxis = scrollObservation.j;
                    Float oldHorizontal = scrollObservation.g;
                    Float oldVertical = scrollObservation.h;
                    // Each delta is the axis's current value from a.invoke() minus the stored one.
                    // A missing axis or stored value gives 0. For example, stored 100f and current
                    // 130f give a deltaX of 30f.
                    float deltaX = horizontalAxis != null && oldHorizontal != null ? ((Number) horizontalAxis.a.invoke()).floatValue() - oldHorizontal.floatValue() : 0.0F;
                    float deltaY = verticalAxis != null && oldVertical != null ? ((Number) verticalAxis.a.invoke()).floatValue() - oldVertical.floatValue() : 0.0F;
                    // With no movement on either axis, the branch skips straight to refreshing the
                    // stored values below.
                    if (deltaX != 0.0F || deltaY != 0.0F) {
                        int semanticsId = scrollObservation.e;
                        int virtualId = delegate.v(semanticsId);
                        // The nodes keyed by delegate.n and delegate.o get their screen bounds
                        // refreshed from f(). An IllegalStateException there is swallowed so the
                        // remaining updates still run.
                        m2.u_2 firstNode = (m2.u_2) delegate.o().b(delegate.n);
                        if (firstNode != null) {
                            try {
                                u3.e_2 firstInfo = delegate.p;
                                if (firstInfo != null) {
                                    Rect rect = delegate.f(firstNode);
                                    firstInfo.a.setBoundsInScreen(rect);
                                }
                            } catch (IllegalStateException ignored) {}
                        }
                        m2.u_2 secondNode = (m2.u_2) delegate.o().b(delegate.o);
                        if (secondNode != null) {
                            try {
                                u3.e_2 secondInfo = delegate.q;
                                if (secondInfo != null) {
                                    Rect rect = delegate.f(secondNode);
                                    secondInfo.a.setBoundsInScreen(rect);
                                }
                            } catch (IllegalStateException ignored) {}
                        }
                        // Invalidates delegate.d after both bounds refreshes.
                        delegate.d.invalidate();
                        // The scrolled node is looked up by the id from v(semanticsId). Each
                        // present axis is recorded under that id in s_3 or t, and r() is then
                        // called with the layout node.
                        m2.u_2 scrolledNode = (m2.u_2) delegate.o().b(virtualId);
                        if (scrolledNode != null) {
                            m2.t_2 semanticsNode = scrolledNode.a;
                            if (semanticsNode != null) {
                                e2.i0_2 layoutNode = semanticsNode.c;
                                if (layoutNode != null) {
                                    if (horizontalAxis != null) {
                                        delegate.s_3.h(virtualId, horizontalAxis);
                                    }
                                    if (verticalAxis != null) {
                                        delegate.t.h(virtualId, verticalAxis);
                                    }
                                    delegate.r(layoutNode);
                                }
                            }
                        }
                    }
                    // Runs whether or not there was movement, so the next call measures its delta
                    // from these values. On the first call the stored values are null, so no delta
                    // is reported and the values are only stored.
                    if (horizontalAxis != null) {
                        scrollObservation.g = (Float) horizontalAxis.a.invoke();
                    }
                    if (verticalAxis != null) {
                        scrollObservation.h = (Float) verticalAxis.a.invoke();
                    }
                    return i7.z_2.a;
                }
            case 13:
                {
                    Context context = (Context) target;
                    String name = ((f4.b_2) payload).a;
                    // Example: name settings gives the file datastore/settings.preferences_pb
                    // under the application context's files directory, whichever Context is
                    // passed. Only a File path is built here; nothing is created on disk.
                    String fileName = name.concat(".preferences_pb");
                    File filesDir = context.getApplicationContext().getFilesDir();
                    String relativePath = "datastore/".concat(fileName);
                    return new File(filesDir, relativePath);
                }
            case 14:
                {
                    // Reads the value held in target.e. A null list is replaced by j7.k0_2.e so
                    // the mapping below still runs.
                    Iterable supertypes = (List) ((i7.i_2) ((fa.l_2) target).e).getValue();
                    if (supertypes == null) {
                        supertypes = j7.k0_2.e;
                    }
                    fa.i_2 refiner = (fa.i_2) payload;
                    // The output list is sized from j7.a0_2.m(supertypes), and each element is
                    // mapped through M0 with the refiner, keeping the input order.
                    int capacity = j7.a0_2.m(supertypes);
                    ArrayList list = new ArrayList<>(capacity);
                    for (g2_2 type : (Iterable<g2_2>) supertypes) {
                        list.add(type.M0(refiner));
                    }
                    return list;
                }
            case 15:
                {
                    x0_2 container = (x0_2) target;
                    h8.r0_2 owner = container.i;
                    String name = (String) payload;
                    String signature = container.j;
                    // For <init>, the JVM name for constructors, candidates come from owner.m().
                    // Any other name is looked up through owner.A after conversion with m9.f_2.e.
                    Iterable members = (Iterable) (name.equals("<init>") ? j7.i0_2.X((Iterable) owner.m())
                            : owner.A(m9.f_2.e(name)));
                    ArrayList list = new ArrayList<>();
                    for (Object member : members) {
                        // Keeps only the members whose n2_2.c(...).a() string equals container.j
                        // exactly.
                        if (x7.l_2.a(n2_2.c((n8.y_2) member).a(), signature)) {
                            list.add(member);
                        }
                    }
                    // Zero matches and several matches both throw h8.g2_2. The message joins the
                    // candidates with newlines, or says that no members were found when the joined
                    // text is empty.
                    if (list.size() != 1) {
                        String candidates = j7.i0_2.E(members, "\n", null, null, h8.c_2.k, 30);
                        String message = new StringBuilder("Function '").append(name).append("' (JVM signature: ").append(signature)
                                .append(") not resolved in ").append(owner).append(':')
                                .append(candidates.length() == 0 ? " no members found" : "\n".concat(candidates)).toString();
                        throw new h8.g2_2(message);
                    }
                    // Exactly one match remains here, and that match is returned.
                    return (n8.y_2) j7.i0_2.O(list);
                }
            case 16:
                {
                    ((i1.c_2) target).v.invoke((i1.d_2) payload);
                    return i7.z_2.a;
                }
            case 17:
                {
                    Class annotationClass = (Class) target;
                    Map values = (Map) payload;
                    StringBuilder builder = new StringBuilder();
                    builder.append('@');
                    builder.append(annotationClass.getCanonicalName());
                    // Appends the map's entries after the canonical name, separated by commas and
                    // wrapped in parentheses, each formatted by i8.e_2.e. A class without a
                    // canonical name makes StringBuilder append the text null after the @ sign.
                    j7.i0_2.D((Iterable) values.entrySet(), builder, ", ", "(", ")", i8.e_2.e, 48);
                    return builder.toString();
                }
            case 18:
                ((x7.d0_2) target).e = ((androidx.compose.ui.focus.e_2) payload).P0();
                return i7.z_2.a;
            case 19:
                {
                    l0.s0_2 manager = (l0.s0_2) target;
                    // The size read from payload keeps in its high 32 bits the width used by the
                    // half-width test below.
                    long magnifierSize = ((b3.r_2) ((v1_2) payload).getValue()).a;
                    k1.e_2 dragPosition = manager.g();
                    long position;
                    // Any missing input yields k1.e_2.d instead of a computed point: no drag
                    // position, no text, empty text, no handle, or no layout result.
                    if (dragPosition != null) {
                        long rawPosition = dragPosition.a;
                        f0.i1_2 state = manager.d;
                        if (state != null) {
                            p1_2 textDelegate = state.a;
                            if (textDelegate != null) {
                                text = textDelegate.a;
                                value = text;
                            }
                        }
                        // value is non-null only when text was assigned, so text is non-null
                        // whenever the length check runs.
                        if (value != null && text.f.length() != 0) {
                            f0.u0_2 handle = (f0.u0_2) manager.p.getValue();
                            int handleCase;
                            if (handle == null) {
                                handleCase = -1;
                            } else {
                                // Maps the handle's ordinal through the switch table. A null
                                // handle gives -1, which leads to k1.e_2.d.
                                handleCase = l0.u0_2.$SwitchMap$f0$u0_2[handle.ordinal()];
                            }
                            if (handleCase != -1) {
                                long packedOffset;
                                // Cases 1 and 2 take the selection's high 32 bits, case 3 takes
                                // the low 32 bits, and any other value throws i7.l_2. For example,
                                // a selection of (5 << 32) | 9 gives offset 5 for cases 1 and 2
                                // and 9 for case 3.
                                if (handleCase != 1 && handleCase != 2) {
                                    if (handleCase != 3) {
                                        throw new i7.l_2();
                                    }
                                    long selection = manager.j().b;
                                    packedOffset = selection & 0xffffffffL;
                                } else {
                                    long selection = manager.j().b;
                                    packedOffset = selection >> 32;
                                }
                                int offset = (int) packedOffset;
                                f0.i1_2 currentState = manager.d;
                                s2_2 layoutResult;
                                if (currentState != null && (layoutResult = currentState.d()) != null) {
                                    f0.i1_2 latestState = manager.d;
                                    p1_2 latestDelegate;
                                    p2.c_2 latestText;
                                    if (latestState != null && (latestDelegate = latestState.a) != null && (latestText = latestDelegate.a) != null) {
                                        // The offset is mapped through manager.b.b and then
                                        // clamped to the range 0 to text length, so an offset past
                                        // the end lands on the last position.
                                        int transformedOffset = d8.g_2.e(manager.b.b(offset), 0, latestText.f.length());
                                        float localX = k1.e_2.e(layoutResult.d(rawPosition));
                                        p2.u0_2 textLayout = layoutResult.a;
                                        int line = textLayout.e(transformedOffset);
                                        p2.p_2 paragraphs = textLayout.b;
                                        float lineStart = textLayout.f(line);
                                        float lineEnd = textLayout.g(line);
                                        // Limits localX to the line's horizontal extent. min and
                                        // max cover a start greater than the end. For example, a
                                        // line spanning 10 to 200 with localX 250 gives 200.
                                        float clampedX = d8.g_2.d(localX, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd));
                                        // hide the magnifier once the drag leaves the line by more than half its width
                                        if (!b3.r_2.a(magnifierSize, 0L) && Math.abs(localX - clampedX) > (int) (magnifierSize >> 32) / 2) {
                                            // With a width of 80 the limit is 40, so localX 250
                                            // against clampedX 200, a distance of 50, gives
                                            // k1.e_2.d. A zero size skips the test entirely.
                                            position = k1.e_2.d;
                                        } else {
                                            float lineTop = paragraphs.d(line);
                                            // Otherwise the point sits at clampedX, halfway
                                            // between d(line) and b(line). For example, 20 and 60
                                            // give a y of 40.
                                            position = k1.f_2.b(clampedX, (paragraphs.b(line) - lineTop) / 2 + lineTop);
                                        }
                                    } else {
                                        position = k1.e_2.d;
                                    }
                                } else {
                                    position = k1.e_2.d;
                                }
                            } else {
                                position = k1.e_2.d;
                            }
                        } else {
                            position = k1.e_2.d;
                        }
                    } else {
                        position = k1.e_2.d;
                    }
                    return new k1.e_2(position);
                }
            case 20:
                {
                    m8.h_2 factory = (m8.h_2) target;
                    w7.k computeContainingDeclaration = factory.b;
                    n8.g0_2 module = factory.a;
                    // The containing declaration comes from applying the function factory.b to
                    // factory.a.
                    n8.m_2 containingDeclaration = (n8.m_2) computeContainingDeclaration.invoke(module);
                    m9.f_2 className = m8.h_2.g;
                    n8.e0_2 modality = n8.e0_2.ABSTRACT;
                    n8.h_2 classKind = n8.h_2.INTERFACE;
                    List supertypes = j7.y_2.c(module.q().e());
                    a1_2 source = b1_2.a;
                    da.p_2 storageManager = (da.p_2) payload;
                    // Builds an abstract interface named m8.h_2.g, with supertypes from
                    // module.q().e(), source b1_2.a, a false flag and the storage manager taken
                    // from payload.
                    q8.n_2 classDescriptor = new q8.n_2(containingDeclaration, className, modality, classKind, supertypes, source, false, storageManager);
                    // F0 receives a new m8.a_2 built from the storage manager and this descriptor
                    // before the descriptor is returned.
                    classDescriptor.F0(new m8.a_2(storageManager, classDescriptor), j7.m0_2.e, null);
                    return classDescriptor;
                }
            case 21:
                {
                    m8.j_2 builtIns = (m8.j_2) target;
                    q8.i0_2 builtInsModule = builtIns.k();
                    da.p_2 storageManager = (da.p_2) payload;
                    m8.k settingsComputation = new m8.k(builtIns);
                    // Combines the module from builtIns.k(), the storage manager in payload and a
                    // new m8.k wrapping builtIns.
                    return new m8.u_2(builtInsModule, storageManager, settingsComputation);
                }
            case 22:
                {
                    h_2 classDescriptor = (h_2) target;
                    n8.g_2 additionalSupertype = (n8.g_2) payload;
                    z8.g_2 outerContext = classDescriptor.p;
                    z8.b_2 components = outerContext.a;
                    // same components, with the seventh one replaced
                    z8.b_2 copiedComponents = new z8.b_2(components.a, components.b, components.c, components.d, components.e,
                            components.f, x8.j_2.a, components.h, components.i, components.j, components.k, components.l,
                            components.m, components.n, components.o, components.p, components.q, components.r, components.s,
                            components.t, components.u, components.v, components.w, null, 8388608, null);
                    // The new context uses the copied components but keeps the outer context's b
                    // and c. The new h_2 keeps the target's containing declaration and its n, and
                    // adds the payload as an extra supertype.
                    z8.g_2 context = new z8.g_2(copiedComponents, outerContext.b, outerContext.c);
                    n8.m_2 containingDeclaration = classDescriptor.t_4();
                    d9.g_2 javaClass = classDescriptor.n;
                    return new h_2(context, containingDeclaration, javaClass, additionalSupertype);
                }
            case 23:
                {
                    ((va.h_2) target).m(payload);
                    return i7.z_2.a;
                }
            case 24:
                ((x7.d0_2) target).e = e2.q_2.h((v.g0_2) payload, c2.y0_2.a);
                return i7.z_2.a;
            case 25:
                // Logs through s5.y_2.e() first, then removes the payload callback through
                // target.a's unregisterNetworkCallback.
                s5.y_2.e().a(x5.n_2.a, "NetworkRequestConstraintController unregister callback");
                ((x5.f_2) target).a.unregisterNetworkCallback((x5.e_2) payload);
                return i7.z_2.a;
            case 26:
                // Chains target.a.o through q(), then i() with payload.a, and returns the result
                // of m().
                return ((z8.g_2) target).a.o.q().i(((x8.b_2) payload).a).m();
            case 27:
                ((y1.g_2) target).d((e1.r_2) payload);
                return i7.z_2.a;
            case 28:
                {
                    z5.g_2 tracker = ((y5.b_2) target).a;
                    y5.a_2 listener = (y5.a_2) payload;
                    // Works while holding tracker.c's lock. d() is called only when the removal
                    // succeeded and left tracker.d empty, so removing an absent listener, or one
                    // of several, does nothing further.
                    synchronized (tracker.c) {
                        if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                            tracker.d();
                        }
                    }
                    return i7.z_2.a;
                }
            default:
                {
                    // Any kind outside 0 to 28 lands here. context.a.q.b receives the value of
                    // context.d and the annotations of payload.
                    z8.g_2 context = (z8.g_2) target;
                    o8.i_2 additionalAnnotations = ((n8.i_2) payload).getAnnotations();
                    return context.a.q.b((w8.e0_2) context.d.getValue(), additionalAnnotations);
                }
        }
    }
}
