/*
 * Draws the contact section of the settings dialog: one layout node with a QQ group item, a
 * divider and an email feedback item. The node is created or reused with the same steps as in
 * AppearanceItemsCard. Each item gets a SettingsClickAction (0 and 1), made only when O() returns
 * the s0.p_2.a marker and then stored with n0. The dark flag affects only the divider color; both
 * item colors come from fixed color resources.
 */
package com.drarivan.areyouok.presentation.settings

import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.common.DialogStylesKt
import com.drarivan.areyouok.presentation.settings.components.SettingsNavigationItemKt

import i7.z_2

import s0.d0_2
import s0.q_2

import w7.a_2

import z.u_2
import z.x_2

internal class ContactItemsCard(
    private val isDark: Boolean
) : w7.o_2 {

    // Click handlers of the card's items; they do nothing
    companion object {
        @JvmStatic
        fun emptyActionSecond(): z_2 = emptyActionSecondLambda()

        @JvmStatic
        fun emptyActionFirst(): z_2 = emptyActionFirstLambda()

        private fun emptyActionFirstLambda(): z_2 = z_2.a
        private fun emptyActionSecondLambda(): z_2 {
            return z_2.a
        }
    }

    /**
     * Casts the arguments and forwards them, so wrong types raise ClassCastException; changed
     * arrives as an Int, and the result is always z_2.a.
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
        // With changed & 0x11 equal to 16 and C() true, only W() runs; any other combination
        // builds the card.
        if ((changed and 0x11) == 16 && (composer as s0.s_2).C()) {
            composer.W()
        } else {
            val contactPrompt = s0.x_2.a
            val dark = isDark
            // Layout node holding the items
            val arrangement = z.j_2.c
            val measurePolicy = u_2.a(arrangement, e1.d_2.n, composer, 0)
            val compositeKeyHash = d0_2.h(composer)
            val composerImpl = composer as s0.s_2
            val localMap = composerImpl.l()
            val modifier = e1.p_2.a
            val materializedModifier = w1.f_2.C(modifier, composer)
            val nodeFactory = e2.j_2.b
            // A missing a leads to d0_2.j() and a NullPointerException before anything is emitted.
            if (composerImpl.a == null) {
                d0_2.j()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            d0_2.n(measurePolicy, composer, e2.j_2.e)
            d0_2.n(localMap, composer, e2.j_2.d)
            val setCompositeKeyHash = e2.j_2.f
            // The hash is passed to aa.b_2.u only when S is set or O() returns a value other than
            // the current hash.
            if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                aa.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            d0_2.n(materializedModifier, composer, e2.j_2.c)

            // QQ Group
            val qqGroupIcon = n0.o_2.a()
            val qqGroupLabel = k1.h_2.g0(composer, R.string.join_qq_group)
            // The fixed c0 key pairs with the r(false) below. SettingsClickAction(0) is created
            // only when O() returns the marker.
            composerImpl.c0(334695796)
            var qqGroupClick: Any? = composerImpl.O()
            val empty = s0.p_2.a
            if (qqGroupClick === empty) {
                qqGroupClick = SettingsClickAction(0)
                composerImpl.n0(qqGroupClick)
            }
            val onQqGroupClick = qqGroupClick as a_2
            composerImpl.r(false)
            // The subtitle is the literal text "1234567890", passed directly instead of from a
            // string resource, and the flags argument is 3456, not the 3072 used elsewhere.
            SettingsNavigationItemKt.SettingsNavigationItem_V_9fs2A(
                qqGroupIcon, qqGroupLabel, "1234567890", onQqGroupClick, null,
                k1.f_2.n(composer, R.color.deep_sky_blue), composer, 3456, 16
            )

            // Divider
            val dividerColor = DialogStylesKt.getDialogDividerColor(dark, composer, 0, 0)
            val dpCompanion = b3.h_2.f
            k1.h_2.c(
                androidx.compose.foundation.layout.b_2.i(modifier, 12.0f, 0.0f, 2),
                0.5f,
                dividerColor,
                composer,
                54
            )

            // Email Feedback
            val emailIcon = n0.f_2.a()
            val emailLabel = k1.h_2.g0(composer, R.string.email_feedback)
            // The email item passes null where the other items pass a subtitle, and its last
            // argument is 20 instead of 16; the c0 key and the action number 1 are its own.
            composerImpl.c0(334714452)
            var emailClick: Any? = composerImpl.O()
            if (emailClick === empty) {
                emailClick = SettingsClickAction(1)
                composerImpl.n0(emailClick)
            }
            val onEmailClick = emailClick as a_2
            composerImpl.r(false)
            SettingsNavigationItemKt.SettingsNavigationItem_V_9fs2A(
                emailIcon, emailLabel, null, onEmailClick, null,
                k1.f_2.n(composer, R.color.dark_turquoise), composer, 3072, 20
            )
            // Comes after both items and the divider, as the last composer call of the card.
            composerImpl.r(true)
        }
    }
}
