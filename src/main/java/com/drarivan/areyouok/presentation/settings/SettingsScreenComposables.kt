/*
 * Holds four fixed composable lambdas for the settings screen, each built once through a1.e_2 with
 * its own integer key. The first three draw one element each: the settings string at size 20, a
 * close icon and a 20-sized increase icon. The fourth emits an outer and an inner node by hand,
 * setting the policy, locals, key hash and modifier on each in that order, then closes them with
 * r(true).
 */
package com.drarivan.areyouok.presentation.settings

import androidx.compose.foundation.layout.c_2
import com.drarivan.areyouok.R
import k1.h_2
import n0.a_2
import app.ui.lambda.e2_2
import app.ui.lambda.v0_2
import s0.d0_2
import s0.q_2
import s0.x_2
import ta.b0_2
import theme.AppColors
import z.k1_2

internal object `ComposableSingletons$SettingsScreenKt` {
	// Screen title
	internal val lambda_1: Function2<*, *, *> = a1.e_2(
		-980973674,
		false,
		{
			composer: q_2,
			changed: Int,
			->
			if ((changed and 3) == 2) {
				val composerImpl = composer as s0.s_2
				if (composerImpl.C()) {
					composerImpl.W(); return@e_2
				}
			}
			val localValue = x_2.a
			e2_2.b(
				h_2.g0(composer, R.string.settings),
				null,
				AppColors.textPrimary,
				b0_2.x(20),
				null,
				null,
				0L,
				null,
				0L,
				0,
				false,
				0,
				0,
				null,
				composer,
				3072,
				0,
				131058,
			)
		},
	)

	// Close icon
	internal val lambda_2: Function2<*, *, *> = a1.e_2(
		-1412821865,
		false,
		{
			composer: q_2,
			changed: Int,
			->
			if ((changed and 3) == 2) {
				val composerImpl = composer as s0.s_2
				if (composerImpl.C()) {
					composerImpl.W(); return@e_2
				}
			}
			val localValue = x_2.a
			// No size modifier is passed here, while lambda_3 passes a 20-sized one.
			v0_2.b(
				n0.e_2.a(),
				h_2.g0(composer, R.string.close),
				null,
				AppColors.textPrimary,
				composer,
				0,
				4,
			)
		},
	)

	// Increase icon
	internal val lambda_3: Function2<*, *, *> = a1.e_2(
		260776239,
		false,
		{
			composer: q_2,
			changed: Int,
			->
			if ((changed and 3) == 2) {
				val composerImpl = composer as s0.s_2
				if (composerImpl.C()) {
					composerImpl.W(); return@e_2
				}
			}
			val localValue = x_2.a
			v0_2.b(
				a_2.a(),
				h_2.g0(composer, R.string.increase),
				c_2.i(e1.p_2.a, 20),
				AppColors.textPrimary,
				composer,
				384,
				0,
			)
		},
	)

	// Version row: icon and label on the left, version number on the right
	internal val lambda_4: Function2<*, *, *> = a1.e_2(
		1996979562,
		false,
		{
			composer: q_2,
			changed: Int,
			->
			if ((changed and 3) == 2) {
				val composerImpl = composer as s0.s_2
				if (composerImpl.C()) {
					composerImpl.W(); return@e_2
				}
			}
			val localValue = x_2.a
			// Every modifier in this row starts from e1.p_2.a: the outer node adds c_2.c with 1.0f
			// and then b_2.g with 16, while the inner node uses the base unchanged.
			val modifierBase = e1.p_2.a
			val fullWidth = c_2.c(modifierBase, 1.0f)
			val padded = androidx.compose.foundation.layout.b_2.g(fullWidth, 16)
			val outerArrangement = z.j_2.f
			val verticalAlignment = e1.d_2.l
			val outerPolicy = k1_2.a(outerArrangement, verticalAlignment, composer, 54)
			val outerKeyHash = d0_2.h(composer)
			val composerImpl = composer as s0.s_2
			val applier = composerImpl.a
			val outerLocals = composerImpl.l()
			val outerModifier = w1.f_2.C(padded, composer)
			val nodeFactory = e2.j_2.b
			if (applier == null) {
				d0_2.j()
			}
			// Emit the outer layout node
			composerImpl.g0()
			// When S is true a node is made from nodeFactory, and otherwise q0() is called
			// instead; the inner node repeats this branch.
			if (composerImpl.S) {
				composerImpl.k(nodeFactory)
			} else {
				composerImpl.q0()
			}
			val setMeasurePolicy = e2.j_2.e
			d0_2.n(outerPolicy, composer, setMeasurePolicy)
			val setLocals = e2.j_2.d
			d0_2.n(outerLocals, composer, setLocals)
			val setKeyHash = e2.j_2.f
			// The key-hash setter runs when S is true or when O() differs from outerKeyHash, so an
			// unchanged hash on a later pass skips aa.b_2.u.
			if (composerImpl.S || composerImpl.O() != outerKeyHash) {
				aa.b_2.u(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
			}
			val setModifier = e2.j_2.c
			d0_2.n(outerModifier, composer, setModifier)
			// Emit the inner layout node
			val innerPolicy = k1_2.a(z.j_2.a, verticalAlignment, composer, 48)
			val innerKeyHash = d0_2.h(composer)
			val innerLocals = composerImpl.l()
			val innerModifier = w1.f_2.C(modifierBase, composer)
			composerImpl.g0()
			if (composerImpl.S) {
				composerImpl.k(nodeFactory)
			} else {
				composerImpl.q0()
			}
			d0_2.n(innerPolicy, composer, setMeasurePolicy)
			d0_2.n(innerLocals, composer, setLocals)
			if (composerImpl.S || composerImpl.O() != innerKeyHash) {
				aa.b_2.u(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
			}
			d0_2.n(innerModifier, composer, setModifier)
			val infoIcon = n0.h_2.a()
			val secondaryColor = AppColors.textSecondary
			v0_2.b(infoIcon, null, c_2.i(modifierBase, 20), secondaryColor, composer, 432, 0)
			z.c_2.b(c_2.l(modifierBase, 8), composer)
			val versionLabel = h_2.g0(composer, R.string.version)
			val fontSize = b0_2.x(14)
			e2_2.b(
				versionLabel,
				null,
				AppColors.textPrimary,
				fontSize,
				null,
				null,
				0L,
				null,
				0L,
				0,
				false,
				0,
				0,
				null,
				composer,
				3072,
				0,
				131058,
			)
			// This is the first of two r(true) calls, matching the two g0() calls, and it comes
			// after the label, before the version text.
			composerImpl.r(true)
			// The version shown is the literal "1.0.0" at size 14 in secondaryColor.
			e2_2.b(
				"1.0.0",
				null,
				secondaryColor,
				b0_2.x(14),
				null,
				null,
				0L,
				null,
				0L,
				0,
				false,
				0,
				0,
				null,
				composer,
				3078,
				0,
				131058,
			)
			// The second r(true) comes after the version text.
			composerImpl.r(true)
		},
	)
}
