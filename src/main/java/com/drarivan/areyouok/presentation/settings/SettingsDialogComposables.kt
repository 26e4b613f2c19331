/*
 * Holds one fixed composable lambda for the settings dialog, built once through a1.e_2 with a
 * constant key, that draws the legacy_history_title string at size 14 in AppColors.accent.
 */
package com.drarivan.areyouok.presentation.settings

import com.drarivan.areyouok.R
import k1.h_2
import app.ui.lambda.e2_2
import s0.q_2
import s0.x_2
import ta.b0_2
import theme.AppColors
import z.n1_2

internal object `ComposableSingletons$SettingsDialogKt` {
	// Label of the legacy history text button
	internal val lambda_1: Function3<*, *, *, *> = a1.e_2(
		-1581138759,
		false,
		{
			textButton: n1_2,
			composer: q_2,
			changed: Int,
			->
			// Skip when nothing changed and the composer allows skipping
			if ((changed and 17) == 16) {
				val composerImpl = composer as s0.s_2
				if (composerImpl.C()) {
					composerImpl.W(); return@e_2
				}
			}
			val localValue = x_2.a
			e2_2.b(
				h_2.g0(composer, R.string.legacy_history_title),
				null,
				AppColors.accent,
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
				3072,
				0,
				131058,
			)
		},
	)
}
