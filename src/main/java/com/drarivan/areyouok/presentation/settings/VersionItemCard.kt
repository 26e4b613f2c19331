/*
 * Draws the version row of the settings dialog: an outer node holding an inner node with an icon
 * and the version label, followed by the version text. Both nodes are set up with the same
 * sequence as the other cards: check a, call g0, call k or q0, then set the policy, local map, key
 * hash and modifier. The dark flag picks the icon color, the label's primary color and the version
 * text's secondary color.
 */
package com.drarivan.areyouok.presentation.settings

import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.common.DialogStylesKt

import i7.z_2

import app.ui.lambda.e2_2
import app.ui.lambda.v0_2

import s0.d0_2
import s0.q_2

import ta.b0_2

import z.k1_2
import z.x_2

internal class VersionItemCard(
    private val isDark: Boolean
) : w7.o_2 {

    /**
     * Casts and forwards the arguments, so wrong types raise ClassCastException, and always
     * returns z_2.a.
     */
    override fun invoke(dialogCard: Any?, composer: Any?, changed: Any?): Any? {
        invoke(dialogCard as x_2, composer as q_2, (changed as Number).toInt())
        return z_2.a
    }

    fun invoke(
        dialogCard: x_2,
        composer: q_2,
        changed: Int
    ) {
        // This is the inverse of the other cards' check: the body runs unless changed & 0x11 is 16
        // and C() is true. For example, changed = 17 runs the body, while 16 with C() true goes to
        // W().
        if ((changed and 0x11) != 16 || !(composer as s0.s_2).C()) {
            val dialogModifier = s0.x_2.a
            val modifier = e1.p_2.a
            val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val dpCompanion = b3.h_2.f
            // The outer modifier comes from c_2.c(modifier, 1.0f) and then b_2.g(..., 12.0f).
            val padded = androidx.compose.foundation.layout.b_2.g(fullWidth, 12.0f)
            val horizontalArrangement = z.j_2.f
            val dark = isDark

            // Outer row node
            val outerPolicy = k1_2.a(horizontalArrangement, e1.d_2.k, composer, 6)
            val outerKeyHash = d0_2.h(composer)
            val composerImpl = composer as s0.s_2
            val applier = composerImpl.a
            val outerLocalMap = composerImpl.l()
            val outerModifier = w1.f_2.C(padded, composer)
            val nodeFactory = e2.j_2.b
            // The applier is checked only here. The inner node below reuses nodeFactory and the
            // setter values without a second check.
            if (applier == null) {
                d0_2.j()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = e2.j_2.e
            d0_2.n(outerPolicy, composer, setMeasurePolicy)
            val setLocalMap = e2.j_2.d
            d0_2.n(outerLocalMap, composer, setLocalMap)
            val setCompositeKeyHash = e2.j_2.f
            if (composerImpl.S || composerImpl.O() != outerKeyHash) {
                aa.b_2.u(outerKeyHash, composerImpl, outerKeyHash, setCompositeKeyHash)
            }
            val setModifier = e2.j_2.c
            d0_2.n(outerModifier, composer, setModifier)

            // Inner row node with icon and label
            val innerAlignment = e1.d_2.l
            // The inner node uses z.j_2.a and e1.d_2.l with flags 48, and takes only the bare
            // modifier.
            val innerPolicy = k1_2.a(z.j_2.a, innerAlignment, composer, 48)
            val innerKeyHash = d0_2.h(composer)
            val innerLocalMap = composerImpl.l()
            val innerModifier = w1.f_2.C(modifier, composer)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            d0_2.n(innerPolicy, composer, setMeasurePolicy)
            d0_2.n(innerLocalMap, composer, setLocalMap)
            if (composerImpl.S || composerImpl.O() != innerKeyHash) {
                aa.b_2.u(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
            }
            d0_2.n(innerModifier, composer, setModifier)

            val versionIcon = n0.h_2.a()
            val iconTint = DialogStylesKt.getDialogTextSecondaryColor(dark, composer, 0, 0)
            // The icon gets c_2.i(modifier, 20.0f), null as its second argument, and a color that
            // follows the flag.
            v0_2.b(
                versionIcon, null, androidx.compose.foundation.layout.c_2.i(modifier, 20.0f), iconTint,
                composer, 432, 0
            )
            // Emitted between the icon and the label, with c_2.l(modifier, 8.0f).
            z.c_2.b(androidx.compose.foundation.layout.c_2.l(modifier, 8.0f), composer)
            val versionLabel = k1.h_2.g0(composer, R.string.version)
            val labelSize = b0_2.x(14)
            e2_2.b(
                versionLabel, null, DialogStylesKt.getDialogTextPrimaryColor(dark, composer, 0, 0), labelSize,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058
            )
            // The first r(true) follows the inner node's g0 by count, so the version text after it
            // is emitted only in the outer node. The second r(true) at the end matches the outer
            // g0.
            composerImpl.r(true)
            val versionSize = b0_2.x(14)
            // The version shown is the literal "1.0.0", with 3078 as flags where the label uses
            // 3072.
            e2_2.b(
                "1.0.0", null, DialogStylesKt.getDialogTextSecondaryColor(dark, composer, 0, 0), versionSize,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058
            )
            composerImpl.r(true)
        } else {
            composer.W()
        }
    }
}
