/*
 * Branches on kind. Kind 0 passes each matching work id to b0_2.j. Kind 1 hands an executor and
 * callback to a font provider. Kind 2 ends a view transition. Kinds 3 and 4 report a response or a
 * failure to a callback. Kinds 5 and 6 run work unless a flag is set, then complete a g3.i_2. Kind
 * 7 records a finished job and notifies listeners. Any other kind forwards to runner.a.g. Callers
 * must store payloads of the exact types the chosen branch casts to, or run throws
 * ClassCastException.
 */
package app.compat;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import mc.u0_2;

import t5.r0_2;
import t5.s0_2;
import t5.x0_2;

import ta.b0_2;

import y4.j0_2;
import y4.n0_2;

// Runs one of several small tasks; kind selects which one and how the three payload objects are used.
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 7 each have their own case in run; every other value, negative ones included,
     * goes to the default branch.
     */
    public final int kind;
    public final Object payload;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Argument order differs from field order: kind comes last here, after the three payloads.
     */
    public DispatchRunnable(Object payload, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Only case 7 reads this. It keeps its default of true when the future's result cannot be
        // obtained.
        boolean reschedule = true;
        switch (kind) {
            case 0:
                WorkDatabase workDatabase = (WorkDatabase) this.payload;
                String name = (String) this.secondary;
                s0_2 manager = (s0_2) this.tertiary;
                androidx.work.impl.model.b_2 dao = (androidx.work.impl.model.b_2) workDatabase.x();
                dao.getClass();
                // The single bound parameter is the work name; rows come back only for work specs
                // whose state is not 2, 3 or 5.
                n0_2 statement = n0_2.s(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                statement.l(1, name);
                j0_2 database = dao.a;
                database.b();
                Cursor cursor = w1.f_2.H(database, statement);
                ArrayList list;
                // The finally block closes the cursor and calls statement.t() even if reading a
                // row throws. The whole list is built before any id is handed on, so ids are
                // processed only after the cursor is closed.
                try {
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    statement.t();
                }
                // An empty result means b0_2.j is never called and the manager is left untouched.
                for (String id : (ArrayList<String>) list) {
                    b0_2.j(manager, id);
                }
                return;
            case 1:
                h4.u_2 request = (h4.u_2) this.payload;
                h4.p_2 callback = (h4.p_2) this.secondary;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.tertiary;
                // The missing-provider RuntimeException is thrown inside this try, so it reaches
                // the same catch as any other failure: the callback gets the throwable and the
                // executor is shut down.
                try {
                    h4.j_2 provider = f9.y_2.x(request.a);
                    if (provider != null) {
                        h4.b0_2 compat = (h4.b0_2) provider.a;
                        // The executor is assigned while holding the lock on compat.d, before the
                        // provider is given the h4.t_2 wrapper.
                        synchronized (compat.d) {
                            compat.f = executor;
                        }
                        provider.a.a(new h4.t_2(callback, executor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable throwable) {
                    callback.a(throwable);
                    executor.shutdown();
                    return;
                }
            case 2:
                ViewGroup container = (ViewGroup) this.payload;
                View view = (View) this.secondary;
                l4.e_2.a_2 holder = (l4.e_2.a_2) this.tertiary;
                x7.l_2.e(container, "$container");
                x7.l_2.e(holder, "this$0");
                // endViewTransition releases the view that the container was keeping for a
                // transition, so its removal can complete; only then is the holder passed to
                // holder.c.a.c.
                container.endViewTransition(view);
                holder.c.a.c(holder);
                return;
            case 3:
                b1.q_2 call = (b1.q_2) this.payload;
                mc.h_2 callback2 = (mc.h_2) this.secondary;
                u0_2 response = (u0_2) this.tertiary;
                mc.q_2 realCall = (mc.q_2) call.f;
                // When realCall.f.C() is true the response is dropped. Instead the callback's g
                // method gets an IOException with message Canceled, the same method case 4 uses
                // for failures.
                if (realCall.f.C()) {
                    callback2.g(realCall, new IOException("Canceled"));
                    return;
                } else {
                    callback2.h(realCall, response);
                    return;
                }
            case 4:
                b1.q_2 call2 = (b1.q_2) this.payload;
                mc.h_2 callback3 = (mc.h_2) this.secondary;
                Throwable throwable2 = (Throwable) this.tertiary;
                callback3.g((mc.q_2) call2.f, throwable2);
                return;
            case 5:
                AtomicBoolean cancelled = (AtomicBoolean) this.payload;
                g3.i_2 completer = (g3.i_2) this.secondary;
                Task action = (Task) this.tertiary;
                // A set flag skips the action and never touches the completer, so a cancelled run
                // reports neither success nor failure.
                if (!cancelled.get()) {
                    try {
                        action.invoke();
                        // Success completes with null because the action yields no value. Any
                        // Throwable, errors included, goes to completer.b instead.
                        completer.a(null);
                        return;
                    } catch (Throwable throwable3) {
                        completer.b(throwable3);
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                AtomicBoolean cancelled2 = (AtomicBoolean) this.payload;
                g3.i_2 completer2 = (g3.i_2) this.secondary;
                x7.n_2 block = (x7.n_2) this.tertiary;
                if (!cancelled2.get()) {
                    try {
                        // Unlike case 5, the block's return value becomes the completion value.
                        completer2.a(((w7.a_2) block).invoke());
                        return;
                    } catch (Throwable throwable4) {
                        completer2.b(throwable4);
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                t5.q_2 processor = (t5.q_2) this.payload;
                g3.l_2 future = (g3.l_2) this.secondary;
                x0_2 workSpec = (x0_2) this.tertiary;
                String str = t5.q_2.l;
                try {
                    // Blocks until the future finishes. An interrupt or a failed future leaves
                    // reschedule at true.
                    Object obj = future.f.get();
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    reschedule = ((Boolean) obj).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                }
                // The lookup, the conditional removal and the listener loop all run under
                // processor.k, as one step for other code that locks the same object.
                synchronized (processor.k) {
                    b6.g_2 workId = b0_2.p(workSpec.a);
                    String str2 = workId.a;
                    // processor.b runs only when the entry stored under this id is this very
                    // workSpec object. A different entry that now sits under the id is left in
                    // place.
                    if (processor.c(str2) == workSpec) {
                        processor.b(str2);
                    }
                    s5.y_2.e().a(t5.q_2.l, processor.getClass().getSimpleName() + " " + str2 + " executed; reschedule = " + reschedule);
                    // Each listener in processor.j receives the id and the reschedule flag, in
                    // list order, while the lock is still held.
                    Iterator<t5.e_2> it = ((ArrayList<t5.e_2>) processor.j).iterator();
                    while (it.hasNext()) {
                        it.next().b(workId, reschedule);
                    }
                }
                return;
            default:
                r0_2 runner = (r0_2) this.payload;
                t5.w_2 request2 = (t5.w_2) this.secondary;
                WorkerParameters.a_2 parameters = (WorkerParameters.a_2) this.tertiary;
                runner.a.g(request2, parameters);
                return;
        }
    }

    /**
     * Fixes kind at 6 and stores the block as x7.n_2, the type case 6 reads before casting it to
     * w7.a_2 to invoke it.
     */
    public DispatchRunnable(AtomicBoolean cancelled, g3.i_2 completer, w7.a_2 block) {
        this.kind = 6;
        this.payload = cancelled;
        this.secondary = completer;
        this.tertiary = (x7.n_2) block;
    }
}
