/*
 * A single-argument function object that multiplexes many unrelated callbacks. The constructor
 * stores a case number and two captured objects, and invoke casts its argument and those objects
 * according to that number before running the matching branch. Branches cover descriptor and class
 * lookups, layout ruler and alignment-line writes, key and touch handling, context-menu building,
 * drawing, and setup for effects that register listeners or child states. Most branches return
 * i7.z_2.a; effect branches return an object holding what they registered, and lookup and key
 * branches return a found value, null or a Boolean. Case 20 creates a case 19 instance, so the two
 * work as a pair.
 */
package a9;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Rect;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputConnection;

import androidx.compose.ui.focus.FocusOwnerImpl;

import b0.c1_2;
import b0.d1_2;

import c2.a1_2;
import c2.e1_2;
import c2.r1_2;

import e2.r0_2;
import e2.r2_2;

import f0.e2_2;
import f0.i1_2;
import f0.o1_2;

import f2.b2_2;
import f2.e3_2;
import f2.i2_2;
import f2.o0_2;
import f2.p0_2;
import f2.q0_2;
import f2.s1_2;
import f2.u0_2;
import f2.w0_2;
import f2.w2_2;
import f2.y0_2;
import f2.z1_2;

import java.util.Map;
import java.util.Set;

import l0.s0_2;
import l0.x0_2;

import l1.k1_2;

import n8.z0_2;

import app.ui.lambda.j1_2;

import r.v0_2;

import s0.p3_2;
import s0.t0_2;
import s0.v1_2;
import s0.y3_2;

import u.f2_2;
import u.g2_2;
import u.u1_2;
import u.w1_2;

import u2.n0_2;

import x.x1_2;

import z.f1_2;

// Shared one-argument lambda body; caseId selects which lambda runs.
public final class q_2 extends x7.n_2 implements w7.k {
    /**
     * Chooses the branch in invoke; the two-argument constructor also sets case 1, and any value
     * above 26 falls to the touch-event branch.
     */
    public final int caseId;
    /**
     * First captured object; its type depends on caseId, for example a z8.g_2 owner in case 1 or a
     * Context in cases 8 and 9.
     */
    public final Object receiver;
    /**
     * Second captured object, cast per branch like receiver; in case 26 it is itself a
     * one-argument function that receives the accumulated pixels.
     */
    public final Object payload;

