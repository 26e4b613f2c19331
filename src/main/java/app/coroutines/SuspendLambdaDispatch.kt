/*
 * Runs one of several coroutine bodies behind a single two-argument suspend lambda, chosen by
 * kind. The three slots primary, secondary and tertiary hold the captured inputs, and some bodies
 * reuse them to keep values across a suspension. A caller goes through invoke, which uses create
 * to make a fresh instance bound to the caller's continuation and then starts invokeSuspend with a
 * successful Unit result. Each body reads label to tell a first run from a resume, sets label
 * before every suspending call and returns COROUTINE_SUSPENDED whenever that call suspends. Kinds
 * 6 and 19 build further instances of this class, of kinds 5 and 18, and hand them on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import android.net.NetworkRequest
import android.os.Build

import androidx.work.impl.model.WorkSpec

import app.flow.b0_2
import app.flow.c1_2
import app.flow.t0_2

import e2.i1_2

import f0.o0_2
import f0.r1_2

import f2.a3_2
import f2.p1_2
import f2.q1_2
import f2.w2_2

import j7.i0_2
import j7.m0_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

import l0.f0_2
import l0.s0_2

import s0.d0_2
import s0.n1_2
import s0.n2_2
import s0.t3_2
import s0.v1_2
import s0.y2_2
import s0.y3_2

import t5.x0_2

import ta.k0_2

import u.g0_2
import u.s1_2

import v.w0_2
import v.z0_2

import v6.n0_2

import wa.c0_2
import wa.o1_2
import wa.v0_2

import x.k1_2
import x.p0_2
import x.q0_2

import y4.e0_2

/**
 * Several two-argument suspend lambdas merged into one class: [kind] selects the body,
 * [label] is the resume point inside that body.
 */
