/*
 * Holds one composable lambda in lambda_1, built once through e_2 with a fixed key, that shows the
 * cancel string as size-16 text in the dialog's secondary text color. Its three-argument invoke
 * casts the untyped arguments, forwards them to the typed overload and returns z_2.a, so it can be
 * used wherever an o_2 is expected.
 */
package com.drarivan.areyouok.presentation.contacts

import a1.e_2
import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.common.getDialogTextSecondaryColor
import i7.z_2
import app.ui.lambda.e2_2
import s0.q_2
import s0.s_2
import s0.x_2
import ta.b0_2
import w7.o_2
import z.n1_2

/** 取消按钮文本的可组合 lambda 单例。 */
object `ComposableSingletons$AddContactDialogKt` {

    internal var lambda_1: o_2 = e_2(1223259930, false, object : o_2 {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            invoke(p1 as n1_2, p2 as q_2, (p3 as Number).toInt())
            return z_2.a
        }

        fun invoke(scope: n1_2, composer: q_2, changed: Int) {
            // 参数未变化且允许跳过时，直接跳过重组
            if ((changed and 0x11) == 16) {
                val composerImpl = composer as s_2
                if (composerImpl.C()) {
                    composerImpl.W()
                    return
                }
            }
            val composerMarker = x_2.a
            e2_2.b(k1.h_2.g0(composer, R.string.cancel), null, getDialogTextSecondaryColor(false, composer, 0, 1), b0_2.x(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
        }
    })
}
