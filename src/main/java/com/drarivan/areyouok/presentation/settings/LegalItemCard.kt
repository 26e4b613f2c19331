/*
 * Draws a single legal and privacy navigation item, with no layout node of its own. Its color
 * follows the dark flag through DialogStylesKt. Its click handler is a SettingsClickAction(4),
 * created only when O() returns the s0.p_2.a marker and then stored with n0, so later passes that
 * get it back from O() reuse it.
 */
package com.drarivan.areyouok.presentation.settings

import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.common.DialogStylesKt
import com.drarivan.areyouok.presentation.settings.components.SettingsNavigationItemKt

import i7.z_2

import s0.q_2

import w7.a_2

import z.x_2

internal class LegalItemCard(
    private val isDark: Boolean
) : w7.o_2 {

    companion object {
        /**
         * Returns z_2.a through the private helper and has no other effect.
         */
        @JvmStatic
        fun emptyAction(): z_2 {
            return emptyActionLambda()
        }

        private fun emptyActionLambda(): z_2 {
            return z_2.a
        }
    }

    /**
     * Forwards the cast arguments; a non-Number changed raises ClassCastException.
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
        // Skipped, with only W() called, when changed & 0x11 is 16 and C() is true.
        if ((changed and 0x11) == 16 && (composer as s0.s_2).C()) {
            composer.W()
        } else {
            val legalPrompt = s0.x_2.a
            val legalIcon = n0.k.a()
            val legalLabel = k1.h_2.g0(composer, R.string.legal_and_privacy)
            val composerImpl = composer as s0.s_2
            // The negative c0 key pairs with the r(false) after the handler is read.
            composerImpl.c0(-872688843)
            var legalClick: Any? = composerImpl.O()
            if (legalClick === s0.p_2.a) {
                legalClick = SettingsClickAction(4)
                composerImpl.n0(legalClick)
            }
            val onLegalClick = legalClick as a_2
            composerImpl.r(false)
            // No subtitle (null) and a last argument of 20, as with the email item in
            // ContactItemsCard.
            SettingsNavigationItemKt.SettingsNavigationItem_V_9fs2A(
                legalIcon, legalLabel, null, onLegalClick, null,
                DialogStylesKt.getDialogTextSecondaryColor(isDark, composerImpl, 0, 0), composerImpl, 3072, 20
            )
        }
    }
}