    public q_2(int caseId, Object receiver, Object payload) {
        super(1);
        this.caseId = caseId;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each branch casts arg, receiver and payload to the types it expects, so a caseId paired
        // with objects of other types fails with a ClassCastException.
        switch (caseId) {
            case 0: {
                Object result2;
                m9.f_2 accessorName = (m9.f_2) arg;
                r_2 scope = (r_2) payload;
                x7.l_2.e(accessorName, "accessorName");
                z0_2 desc = (z0_2) receiver;
                // When the descriptor's own name equals the requested name, the result is built
                // from that descriptor alone via j7.y_2.c; otherwise the results of r_2.v and
                // r_2.w for that name are joined with j7.i0_2.L.
                if (x7.l_2.a(((q8.p_2) desc).getName(), accessorName)) {
                    result2 = j7.y_2.c(desc);
                } else {
                    result2 = j7.i0_2.L(r_2.v(scope, accessorName), r_2.w(scope, accessorName));
                }
                return result2;
            }
            case 1: {
                m9.f_2 name = (m9.f_2) arg;
                z8.g_2 owner = (z8.g_2) receiver;
                z8.b_2 c2 = owner.a;
                x7.l_2.e(name, "name");
                r_2 jsClassAnnotations = (r_2) payload;
                da.j_2.d_2 moduleClassResolver = jsClassAnnotations.r;
                n8.g_2 ownerDescriptor = jsClassAnnotations.n;
                // Three sources are tried in order: names in the set from r, then names in the set
                // from s, then keys of the map from t. A name found in an earlier set never
                // reaches a later source, so a failed resolution in the first branch ends in null.
                if (((Set<m9.f_2>) moduleClassResolver.invoke()).contains(name)) {
                    w8.t_2 artificialResolverContext = c2.b;
                    // The class id is the owner's fully qualified name extended by the requested
                    // name; x7.l_2.b is applied to fqName before d is called on it.
                    m9.b_2 fqName = u9.e_2.f(ownerDescriptor);
                    x7.l_2.b(fqName);
                    m9.b_2 classId = fqName.d(name);
                    d9.g_2 c3 = jsClassAnnotations.o;
                    w8.s_2 result = new w8.s_2(classId, null, c3, 2, null);
                    // Resolution goes through c2.b; a null result leaves this branch and the
                    // method returns null.
                    t8.t_2 javaClass = ((s8.c_2) artificialResolverContext).a(result);
                    if (javaClass != null) {
                        n8.g_2 result0 = new h_2(owner, jsClassAnnotations.n, javaClass, null, 8, null);
                        ((w8.u_2) owner.a.s).getClass();
                        return result0;
                    }
                } else if (((Set<m9.f_2>) jsClassAnnotations.s.invoke()).contains(name)) {
                    // Collects every class that c2.x generates for this owner and name into a
                    // fresh list, then copies it into filteredList.
                    k7.b_2 result = j7.y_2.b();
                    ((v9.a_2) c2.x).c(owner, ownerDescriptor, name, result);
                    j7.k filteredList = j7.y_2.a(result);
                    // Zero results fall through to null, one result is returned, and two or more
                    // throw because the name would be ambiguous.
                    int n = filteredList.f();
                    if (n != 0) {
                        if (n == 1) {
                            return (n8.g_2) j7.i0_2.O(filteredList);
                        } else {
                            throw new IllegalStateException("Multiple classes with same name are generated: " + filteredList);
                        }
                    }
                } else {
                    // A name absent from the t map gives null here, and the method returns null.
                    d9.l_2 field = (d9.l_2) ((Map<m9.f_2, d9.l_2>) jsClassAnnotations.t.invoke()).get(name);
                    if (field != null) {
                        p_2 initializer = new p_2(jsClassAnnotations, 2);
                        // The value is created through c2.a from a p_2 initializer with selector
                        // 2, then passed to q8.w_2.F0 together with v7.a_2.z(owner, field) and the
                        // result of c2.j for the field.
                        da.j_2.d_2 value = ((da.j_2) c2.a).b(initializer);
                        return q8.w_2.F0(c2.a, jsClassAnnotations.n, name, value, v7.a_2.z(owner, field), ((s8.g_2) c2.j).c(field));
                    }
                }
                return null;
            }
            case 2: {
                t0_2 effectScope = (t0_2) arg;
                c1_2 owner = (c1_2) receiver;
                // Removes payload from owner.g before returning a d1_2 that holds owner and
                // payload.
                owner.g.remove(payload);
                return new d1_2(owner, payload);
            }
            case 3: {
                e1_2 layoutScope = (e1_2) arg;
                c2.d1_2 modifierNode = (c2.d1_2) receiver;
                // Nothing is written unless s.k reports a positive count; the unit result is still
                // returned.
                if (modifierNode.s.k.e() > 0) {
                    r0_2.b_2 innerNode = (r0_2.b_2) layoutScope;
                    // Sets innerNode.e to true before any values are written into innerNode.
                    innerNode.e = true;
                    r0_2 layoutNode = innerNode.this$0;
                    c2.z_2 lookaheadDelegate = layoutNode.D0();
                    long offset = innerNode.f;
                    b3.o_2.b.getClass();
                    // An innerNode.f equal to b3.o_2.c means no offset has been taken yet, so f
                    // and g are filled from the lookahead delegate; once f holds another value,
                    // later calls keep it.
                    if (b3.o_2.b(offset, b3.o_2.c)) {
                        k1.e_2.b.getClass();
                        innerNode.f = w1.f_2.O(lookaheadDelegate.d(0L));
                        innerNode.g = lookaheadDelegate.O();
                    }
                    // Calls b on J of F0's result before the delegate's packed size is read.
                    layoutNode.F0().J.b();
                    long packedSize = lookaheadDelegate.O();
                    r.d1_2 childDataNode = ((c2.t_2) payload).j;
                    // The size packs width in the high 32 bits and height in the low 32: for (100L
                    // << 32) | 50 the shift gives width 100 and the mask gives height 50.
                    int width = (int) (packedSize >> 32);
                    int height = (int) (packedSize & 4294967295L);
                    androidx.compose.ui.layout.d0_2[] rulers = androidx.compose.ui.layout.f0_2.b;
                    for (androidx.compose.ui.layout.d0_2 ruler : rulers) {
                        // Every ruler in f0_2.b must have an entry in childDataNode; x7.l_2.b is
                        // applied to each entry before the cast.
                        Object entry = childDataNode.d(ruler);
                        x7.l_2.b(entry);
                        r1_2 value = (r1_2) entry;
                        // Each ruler writes its a() side from value.h and its b() side from
                        // value.i; the f/j and g/k pairs are written between them only while
                        // value.b holds true.
                        androidx.compose.ui.layout.f0_2.a(layoutScope, ruler.a(), value.h, width, height);
                        if (((Boolean) value.b.getValue()).booleanValue()) {
                            androidx.compose.ui.layout.f0_2.a(layoutScope, value.f, value.j, width, height);
                            androidx.compose.ui.layout.f0_2.a(layoutScope, value.g, value.k, width, height);
                        }
                        androidx.compose.ui.layout.f0_2.a(layoutScope, ruler.b(), value.i, width, height);
                    }
                    // Alignment lines are written only when s.l is not empty.
                    if (modifierNode.s.l.e()) {
                        v0_2 boundsStates = modifierNode.s.l;
                        Object[] objArr = boundsStates.a;
                        int n = boundsStates.b;
                        for (int i = 0; i < n; i++) {
                            y3_2 boundsState = (v1_2) objArr[i];
                            // Bounds state i pairs with the lines at index i of s.m, so the two
                            // lists must stay the same length and order.
                            a1_2 lines = (a1_2) modifierNode.s.m.get(i);
                            Rect currentBounds = (Rect) boundsState.getValue();
                            // The rectangle's left, top, right and bottom go to the lines from
                            // c(), b(), d() and a(), in that order.
                            innerNode.a(lines.c(), currentBounds.left);
                            innerNode.a(lines.b(), currentBounds.top);
                            innerNode.a(lines.d(), currentBounds.right);
                            innerNode.a(lines.a(), currentBounds.bottom);
                        }
                    }
                }
                return i7.z_2.a;
            }
            case 4: {
                e1.s_2 first = (e1.s_2) arg;
                e2.i0_2 node = (e2.i0_2) receiver;
                // Combines arg with payload through e and hands the result to the node's i0.
                node.i0(first.e((e1.s_2) payload));
                return i7.z_2.a;
            }
            case 5: {
                KeyEvent keyEvent = ((w1.c_2) arg).a;
                i1_2 state = (i1_2) receiver;
                boolean z = false;
                // Handled only when the state reports Selection and the key code is 4; anything
                // else returns false so the event is left for other handlers.
                if (state.a() == f0.v0_2.Selection && keyEvent.getKeyCode() == 4) {
                    int keyEventType = w1.f_2.w(keyEvent);
                    w1.e_2.a.getClass();
                    // Only the event type w1.e_2.b calls manager.e(null) and consumes the key; any
                    // other type for the same key returns false.
                    if (keyEventType == w1.e_2.b) {
                        s0_2 manager = (s0_2) payload;
                        manager.e(null);
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            }
            case 6: {
                KeyEvent keyEvent = ((w1.c_2) arg).a;
                j1.l_2 focusOwner = (j1.l_2) receiver;
                boolean z = false;
                InputDevice inputDevice = keyEvent.getDevice();
                // only non-virtual D-pad devices, and not plain keyboard input
                if (inputDevice != null && (inputDevice.supportsSource(513) && !inputDevice.isVirtual())) {
                    int keyEventType = w1.f_2.w(keyEvent);
                    w1.e_2.a.getClass();
                    // Only events of type w1.e_2.c from a source other than 257 move focus.
                    if (keyEventType == w1.e_2.c && keyEvent.getSource() != 257) {
                        // Key codes 19 to 22 each map to one focus direction from j1.e_2 and
                        // return whatever the focus owner's f reports; 23 calls b on the payload
                        // state's tracker when it has one, and returns true either way.
                        if (f0.d1_2.a(19, keyEvent)) {
                            j1.e_2.b.getClass();
                            int direction = j1.e_2.g;
                            z = ((FocusOwnerImpl) focusOwner).f(direction);
                        } else if (f0.d1_2.a(20, keyEvent)) {
                            j1.e_2.b.getClass();
                            int direction = j1.e_2.h;
                            z = ((FocusOwnerImpl) focusOwner).f(direction);
                        } else if (f0.d1_2.a(21, keyEvent)) {
                            j1.e_2.b.getClass();
                            int direction = j1.e_2.e;
                            z = ((FocusOwnerImpl) focusOwner).f(direction);
                        } else if (f0.d1_2.a(22, keyEvent)) {
                            j1.e_2.b.getClass();
                            int direction = j1.e_2.f;
                            z = ((FocusOwnerImpl) focusOwner).f(direction);
                        } else if (f0.d1_2.a(23, keyEvent)) {
                            e3_2 tracker = ((i1_2) payload).c;
                            if (tracker != null) {
                                ((z1_2) tracker).b();
                            }
                            z = true;
                        }
                    }
                }
                return Boolean.valueOf(z);
            }
            case 7: {
                t0_2 effectScope = (t0_2) arg;
                v1_2 state = (v1_2) receiver;
                y.j_2 interactionSource = (y.j_2) payload;
                return new e2_2(state, interactionSource);
            }
            case 8: {
                t0_2 effectScope = (t0_2) arg;
                Context context = (Context) receiver;
                p0_2 listener = (p0_2) payload;
                // Registers the listener on the application context rather than the given one, and
                // returns an o0_2 holding both the context and the listener.
                context.getApplicationContext().registerComponentCallbacks(listener);
                return new o0_2(context, listener);
            }
            case 9: {
                t0_2 effectScope = (t0_2) arg;
                Context context = (Context) receiver;
                f2.r0_2 listener = (f2.r0_2) payload;
                // Same registration as case 8, for an f2.r0_2 listener returned inside a q0_2.
                context.getApplicationContext().registerComponentCallbacks(listener);
                return new q0_2(context, listener);
            }
            case 10: {
                ta.y_2 coroutineScope = (ta.y_2) arg;
                w2_2 implementor = (w2_2) receiver;
                u0_2 uiApplier = (u0_2) payload;
                // The factory is a d_2 with selector 15 over uiApplier; the new session holds both
                // the implementor and that factory.
                d_2 factory = new d_2(uiApplier, 15);
                return new i2_2(implementor, factory);
            }
            case 11: {
                Throwable cause = (Throwable) arg;
                i2_2 session = (i2_2) receiver;
                // Holding session.c across the flag change, the loop and the clear in h() makes
                // them one step for any code that also locks session.c.
                synchronized (session.c) {
                    // Sets e before the loop, so the session is marked before its connections are
                    // handled.
                    session.e = true;
                    u0.c_2 connections = session.d;
                    Object[] items = connections.e;
                    int count = connections.g;
                    for (int i = 0; i < count; i++) {
                        // Each stored entry is read through get(); a null value, or a connection
                        // whose b is already null, is skipped.
                        u2.x_2 connection = (u2.x_2) ((r2_2) items[i]).get();
                        if (connection != null) {
                            InputConnection inputConnection = connection.b;
                            if (inputConnection != null) {
                                // Passes the live InputConnection to connection.a and then sets b
                                // to null, so a later pass skips this connection.
                                connection.a(inputConnection);
                                connection.b = null;
                            }
                        }
                    }
                    // Clears the list once every entry has been visited.
                    session.d.h();
                }
                u0_2 uiApplier = (u0_2) payload;
                n0_2 textInputService = uiApplier.f;
                // Outside the lock, the text input service's b reference is set to null and h is
                // called on its a.
                textInputService.b.set(null);
                textInputService.a.h();
                return i7.z_2.a;
            }
            case 12: {
                Throwable cause = (Throwable) arg;
                w0_2 owner = (w0_2) receiver;
                y0_2 channel = (y0_2) payload;
                synchronized (owner.i) {
                    // Whatever the cause, the channel is removed from owner.k while owner.i is
                    // held.
                    owner.k.remove(channel);
                }
                return i7.z_2.a;
            }
            case 13: {
                Throwable e = (Throwable) arg;
                f2.z0_2 frameClock = (f2.z0_2) receiver;
                y0_2 callback = (y0_2) payload;
                // Whatever the cause, the pending callback is removed from frameClock.e.
                frameClock.e.removeFrameCallback(callback);
                return i7.z_2.a;
            }
            case 14: {
                View focused = (View) arg;
                View view = (View) receiver;
                View toView = (View) payload;
                // An f2.u_2 built from focused's next-focus-forward id and 1 is the matcher handed
                // to b2_2.e.
                int forwardId = focused.getNextFocusForwardId();
                f2.u_2 matcher = new f2.u_2(forwardId, 1);
                View target = null;
                View current = null;
                // Searches from focused with b2_2.e; when nothing is found and focused is not
                // view, it climbs to the parent and passes the child it came from as current. The
                // climb stops at view, or when the parent is null or not a View, leaving target
                // null.
                while (true) {
                    View nextFocus = b2_2.e(focused, matcher, current);
                    if (nextFocus == null && focused != view) {
                        ViewParent parent = focused.getParent();
                        if (parent != null && (parent instanceof View)) {
                            current = focused;
                            focused = (View) parent;
                            continue;
                        }
                    } else {
                        target = nextFocus;
                    }
                    // The result is true only when the view found is toView; a failed search
                    // leaves target null, so the result is false unless toView itself is null.
                    return Boolean.valueOf(target == toView);
                }
            }
            case 15: {
                t0_2 effectScope = (t0_2) arg;
                f3.c0_2 popup = (f3.c0_2) receiver;
                f3.h0_2 popupPositionProvider = (f3.h0_2) payload;
                // Hands the provider to the popup before m() runs, then returns a new f3.h_2.
                popup.setPositionProvider(popupPositionProvider);
                popup.m();
                return new f3.h_2();
            }
            case 16: {
                boolean handled;
                y1.z_2 event = (y1.z_2) arg;
                androidx.datastore.preferences.protobuf.s_2 gestureHandler = (androidx.datastore.preferences.protobuf.s_2) receiver;
                long position = event.c;
                c2.e0_2 onRequestInputService = (c2.e0_2) payload;
                s0_2 manager = (s0_2) gestureHandler.f;
                i1_2 state;
                // Runs only when manager.h() is true, the text is non-empty, manager.d is non-null
                // and its d() is non-null; state is assigned inside the condition.
                if (manager.h() && manager.j().a.f.length() != 0 && (state = manager.d) != null && state.d() != null) {
                    gestureHandler.S(manager.j(), position, false, onRequestInputService);
                    handled = true;
                } else {
                    handled = false;
                }
                if (handled) {
                    // The event is marked through a() only when the gesture handler ran.
                    event.a();
                }
                return i7.z_2.a;
            }
            case 17: {
                w.h_2 contextMenu = (w.h_2) arg;
                s0_2 manager = (s0_2) receiver;
                p3_2 editable = manager.k;
                // A manager.f of type u2.f0_2 disables both Cut and Copy.
                boolean isPassword = manager.f instanceof u2.f0_2;
                boolean collapsed = p2.y0_2.b(manager.j().b);
                w.k menuState = (w.k) payload;
                o1_2 cutItem = o1_2.Cut;
                // Cut needs a non-collapsed selection, editable text and no u2.f0_2; Copy drops
                // only the editable condition.
                boolean z = !collapsed && ((Boolean) editable.getValue()).booleanValue() && !isPassword;
                w.h_2.b(contextMenu, new f0.n_2(cutItem), z, new l0.v0_2(menuState, manager));
                o1_2 copyItem = o1_2.Copy;
                boolean z2 = !collapsed && !isPassword;
                w.h_2.b(contextMenu, new f0.n_2(copyItem), z2, new l0.w0_2(menuState, manager));
                o1_2 pasteItem = o1_2.Paste;
                boolean z3 = false;
                if (((Boolean) editable.getValue()).booleanValue()) {
                    s1_2 clipboard = manager.g;
                    if (clipboard != null) {
                        ClipDescription primaryClipDescription = ((f2.f_2) clipboard).a.getPrimaryClipDescription();
                        z3 = primaryClipDescription != null ? primaryClipDescription.hasMimeType("text/*") : false;
                    }
                }
                w.h_2.b(contextMenu, new f0.n_2(pasteItem), z3, new x0_2(menuState, manager));
                o1_2 selectAllItem = o1_2.SelectAll;
                // Select All is enabled when p2.y0_2.c of the selection differs from the text
                // length: with 10 characters, a value of 10 disables it and 4 enables it.
                boolean z4 = p2.y0_2.c(manager.j().b) != manager.j().a.f.length();
                w.h_2.b(contextMenu, new f0.n_2(selectAllItem), z4, new l0.y0_2(menuState, manager));
                return i7.z_2.a;
            }
            case 18: {
                n1.c_2 drawScope = (n1.c_2) arg;
                // Width and height come from the size held by receiver; a width of 0 or less skips
                // the translation and draws the content directly.
                long size = ((k1.k) ((q0.h_2) receiver).get()).a;
                float width = k1.k.d(size);
                float minOffset = 0.0f;
                if (width > 0.0f) {
                    float padding = j1_2.a;
                    e2.n0_2 contentScope = (e2.n0_2) drawScope;
                    float endPadding = contentScope.C(padding);
                    n1.a_2 cacheParams = contentScope.e;
                    z.e1_2 paddingValues = (z.e1_2) payload;
                    b3.s_2 layoutDirection = contentScope.getLayoutDirection();
                    // startOffset is the start padding for the current layout direction minus
                    // endPadding, both converted with C, and pathWidth adds endPadding on each
                    // side: with width 200, endPadding 8 and start padding 16, startOffset is 8
                    // and pathWidth is 8 * 2 + 208 = 224.
                    float startOffset = contentScope.C(((f1_2) paddingValues).a(layoutDirection)) - endPadding;
                    float pathWidth = endPadding * 2 + (width + startOffset);
                    int[] switchMap = p0.i1_2.$SwitchMap$b3$s_2;
                    float horizontalTranslation;
                    // For a direction mapped to 1 the left edge is the canvas width minus
                    // pathWidth, e.g. 300 - 224 = 76; otherwise it is startOffset clamped at 0,
                    // which gives 8 in the same example.
                    switch (switchMap[contentScope.getLayoutDirection().ordinal()]) {
                        case 1: {
                            horizontalTranslation = k1.k.d(cacheParams.c()) - pathWidth;
                            break;
                        }
                        default: {
                            horizontalTranslation = startOffset < 0.0f ? 0.0f : startOffset;
                            break;
                        }
                    }
                    switch (switchMap[contentScope.getLayoutDirection().ordinal()]) {
                        case 1: {
                            // A direction mapped to 1 also replaces pathWidth with the canvas
                            // width minus startOffset clamped at 0, so 300 - 8 = 292 in the
                            // example.
                            pathWidth = k1.k.d(cacheParams.c()) - (!(startOffset < 0.0f) ? startOffset : minOffset);
                            break;
                        }
                        default:
                            break;
                    }
                    float height = k1.k.b(size);
                    // The vertical span is centred on 0: a height of 40 gives -20 to 20.
                    float top = -height / 2;
                    float bottom = height / 2;
                    l1.w_2.a.getClass();
                    n1.b_2 drawParams = cacheParams.f;
                    long savedSize = drawParams.b();
                    // p() is paired with m() in finally, and the saved size is put back with f, so
                    // an exception from a() still restores the draw state.
                    drawParams.a().p();
                    try {
                        ((n1.b_2) drawParams.a.f).a().i(horizontalTranslation, top, pathWidth, bottom, 0);
                        contentScope.a();
                    } finally {
                        drawParams.a().m();
                        drawParams.f(savedSize);
                    }
                } else {
                    ((e2.n0_2) drawScope).a();
                }
                return i7.z_2.a;
            }
            case 19: {
                n1.f_2 drawScope = (n1.f_2) arg;
                // Draws receiver through l1.t0_2.a with the value payload's a() returns.
                l1.t0_2.a(drawScope, (l1.s0_2) receiver, ((p0.b2_2) payload).a());
                return i7.z_2.a;
            }
            case 20: {
                i1.d_2 cacheScope = (i1.d_2) arg;
                k1_2 shape = (k1_2) receiver;
                // The shape result is built here, outside the draw lambda, so the case 19 instance
                // reuses it each time that lambda runs.
                l1.s0_2 cachedDrawScope = shape.a(cacheScope.e.c(), cacheScope.e.getLayoutDirection(), cacheScope);
                p0.b2_2 brush = (p0.b2_2) payload;
                // The case 19 instance is wrapped in an a0.l0_2 with selector 26 and registered
                // through cacheScope.a, whose result is returned.
                return cacheScope.a(new a0.l0_2(new q_2(19, cachedDrawScope, brush), 26));
            }
            case 21: {
                Throwable e = (Throwable) arg;
                if (e instanceof t5.v0_2) {
                    s5.x_2 wrapper = (s5.x_2) receiver;
                    // Only a t5.v0_2 cause stores its e value, and only while c still holds -256,
                    // so the first such value stays.
                    wrapper.c.compareAndSet(-256, ((t5.v0_2) e).e);
                }
                f6.a_2 future = (f6.a_2) payload;
                // The future is cancelled with false for every cause, not only t5.v0_2 ones.
                future.cancel(false);
                return i7.z_2.a;
            }
            case 22: {
                u.j_2 animationScope = (u.j_2) arg;
                w7.n_2 callback = (w7.n_2) receiver;
                g2_2 converter = (g2_2) (f2_2) payload;
                // Passes the current value of e and the result of converter.b applied to f to the
                // callback.
                callback.invoke(animationScope.e.getValue(), converter.b.invoke(animationScope.f));
                return i7.z_2.a;
            }
            case 23: {
                t0_2 effectScope = (t0_2) arg;
                ta.y_2 scope = (ta.y_2) receiver;
                u.s1_2 state = (u.s1_2) payload;
                ta.z_2 start = ta.z_2.UNDISPATCHED;
                // Starts o0.x_2 for the state through s2.e_2.C in scope with start mode
                // UNDISPATCHED, then returns a new u1_2.
                s2.e_2.C(scope, null, start, new o0.x_2(state, null), 1);
                return new u1_2();
            }
            case 24: {
                t0_2 effectScope = (t0_2) arg;
                u.s1_2 parent = (u.s1_2) receiver;
                u.s1_2 child = (u.s1_2) payload;
                // Adds child to parent.j and returns a w1_2 holding both.
                parent.j.add(child);
                return new w1_2(parent, child);
            }
            case 25: {
                Throwable cause = (Throwable) arg;
                y.j_2 interactionSource = (y.j_2) receiver;
                y.h_2 interaction = (y.h_2) payload;
                ((y.k) interactionSource).b(interaction);
                return i7.z_2.a;
            }
            case 26: {
                ((Number) arg).longValue();
                x1_2 state = (x1_2) receiver;
                // Takes the pixels gathered in state.e and resets it to 0 before invoking payload,
                // so a value added during that call is kept for the next call.
                float accumulatedPixels = state.e;
                state.e = 0.0f;
                ((w7.k) payload).invoke(accumulatedPixels);
                return i7.z_2.a;
            }
            default: {
                MotionEvent event = (MotionEvent) arg;
                y1.k0_2 data = (y1.k0_2) payload;
                int actionMasked = event.getActionMasked();
                // A masked action of 0 sets filter.b to Dispatching or NotDispatching from the
                // handler's Boolean; other actions go to the handler without changing filter.b.
                if (actionMasked == 0) {
                    y1.j0_2 filter = (y1.j0_2) receiver;
                    e3.e_2 onTouchEvent = data.a;
                    // A missing handler goes to x7.l_2.k with the name onTouchEvent, and the
                    // branch ends by throwing.
                    if (onTouchEvent == null) {
                        x7.l_2.k("onTouchEvent");
                        throw null;
                    }
                    filter.b = ((Boolean) onTouchEvent.invoke(event)).booleanValue() ? y1.h0_2.Dispatching : y1.h0_2.NotDispatching;
                } else {
                    e3.e_2 onTouchEvent = data.a;
                    if (onTouchEvent == null) {
                        x7.l_2.k("onTouchEvent");
                        throw null;
                    }
                    onTouchEvent.invoke(event);
                }
                return i7.z_2.a;
            }
        }
    }

    /**
     * Sets up case 1 with the arguments swapped: r becomes payload and jsClassAnnotations, a
     * z8.g_2, becomes receiver, matching the casts in case 1.
     */
    public q_2(r_2 r, z8.g_2 jsClassAnnotations) {
        super(1);
        caseId = 1;
        payload = r;
        receiver = jsClassAnnotations;
    }
}
