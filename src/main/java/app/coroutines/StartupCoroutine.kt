/*
 * Wraps one of several unrelated startup and background jobs as a suspend function over a
 * CoroutineScope, picked by an integer fixed at construction. invoke dispatches on that integer to
 * one runCase method, which casts the captured value to the type its case expects and then does
 * its work. A mismatched id and captured value fails with a ClassCastException at that cast. Cases
 * 0 and 2 return the delegated call's result, runCase8 never returns, and the rest return Unit.
 */
package app.coroutines

import android.os.SystemClock
import android.util.Log

import androidx.work.impl.workers.ConstraintTrackingWorker

import com.drarivan.areyouok.AreYouOKApplication
import com.drarivan.areyouok.MainActivity
import com.drarivan.areyouok.data.model.AppSettings
import com.drarivan.areyouok.data.preferences.SettingsPreferences

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope

import org.koin.android.ext.android.inject

import app.ui.lambda.h2_2

import s0.d0_2
import s0.o1_2

import v.f0_2
import v.h1_2
import v.u0_2

import wa.m0_2
import wa.v0_2

import x7.b0_2

import y1.w0_2

// caseId selects which of the captured jobs this coroutine runs.
class StartupCoroutine(private val capturedValue: Any, private val caseId: Int) : suspend (CoroutineScope) -> Any? {

    /**
     * Ids 0 through 13 map one-to-one to cases; any other value, including negatives, falls
     * through to runDefault.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseId) {
        0 -> runCase0()
        1 -> runCase1()
        2 -> runCase2()
        3 -> runCase3()
        4 -> runCase4()
        5 -> runCase5()
        6 -> runCase6()
        7 -> runCase7()
        8 -> runCase8()
        9 -> runCase9()
        10 -> runCase10()
        11 -> runCase11()
        12 -> runCase12()
        13 -> runCase13()
        else -> runDefault()
    }

    suspend fun runCase0(): Any? {
        return (capturedValue as ta.q_2).k0()
    }

    // Waits for the timeout, then closes the database if it stayed idle and unreferenced.
    suspend fun runCase1(): Any? {
        val autoCloser = capturedValue as d5.a_2
        // This call comes before the lock is taken, so other code that locks e is not blocked
        // during it.
        s3.b_2.r(autoCloser.f)
        // Holding the lock on e makes the check, callback and close one step for any other code
        // that locks the same object.
        synchronized(autoCloser.e) {
            // Closes only if at least f has passed since the time read from h and g reads zero; if
            // either test fails, nothing changes.
            if (SystemClock.uptimeMillis() - autoCloser.h.get() >= autoCloser.f && autoCloser.g.get() == 0) {
                val callback = autoCloser.d
                    ?: throw IllegalStateException("onAutoCloseCallback is null but it should  have been set before use. Please file a bug against Room at: https://issuetracker.google.com/issues/new?component=413107&template=1096568")
                callback.invoke()
                val database = autoCloser.i
                if (database != null && database.isOpen) {
                    database.close()
                }
                // i is cleared even when the database was already closed, so a later use finds no
                // stale reference.
                autoCloser.i = null
            }
        }
        return Unit
    }

    suspend fun runCase2(): Any? {
        return ConstraintTrackingWorker.e((capturedValue as ConstraintTrackingWorker))
    }

    suspend fun runCase3(): Any? {
        val textState = capturedValue as i0.k
        s2.e_2.k(ScopedCoroutine(textState, null, 3))
        return Unit
    }

    suspend fun runCase4(): Any? {
        // A new b0_2 is made on each invocation, so the lambda passed on below never sees state
        // from an earlier run.
        val ref = b0_2()
        val owner = capturedValue as h2_2
        val interactions = (owner.s as y.k).a
        v0_2.k(interactions, l0.g0_2(3, ref, owner))
        return Unit
    }

    suspend fun runCase5(): Any? {
        (capturedValue as t2.j_2).c()
        return Unit
    }

    suspend fun runCase6(): Any? {
        // Each of the three refs is new per invocation and goes separately into the same lambda.
        val ref1 = b0_2()
        val ref2 = b0_2()
        val ref3 = b0_2()
        val owner = capturedValue as v.y_2
        val interactions = (owner.s as y.k).a
        v0_2.k(interactions, f0.p_2(ref1, ref2, ref3, owner, 1))
        return Unit
    }

    suspend fun runCase7(): Any? {
        w1.f_2.P((capturedValue as f0_2), null)
        return Unit
    }

    // Never returns: waits on J, then runs E's pending work on the next frame, forever.
    suspend fun runCase8(): Nothing {
        val owner = capturedValue as u0_2
        while (true) {
            // If J is null, this step is skipped and the loop goes straight to checking E.
            owner.J?.e()
            if (owner.E != null) {
                d0_2.i(coroutineContext).t(o1_2(v.j_2.g))
                (owner.E as h1_2?)?.d()
            }
        }
    }

    suspend fun runCase9(): Any? {
        (capturedValue as m0_2).collect(xa.v_2.e)
        return Unit
    }

    suspend fun runCase10(): Any? {
        val node = capturedValue as w0_2
        val function2 = node.v
        // v takes precedence; w runs only when v is null, so exactly one of them is invoked.
        if (function2 != null) {
            function2.invoke(node)
        } else {
            node.w.invoke(node)
        }
        return Unit
    }

    suspend fun runCase11(): Any? {
        val owner = capturedValue as y4.p_2
        val delegate = owner.a
        // owner.c.f() is skipped only when l() is true and o() is false; for example, l() false
        // runs it whatever o() returns.
        if (!(delegate.l() && !delegate.o())) {
            owner.c.f()
        }
        return Unit
    }

    suspend fun runCase12(): Any? {
        (capturedValue as y4.u0_2).f()
        return Unit
    }

    suspend fun runCase13(): Any? {
        // Any exception from the injection or reading the flow is logged, and the coroutine still
        // returns Unit.
        try {
            val application = capturedValue as AreYouOKApplication
            val settingsPreferences: SettingsPreferences by application.inject()
            val settingsFlow = settingsPreferences.settingsFlow
            val settings: AppSettings = wa.k.h(settingsFlow)
        } catch (e2: Exception) {
            Log.e("AreYouOKApplication", "Failed to load language settings", e2)
        }
        return Unit
    }

    suspend fun runDefault(): Any? {
        // Registration failure is logged, whether it is a null id or an exception, and the
        // coroutine still completes with Unit.
        try {
            val settingsViewModel = (capturedValue as MainActivity).settingsViewModel
            val userId = settingsViewModel.registerUser("test")
            if (userId != null) {
                Log.d("MainActivity", "用户注册/登录成功，userId: " + userId)
            } else {
                Log.w("MainActivity", "用户注册失败，但应用继续运行")
            }
        } catch (e2: Exception) {
            Log.e("MainActivity", "初始化用户注册时发生异常", e2)
        }
        return Unit
    }
}
