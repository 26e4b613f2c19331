/*
 * Renders the text of the settings dialog's edit button. The string resource switches between done
 * and edit according to the v1_2 state passed in, which is read through SettingsDialogKt's lambda.
 * The text is drawn by e2_2.b with size b0_2.x(14) and color a_2.a.
 */
package com.drarivan.areyouok.presentation.settings

import com.drarivan.areyouok.R

import g7.a_2

import i7.z_2

import app.ui.lambda.e2_2

import s0.q_2
import s0.v1_2
import s0.x_2

import ta.b0_2

import z.n1_2

internal class EditButtonLabel(
    private val isEditModeDelegate: v1_2
) : w7.o_2 {

    /**
     * Casts the arguments to n1_2, q_2 and Int and forwards them; other types raise
     * ClassCastException, and z_2.a is always returned.
     */
    override fun invoke(textButton: Any?, composer: Any?, changed: Any?): Any? {
        invoke(textButton as n1_2, composer as q_2, (changed as Number).toInt())
        return z_2.a
    }

    fun invoke(textButton: n1_2, composer: q_2, changed: Int) {
        // Masked value 16 together with C() true means only W() is called and no text is drawn.
        if ((changed and 0x11) == 16 && (composer as s0.s_2).C()) {
            composer.W()
        } else {
            val editModeStyle = x_2.a
            val composerImpl = composer as s0.s_2
            // Label switches between "done" and "edit" with the edit mode
            val editModeTextId = if (SettingsDialogKt.`SettingsDialog$lambda$4`(isEditModeDelegate)) {
                composerImpl.c0(334131983)
                R.string.done
            } else {
                composerImpl.c0(334133103)
                R.string.edit
            }
            val editModeText = k1.h_2.g0(composerImpl, editModeTextId)
            composerImpl.r(false)
            e2_2.b(
                editModeText, null, a_2.a, b0_2.x(14), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 3072, 0, 131058
            )
        }
    }
}
