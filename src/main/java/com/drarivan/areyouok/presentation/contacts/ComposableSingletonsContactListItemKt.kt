/*
 * Holds one composable lambda in lambda_1, built once through e_2, that draws the n0.e_2 icon
 * labelled with the delete string and tinted y_2.d, over a fill modifier given 4f. ContactListItem
 * uses it as the content of the delete button it shows in edit mode, so changing it changes every
 * list item's delete control.
 */
package com.drarivan.areyouok.presentation.contacts

import a1.e_2
import androidx.compose.foundation.layout.FillElement
import com.drarivan.areyouok.R
import i7.z_2
import l1.y_2
import app.ui.lambda.v0_2
import s0.q_2
import s0.s_2
import s0.x_2
import w7.n_2

/** 删除图标的可组合 lambda 单例。 */
object `ComposableSingletons$ContactListItemKt` {

    internal var lambda_1: n_2 = e_2(-1607858783, false, object : n_2 {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            invoke(p1 as q_2, (p2 as Number).toInt())
            return z_2.a
        }

        fun invoke(composer: q_2, changed: Int) {
            // Only a value of exactly 2 in the low two bits, together with C() returning true,
            // ends the call early; any other value draws the icon.
            if ((changed and 3) == 2) {
                val composerImpl = composer as s_2
                if (composerImpl.C()) {
                    composerImpl.W()
                    return
                }
            }
            val composerMarker = x_2.a
            val icon = n0.e_2.a()
            val description = k1.h_2.g0(composer, R.string.delete)
            val tint = y_2.d
            val fill: FillElement = androidx.compose.foundation.layout.c_2.c
            val dpUnit = b3.h_2.f
            v0_2.b(icon, description, androidx.compose.foundation.layout.b_2.g(fill, 4f), tint, composer, 3456, 0)
        }
    })
}