class SuspendLambdaDispatch(
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField val tertiary: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point inside the selected body. 0 means the body has not started, and each body sets
     * it just before a suspending call so the next invokeSuspend enters after that call. A label
     * value a body does not expect makes it throw IllegalStateException, which is how a resume
     * without a prior start is caught.
     */
    @JvmField var label = 0

    /**
     * Builds a kind 2 instance. The requester, its coordinates and the bounds provider are all
     * captured here, so create ignores the lambda argument for this kind.
     */
    constructor(
        requester: c0.g_2,
        coordinates: i1_2,
        bounds: Function0<*>,
        completion: Continuation<Any?>?
    ) : this(requester, coordinates, bounds, completion, 2)

    /**
     * Builds a kind 3 instance that captures only the store. The collector arrives later, when
     * create puts the lambda argument into primary.
     */
    constructor(store: c4.l_2, completion: Continuation<Any?>?) : this(null, null, store, completion, 3)

    /**
     * General form for kinds whose first lambda argument is supplied per call: primary starts null
     * and create fills it.
     */
    constructor(
        secondary: Any?,
        tertiary: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : this(null, secondary, tertiary, completion, kind)

    /**
     * Builds a kind 0 instance that completes deferred with the outcome of block. The scope
     * argument arrives in primary through create.
     */
    constructor(
        deferred: ta.q_2,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?
    ) : this(null, deferred, block, completion, 0)

    /**
     * Builds a kind 14 instance that reports the outcome of block to completer. The scope argument
     * arrives in primary through create.
     */
    constructor(
        block: Function2<Any?, Any?, Any?>,
        completer: g3.i_2,
        completion: Continuation<Any?>?
    ) : this(null, completer, block, completion, 14)

    /**
     * Builds a kind 21 instance. Scope and event are captured here, so the lambda argument is not
     * used.
     */
    constructor(
        block: Function3<Any?, Any?, Any?, Any?>,
        scope: p0_2,
        event: y1.z_2,
        completion: Continuation<Any?>?
    ) : this(scope, event, block, completion, 21)

    /**
     * Builds a kind 20 instance. node goes into secondary, and the scope argument arrives in
     * primary through create.
     */
    constructor(
        node: k1_2,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?
    ) : this(null, node, block, completion, 20)

    /**
     * At label 0 each body first calls result.getOrThrow, so a failure handed to the very first
     * resume is rethrown before any work starts. At later labels the same call yields the
     * suspending call's value or rethrows its failure.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            // Runs block with the scope as its argument and hands the outcome to the deferred,
            // whether the block returns a value or throws.
            0 -> {
                val deferred: ta.q_2
                var value: Any? = null
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    deferred = primary as ta.q_2
                    try {
                        // On resume, the block's value or failure is captured the same way as on
                        // the first run, so both paths meet at the single completion below.
                        value = result.getOrThrow()
                    } catch (error: Throwable) {
                        failure = error
                    }
                } else {
                    result.getOrThrow()
                    val scope = primary as ta.y_2
                    deferred = secondary as ta.q_2
                    try {
                        // The scope is not needed once the block starts, so primary is reused to
                        // keep the deferred across the suspension. The label 1 branch reads it
                        // back from there.
                        primary = deferred
                        label = 1
                        value = (tertiary as Function2<Any?, Any?, Any?>).invoke(scope, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (error: Throwable) {
                        failure = error
                    }
                }
                // Any Throwable from the block or from its resumption is caught and passed to V in
                // wrapped form, so this body returns Unit instead of propagating the failure.
                if (failure == null) {
                    deferred.V(value)
                } else {
                    deferred.V(ta.s_2(failure, false, 2, null))
                }
                return Unit
            }
            // Animates animation.p toward 0.0f with the spec from secondary, then sets animation.k
            // to true. e(false) is called on every way out: a failed start, a failed resume, a
            // failed setValue and the normal end.
            1 -> {
                val animation = primary as androidx.compose.foundation.lazy.layout.a_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                    } catch (error: Throwable) {
                        animation.e(false)
                        throw error
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val animatable = animation.p
                        val spec = secondary as g0_2
                        // The block passed to the animation call is built from the o1.d_2 in
                        // tertiary and the animation itself.
                        val block = b0.q_2(tertiary as o1.d_2, animation, 1)
                        label = 1
                        // Label is set before u.d_2.c, so a suspended animation resumes in the
                        // branch that only checks the result.
                        if (u.d_2.c(animatable, 0.0f, spec, block, this, 4) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (error: Throwable) {
                        animation.e(false)
                        throw error
                    }
                }
                try {
                    animation.k.setValue(true)
                } catch (error: Throwable) {
                    animation.e(false)
                    throw error
                }
                // Reached only when every step succeeded. Each catch block above calls the same
                // e(false) before rethrowing, so it runs once on whichever path the run takes.
                animation.e(false)
                return Unit
            }
            // Asks the requester's responder node to bring a rectangle into view and suspends
            // until the queued request is resumed, unless there is nothing to do.
            2 -> {
                val requester = primary as c0.g_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val responder = requester.s
                    val bounds = c0.h_2(requester, secondary as i1_2, tertiary as Function0<*>)
                    label = 1
                    val node = responder as x.j_2
                    // When the bounds provider gives null, or node.Q0 accepts the rectangle
                    // together with node.A, the body finishes with Unit without queueing or
                    // suspending.
                    val rect = bounds.invoke() as k1.g_2?
                    val outcome: Any?
                    if (rect != null && !node.Q0(rect, node.A)) {
                        // The request pairs the bounds provider with a continuation built from
                        // this coroutine, so whoever processes the queue can resume the caller
                        // later.
                        val continuation = ta.i_2(n7.f_2.b(this), 1)
                        continuation.u()
                        val request = x.j_2.a_2(bounds, continuation)
                        val queue = node.w
                        val requests = queue.a
                        val requestRect = request.a.invoke() as k1.g_2?
                        val requestContinuation = request.b
                        // If the bounds have become null by now, the request is resumed at once
                        // and never enters the queue.
                        if (requestRect == null) {
                            requestContinuation.resumeWith(Result.success(Unit))
                        } else {
                            requestContinuation.i(x.b_2(queue, request))
                            // The range covers every queued index, and the walk runs from the
                            // newest entry down. With an empty queue it is 0..-1, so the walk is
                            // skipped and the request goes in at position 0. With three queued
                            // entries the walk visits 2, 1 and 0.
                            val range = d8.e_2(0, requests.g - 1)
                            val first = range.e
                            var index = range.f
                            var inserted = false
                            // Walk the queued requests from the newest to the oldest.
                            if (first <= index) {
                                while (true) {
                                    val other = (requests.e[index] as x.j_2.a_2).a.invoke() as k1.g_2?
                                    if (other != null) {
                                        // When d of the new rectangle with a queued one gives back
                                        // the new rectangle itself, the new request is inserted
                                        // right after that entry at index + 1 and the walk stops.
                                        val overlap = requestRect.d(other)
                                        if (overlap == requestRect) {
                                            requests.a(index + 1, request)
                                            inserted = true
                                            break
                                        }
                                        // When the result differs from the queued rectangle,
                                        // queued entries are cancelled with a
                                        // CancellationException whose message names the newer call
                                        // as the cause.
                                        if (overlap != other) {
                                            val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                            // From the newest entry down to this one.
                                            var cancelIndex = requests.g - 1
                                            if (index <= cancelIndex) {
                                                while (true) {
                                                    (requests.e[index] as x.j_2.a_2).b.j(cause)
                                                    if (cancelIndex == index) {
                                                        break
                                                    }
                                                    cancelIndex--
                                                }
                                            }
                                        }
                                    }
                                    if (index == first) {
                                        break
                                    }
                                    index--
                                }
                            }
                            // If no queued rectangle matched, the request goes to the front of the
                            // queue.
                            if (!inserted) {
                                requests.a(0, request)
                            }
                            // R0 is called only while node.B is false.
                            if (!node.B) {
                                node.R0()
                            }
                        }
                        // A result of COROUTINE_SUSPENDED from t means the request is still
                        // pending, so this body suspends until the queue resumes it. Any other
                        // result means it already finished.
                        outcome = if (continuation.t() !== COROUTINE_SUSPENDED) Unit else COROUTINE_SUSPENDED
                    } else {
                        outcome = Unit
                    }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Reads the store's current state under the store's coroutine context and emits its
            // value to the collector when it holds one. It then keeps collecting later updates
            // from store.g.a into the same collector.
            3 -> {
                val store = tertiary as c4.l_2
                val state: c1_2
                val collector: wa.i_2
                // Label 2 is the resume after emitting the first value. State and collector were
                // saved in secondary and primary just before that emit.
                if (label == 2) {
                    state = secondary as c4.e_2
                    collector = primary as wa.i_2
                    result.getOrThrow()
                } else {
                    val fetched: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            collector = primary as wa.i_2
                            // The collector is kept in primary so the label 1 branch can recover
                            // it after the fetch suspends.
                            primary = collector
                            label = 1
                            // The fetch block c4.v_2 runs under store.c's coroutine context, and
                            // its result is the state checked below.
                            fetched = s2.e_2.T(store.c.getCoroutineContext(), c4.v_2(store, null, 1), this)
                            if (fetched === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> {
                            collector = primary as wa.i_2
                            fetched = result.getOrThrow()
                        }
                        // Label 3 means the final collect has returned, so nothing is left to do.
                        3 -> {
                            result.getOrThrow()
                            return Unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    state = fetched as c1_2
                    // Four state types are handled. c4.e_2 is emitted and then followed by
                    // updates, c4.f1_2 is reported as an internal error, t0_2 rethrows its stored
                    // cause b and c4.p0_2 ends the body. Any other type skips the emit and goes
                    // straight to the updates.
                    if (state is c4.e_2) {
                        primary = collector
                        secondary = state
                        label = 2
                        if (collector.emit(state.b, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        if (state is c4.f1_2) {
                            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        if (state is t0_2) {
                            throw state.b
                        }
                        if (state is c4.p0_2) {
                            return Unit
                        }
                    }
                }
                val updates = store.g.a
                val predicate = c4.y_2(2, null, 0)
                val filtered = wa.z_2(updates, predicate)
                // The update flow is filtered with predicate c4.y_2 and then started with a
                // StateSuspendLambda that captures the state just read.
                val transform = StateSuspendLambda(state, null, 2)
                val started = wa.w_2(filtered, transform)
                val flow = b0_2(started)
                // Both slots are cleared before the last suspension, because label 3 reads nothing
                // back. This keeps the collector and state from being held by this object.
                primary = null
                secondary = null
                label = 3
                // A collector of type o1_2 makes the body throw its stored e instead of
                // collecting.
                if (collector is o1_2) {
                    throw collector.e
                }
                if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Builds an o0_2 block from the scope, the r1_2 and the s0_2 and runs it through
            // s2.e_2.k. The body finishes when that call does.
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = primary as y1.g0_2
                    val block = o0_2(scope, secondary as r1_2, tertiary as s0_2, null)
                    label = 1
                    if (s2.e_2.k(block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    throw i7.f_2()
                }
                result.getOrThrow()
                if (primary == null) {
                    label = 1
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            // Collects an interceptor flow built from owner for as long as it runs. If that
            // collection ever completes normally the body throws, because the flow is expected
            // never to end.
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val owner = primary as q1_2
                    val interceptors = d0_2.o(a9.d_2(owner, 17))
                    // This kind 5 instance has no completion. It carries the w2_2 and the a3_2 for
                    // c0_2, and calling invoke on it makes a fresh instance through create each
                    // time.
                    val handler = SuspendLambdaDispatch(secondary as w2_2, tertiary as a3_2, null, 5)
                    label = 1
                    val transform = c0_2(handler, null)
                    // The flow collected here is xa.k over the transform and the interceptor
                    // source, passed through wa.k.c with 0, and the items go to xa.v_2.e.
                    val collected = wa.k.c(xa.k(transform, interceptors, null, 0, null, 28, null), 0).collect(xa.v_2.e, this)
                    if (collected === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                throw IllegalStateException("Interceptors flow should never terminate.")
            }
            // Builds a p1_2 chain from the request, a fresh empty AtomicReference and the owner,
            // then passes the chain to block. Once block returns, the body throws i7.f_2 instead
            // of returning.
            7 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val request = primary as a3_2
                    val reference = AtomicReference<Any?>(null)
                    val chain = p1_2(request, reference, tertiary as q1_2)
                    val block = secondary as Function2<Any?, Any?, Any?>
                    label = 1
                    if (block.invoke(chain, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                throw i7.f_2()
            }
            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = primary as y1.g0_2
                    // The same object serves as the scope for n0_2.h and as the node for e2.q_2.s,
                    // so it must implement both y1.g0_2 and y1.w0_2.
                    val node = scope as y1.w0_2
                    // Configuration D is read from what e2.q_2.s returns for the node and wrapped
                    // in an l0.l_2 checker. A g0.a_2 block built with that checker then runs on
                    // the same scope.
                    val configuration = e2.q_2.s(node).D
                    val checker = l0.l_2(configuration)
                    val block = g0.a_2(
                        secondary as androidx.datastore.preferences.protobuf.s_2,
                        checker,
                        tertiary as r1_2,
                        null
                    )
                    label = 1
                    if (n0_2.h(scope, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Collects the flow made from the y3_2 into an l0.g0_2 collector holding the u.d_2 and
            // the scope. Kinds 11 and 23 use the same collector class with a different first
            // argument and payload.
            9 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = primary as ta.y_2
                    val flow = d0_2.o(f0_2(secondary as y3_2, 1))
                    val collector = l0.g0_2(0, tertiary as u.d_2, scope)
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Waits for press.a. Afterwards, whether it completed or failed, the body calls
            // active.k with the interaction and e2.q_2.l on the node.
            10 -> {
                val interaction = tertiary as y.m_2
                val node = secondary as o0.c_2
                // active is read before branching, so every exit path, including both catch
                // blocks, uses the same object.
                val active = node.C
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                    } catch (error: Throwable) {
                        active.k(interaction)
                        e2.q_2.l(node)
                        throw error
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val press = primary as o0.k
                        label = 1
                        if (press.a(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (error: Throwable) {
                        active.k(interaction)
                        e2.q_2.l(node)
                        throw error
                    }
                }
                active.k(interaction)
                e2.q_2.l(node)
                return Unit
            }
            // Hands the interaction flow y.k.a and an l0.g0_2 collector built with the o0.q_2 and
            // the scope to v0_2.k. When resumed at label 1 the body just finishes.
            11 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = primary as ta.y_2
                    val interactions = (secondary as y.k).a
                    val collector = l0.g0_2(1, tertiary as o0.q_2, scope)
                    label = 1
                    v0_2.k(interactions, collector, this)
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Calls the y2_2 block with the scope and the n1_2 state. When resumed at label 1 the
            // body just finishes.
            12 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = primary as ta.y_2
                    val block = secondary as y2_2
                    val state = tertiary as n1_2
                    label = 1
                    block.invoke(scope, state, this)
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Collects the flow on behalf of producer, either in place or under the context from
            // secondary.
            13 -> {
                val flow = tertiary as wa.h_2
                val context = secondary as m7.i_2
                if (label != 0) {
                    // Labels 1 and 2 come from the two collection routes below, and both lead to
                    // the same finish on resume, so either is accepted.
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val producer = primary as n2_2
                    // When context equals m7.j_2.e, the flow is collected directly into a t3_2
                    // collector under label 1. Any other context runs a kind 21 FlowSuspendLambda
                    // under that context through s2.e_2.T under label 2.
                    if (context == m7.j_2.e) {
                        val collector = t3_2(producer, 0)
                        label = 1
                        if (flow.collect(collector, this) !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                    } else {
                        val block = FlowSuspendLambda(flow, producer, null, 21)
                        label = 2
                        if (s2.e_2.T(context, block, this) !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                    }
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Runs block with the scope and reports the outcome to completer. A normal value goes
            // to completer.a and any other Throwable to completer.b. A CancellationException,
            // thrown by the block or by completer.a itself, leads to the cancellation path at the
            // end.
            14 -> {
                val completer = secondary as g3.i_2
                var value: Any? = null
                var cancelled = false
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        value = result.getOrThrow()
                    } catch (error: CancellationException) {
                        cancelled = true
                    } catch (error: Throwable) {
                        completer.b(error)
                        return Unit
                    }
                } else {
                    result.getOrThrow()
                    val scope = primary as ta.y_2
                    try {
                        label = 1
                        value = (tertiary as Function2<Any?, Any?, Any?>).invoke(scope, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (error: CancellationException) {
                        cancelled = true
                    } catch (error: Throwable) {
                        completer.b(error)
                        return Unit
                    }
                }
                if (!cancelled) {
                    try {
                        completer.a(value)
                        return Unit
                    } catch (error: CancellationException) {
                        // handled as a cancellation below
                    } catch (error: Throwable) {
                        completer.b(error)
                        return Unit
                    }
                }
                // On the cancellation path d is set to true. When completer.b holds a future whose
                // f.cancel(true) succeeds, a, b and c are cleared; a failed cancel leaves them in
                // place.
                completer.d = true
                val future = completer.b
                if (future != null && future.f.cancel(true)) {
                    completer.a = null
                    completer.b = null
                    completer.c = null
                }
                return Unit
            }
            // Collects the flow built by t.u_2 from the source into a t.v_2 collector that also
            // holds the producer and the v1_2.
            15 -> {
                val source = secondary as s1_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val producer = primary as n2_2
                    val flow = d0_2.o(t.u_2(source, 0))
                    val collector = t.v_2(producer, source, tertiary as v1_2, 0)
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Starts a worker. It may first run a setup step on the main thread executor, then
            // logs the start with spec.c and hands worker.b's future to t5.c1_2.a, returning that
            // call's outcome.
            16 -> {
                val worker = secondary as s5.x_2
                val wrapper = primary as x0_2
                val spec = wrapper.a
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 2 resumes after t5.c1_2.a. Unlike most bodies, its value is
                        // returned as the coroutine's result rather than Unit.
                        return result.getOrThrow()
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val appContext = wrapper.b
                    val foregroundUpdater = tertiary as s5.m_2
                    val taskExecutor = wrapper.e
                    // label becomes 1 even when the setup step below is skipped. The body then
                    // falls through and sets label 2 before its next suspension, so that value is
                    // never observed.
                    label = 1
                    // The c6.r_2 step runs only when spec.q is true and the device runs below API
                    // level 31. On API 31 and above the worker starts directly.
                    if (spec.q && Build.VERSION.SDK_INT < 31) {
                        // The task executor is cast to d6.b_2 here, so this path requires that
                        // type.
                        val mainThreadExecutor = (taskExecutor as d6.b_2).d
                        val outcome = s2.e_2.T(
                            s3.b_2.v(mainThreadExecutor),
                            c6.r_2(worker, spec, foregroundUpdater, appContext, null, 0),
                            this
                        )
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                s5.y_2.e().a(t5.c1_2.a, "Starting work for " + spec.c)
                val future = worker.b()
                label = 2
                return t5.c1_2.a(future, worker, this)
            }
            // Calls a on the y.k source with the interaction, then disposes the optional handle. A
            // failure rethrown at resume skips the dispose.
            17 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val source = primary as y.j_2
                    val interaction = secondary as y.h_2
                    label = 1
                    if ((source as y.k).a(interaction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val handle = tertiary as k0_2?
                handle?.dispose()
                return Unit
            }
            // Sets the d state of the x.n_2 to true while block runs with the scope, and back to
            // false afterwards, on success and on failure alike.
            18 -> {
                val pressed = (secondary as x.n_2).d
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                    } catch (error: Throwable) {
                        pressed.setValue(false)
                        throw error
                    }
                } else {
                    result.getOrThrow()
                    val scope = primary as q0_2
                    pressed.setValue(true)
                    try {
                        val block = tertiary as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (error: Throwable) {
                        pressed.setValue(false)
                        throw error
                    }
                }
                pressed.setValue(false)
                return Unit
            }
            // Runs a kind 18 body through z0_2 with the priority, the state's c and the state's b.
            // As a result the state's d flag is true while block runs.
            19 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val state = primary as x.n_2
                    val mutex = state.c
                    val scope = state.b
                    val priority = secondary as w0_2
                    val block = tertiary as Function2<Any?, Any?, Any?>
                    // The inner instance has no completion. It carries the state in secondary and
                    // the block in tertiary, which its kind 18 body reads, and invoke on it builds
                    // a running copy through create.
                    val inner = SuspendLambdaDispatch(state, block, null, 18)
                    label = 1
                    if (s2.e_2.k(z0_2(priority, mutex, inner, scope, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Stores the scope in node.h before block runs, then invokes block with node.i rather
            // than with the scope.
            20 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = primary as q0_2
                    val node = secondary as k1_2
                    node.h = scope
                    val block = tertiary as Function2<Any?, Any?, Any?>
                    val receiver = node.i
                    label = 1
                    if (block.invoke(receiver, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Converts the event's position c with k1.e_2 and passes the scope and the converted
            // offset to the three-argument block.
            21 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val block = tertiary as Function3<Any?, Any?, Any?, Any?>
                    val scope = primary as p0_2
                    val position = (secondary as y1.z_2).c
                    val offset = k1.e_2(position)
                    label = 1
                    if (block.invoke(scope, offset, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Watches a network request. With no request, c(null) is called on the channel and the
            // body ends. Otherwise it launches a job, registers a platform network callback and
            // waits in n0_2.g with an a9.y_2 action that holds the controller and the callback.
            22 -> {
                val controller = tertiary as x5.f_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val channel = primary as va.u_2
                    val request: NetworkRequest? = (secondary as s5.d_2).a()
                    if (request == null) {
                        (channel as va.t_2).c(null)
                    } else {
                        // The job is launched with the channel as its first argument before the
                        // callback is registered. The callback is then built around that job and
                        // the channel.
                        val job = s2.e_2.C(channel, null, null, x5.d_2(controller, channel, null), 3)
                        val callback = x5.e_2(job, channel)
                        s5.y_2.e().a(x5.n_2.a, "NetworkRequestConstraintController register callback")
                        controller.a.registerNetworkCallback(request, callback)
                        val unregister = a9.y_2(25, controller, callback)
                        label = 1
                        if (n0_2.g(channel, unregister, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
            // Collects the x5.m_2 flow for the WorkSpec into an l0.g0_2 collector that carries the
            // listener and the spec.
            23 -> {
                val spec = secondary as WorkSpec
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = (primary as x5.m_2).b(spec)
                    val listener = tertiary as x5.h_2
                    val collector = l0.g0_2(5, listener, spec)
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Builds a channel from the xa.e_2 with g, tied to the scope, and hands it with the
            // collector to wa.k.g, passing true.
            24 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = primary as ta.y_2
                    val collector = secondary as wa.i_2
                    val channel = (tertiary as xa.e_2).g(scope)
                    label = 1
                    if (wa.k.g(collector, channel, true, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                // Used for kind 25 and for any larger kind. It emits the set of table names to
                // tracker.h, then calls each observer whose names match the set.
                val tracker = tertiary as y4.x_2
                val tables: Set<*>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the table set is read back from primary, where it was saved before
                    // the emit.
                    tables = primary as Set<*>
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val names = secondary as Array<String>
                    // The array is copied before j7.x_2.G builds the set from it.
                    val elements = Arrays.copyOf(names, names.size)
                    tables = j7.x_2.G(elements)
                    val invalidated = tracker.h
                    primary = tables
                    label = 1
                    if (invalidated.emit(tables, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val observerMap = tracker.b
                val lock = observerMap.e
                // The lock is held only while i0_2.X is applied to observerMap.d's values. The
                // observer callbacks below run after it is released.
                lock.lock()
                val observers = try {
                    i0_2.X(observerMap.d.values)
                } finally {
                    lock.unlock()
                }
                for (observer in observers as Iterable<e0_2>) {
                    // Observers whose a is a y4.v_2 are skipped.
                    if (observer.a !is y4.v_2) {
                        val observedNames = observer.c
                        val length = observedNames.size
                        // With no observed names, matched stays m0_2.e. With one name, the
                        // precomputed observer.d is used if qa.w_2.h pairs that name with any
                        // table. With several, a new set gathers each observed name that qa.w_2.h
                        // pairs with some table.
                        var matched: Set<*> = m0_2.e
                        if (length != 0) {
                            if (length != 1) {
                                val found = k7.g_2()
                                for (table in tables as Set<String>) {
                                    // The break stops at the first observed name paired with a
                                    // table. For tables {T1, T2}, where T1 pairs with n1 and T2
                                    // with n2, found becomes {n1, n2}. A further name that pairs
                                    // only with T1 is not added.
                                    for (name in observedNames) {
                                        if (qa.w_2.h(name, table)) {
                                            found.add(name)
                                            break
                                        }
                                    }
                                }
                                matched = j7.w0_2.a(found)
                            } else if ((tables as Set<String>).any { qa.w_2.h(it, observedNames[0]) }) {
                                matched = observer.d
                            }
                        }
                        // An observer is called only when its matched set is not empty.
                        if (!matched.isEmpty()) {
                            observer.a.a(matched)
                        }
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Makes a new instance with this one's captures and the given completion. For kinds 0, 3, 4,
     * 5, 7, 8, 9, 11, 12, 13, 14, 15, 18, 20, 22 and 24 the lambda argument goes into primary.
     * Kinds 1, 2, 6, 10, 16, 17, 19, 21, 23 and the default ignore it. Any kind above 24 produces
     * kind 25.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> SuspendLambdaDispatch(secondary as ta.q_2, tertiary as Function2<Any?, Any?, Any?>, continuation)
                .also { it.primary = value }
            1 -> SuspendLambdaDispatch(primary, secondary, tertiary, continuation, 1)
            2 -> SuspendLambdaDispatch(primary as c0.g_2, secondary as i1_2, tertiary as Function0<*>, continuation)
            3 -> SuspendLambdaDispatch(tertiary as c4.l_2, continuation).also { it.primary = value }
            4 -> SuspendLambdaDispatch(secondary, tertiary, continuation, 4).also { it.primary = value }
            5 -> SuspendLambdaDispatch(secondary, tertiary, continuation, 5).also { it.primary = value }
            6 -> SuspendLambdaDispatch(primary, secondary, tertiary, continuation, 6)
            7 -> SuspendLambdaDispatch(secondary, tertiary, continuation, 7).also { it.primary = value }
            8 -> SuspendLambdaDispatch(secondary, tertiary, continuation, 8).also { it.primary = value }
            9 -> SuspendLambdaDispatch(secondary, tertiary, continuation, 9).also { it.primary = value }
            10 -> SuspendLambdaDispatch(primary, secondary, tertiary, continuation, 10)
            11 -> SuspendLambdaDispatch(secondary, tertiary, continuation, 11).also { it.primary = value }
            12 -> SuspendLambdaDispatch(secondary, tertiary, continuation, 12).also { it.primary = value }
            13 -> SuspendLambdaDispatch(secondary, tertiary, continuation, 13).also { it.primary = value }
            14 -> SuspendLambdaDispatch(tertiary as Function2<Any?, Any?, Any?>, secondary as g3.i_2, continuation)
                .also { it.primary = value }
            15 -> SuspendLambdaDispatch(secondary, tertiary, continuation, 15).also { it.primary = value }
            16 -> SuspendLambdaDispatch(primary, secondary, tertiary, continuation, 16)
            17 -> SuspendLambdaDispatch(primary, secondary, tertiary, continuation, 17)
            18 -> SuspendLambdaDispatch(secondary, tertiary, continuation, 18).also { it.primary = value }
            19 -> SuspendLambdaDispatch(primary, secondary, tertiary, continuation, 19)
            20 -> SuspendLambdaDispatch(secondary as k1_2, tertiary as Function2<Any?, Any?, Any?>, continuation)
                .also { it.primary = value }
            21 -> SuspendLambdaDispatch(
                tertiary as Function3<Any?, Any?, Any?, Any?>,
                primary as p0_2,
                secondary as y1.z_2,
                continuation
            )
            22 -> SuspendLambdaDispatch(secondary, tertiary, continuation, 22).also { it.primary = value }
            23 -> SuspendLambdaDispatch(primary, secondary, tertiary, continuation, 23)
            24 -> SuspendLambdaDispatch(secondary, tertiary, continuation, 24).also { it.primary = value }
            else -> SuspendLambdaDispatch(secondary, tertiary, continuation, 25)
        }
    }

    /**
     * For most kinds the new instance starts at once, and its result is returned: a final value,
     * Unit or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            5 -> {
                if (p1 == null) {
                    (create(null, p2 as Continuation<*>) as SuspendLambdaDispatch).invokeSuspend(Result.success(Unit))
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            // For kinds 6 and 7 invokeSuspend never returns normally: it either suspends or
            // throws. Returning COROUTINE_SUSPENDED here therefore matches every outcome that
            // reaches this line.
            6, 7 -> {
                (create(p1, p2 as Continuation<*>) as SuspendLambdaDispatch).invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            else -> return (create(p1, p2 as Continuation<*>) as SuspendLambdaDispatch).invokeSuspend(Result.success(Unit))
        }
    }
}
