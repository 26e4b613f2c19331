/*
 * Holds one composable lambda in lambda_1, built once through e_2 with a fixed key, that shows the
 * contact_copied string as size-14 text in color y_2.d, on an e1.p_2.a modifier given 16f and 12f.
 * The two-argument invoke casts its untyped arguments, forwards them to the typed overload and
 * returns z_2.a.
 */
package com.drarivan.areyouok.presentation.contacts

import a1.e_2
import com.drarivan.areyouok.R
import e1.p_2
import i7.z_2
import l1.y_2
import app.ui.lambda.e2_2
import s0.q_2
import s0.s_2
import s0.x_2
import ta.b0_2
import w7.n_2

/** “联系人已复制”提示文本的可组合 lambda 单例。 */
object `ComposableSingletons$ContactsListDialogKt` {

    internal var lambda_1: n_2 = e_2(1873709663, false, object : n_2 {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            invoke(p1 as q_2, (p2 as Number).toInt())
            return z_2.a
        }

        fun invoke(composer: q_2, changed: Int) {
            if ((changed and 3) == 2) {
                val composerImpl = composer as s_2
                if (composerImpl.C()) {
                    composerImpl.W()
                    return
                }
            }
            val composerMarker = x_2.a
            val text = k1.h_2.g0(composer, R.string.contact_copied)
            val fontSize = b0_2.x(14)
            val color = y_2.d
            val dpUnit = b3.h_2.f
            e2_2.b(text, androidx.compose.foundation.layout.b_2.h(p_2.a, 16f, 12f), color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 131056)
        }
    })
}
