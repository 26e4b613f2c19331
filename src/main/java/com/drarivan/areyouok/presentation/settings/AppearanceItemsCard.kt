/*
 * Draws the appearance section of the settings dialog. It is one layout node holding a dark-theme
 * navigation item with a star icon, a divider and a language item. The boolean given at
 * construction is used only for the first item's color and the divider color, both from
 * DialogStylesKt; the language item's color comes from a fixed color resource. Each click handler
 * is a SettingsClickAction that is created and stored through n0 only when O() returns the
 * s0.p_2.a marker. Apart from the flag, the only state is the star icon kept in the static y_2.a.
 */
package com.drarivan.areyouok.presentation.settings

import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.common.DialogStylesKt
import com.drarivan.areyouok.presentation.settings.components.SettingsNavigationItemKt

import i7.z_2

import l1.n1_2
import l1.r1_2

import n0.y_2

import s0.d0_2
import s0.q_2

import w7.a_2

import z.u_2
import z.x_2

internal class AppearanceItemsCard(
    private val isDark: Boolean
) : w7.o_2 {

    // Click handlers of the card's items; they do nothing
    companion object {
        @JvmStatic
        fun emptyActionFirst(): z_2 = emptyActionLambdaFirst()

        @JvmStatic
        fun emptyActionSecond(): z_2 = emptyActionLambdaSecond()

        private fun emptyActionLambdaFirst(): z_2 = z_2.a
        private fun emptyActionLambdaSecond(): z_2 {
            return z_2.a
        }
    }

    /**
     * Generic entry point. It casts the three arguments to x_2, q_2 and Number and forwards them,
     * so an argument of another type causes a ClassCastException; changed given as the Integer 3
     * arrives as 3. It always returns z_2.a.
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
        // When changed masked with 0x11 equals 16 (for example 16 or 18) and C() is true, only W()
        // is called and nothing is built; values such as 0 or 17 take the full path below.
        if ((changed and 0x11) == 16 && (composer as s0.s_2).C()) {
            composer.W()
        } else {
            val unhandledSettings = s0.x_2.a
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
            // If the composer has no a, d0_2.j() runs and a NullPointerException stops the card
            // before any node is started.
            if (composerImpl.a == null) {
                d0_2.j()
                throw NullPointerException()
            }
            composerImpl.g0()
            // S chooses between passing nodeFactory to k and calling q0. In both cases the steps
            // below then apply the measure policy, local map, key hash and modifier, in that
            // order.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            d0_2.n(measurePolicy, composer, e2.j_2.e)
            d0_2.n(localMap, composer, e2.j_2.d)
            val setCompositeKeyHash = e2.j_2.f
            // The key hash goes through aa.b_2.u only when S is set or O() returns a different
            // value, so an unchanged hash is not written again.
            if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                aa.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            d0_2.n(materializedModifier, composer, e2.j_2.c)

            // Star icon, built once and cached
            var MyIcon: r1.d_2? = y_2.a
            // The star vector is built only while the static y_2.a is null, and it is stored there
            // right after. Later passes then find it non-null and skip building the path.
            if (MyIcon == null) {
                val dpCompanion = b3.h_2.f
                val builder = r1.d_2.a_2("Filled.Star", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null)
                val fillType = r1.q_2.a
                val black = l1.y_2.c
                val fill = n1_2(black, null)
                val strokeJoin = r1_2.c
                val path = r1.e_2()
                path.h(12.0f, 17.27f)
                path.f(18.18f, 21.0f)
                path.g(-1.64f, -7.03f)
                path.f(22.0f, 9.24f)
                path.g(-7.19f, -0.61f)
                path.f(12.0f, 2.0f)
                path.f(9.19f, 8.63f)
                path.f(2.0f, 9.24f)
                path.g(5.46f, 4.73f)
                path.f(5.82f, 21.0f)
                path.a()
                // The finished path is added to the builder with the black fill and r1_2.c before
                // b() produces the icon object that is cached.
                r1.d_2.a_2.a(builder, path.a, fill, strokeJoin)
                MyIcon = builder.b()
                y_2.a = MyIcon
            }

            val appearanceLabel = k1.h_2.g0(composer, R.string.appearance)
            val darkThemeLabel = k1.h_2.g0(composer, R.string.dark_theme)
            // c0 with this fixed integer is paired with the r(false) after the handler is
            // obtained, so keep both when moving code. A new SettingsClickAction(2) is made only
            // when O() returns the s0.p_2.a marker, and is then handed to n0.
            composerImpl.c0(334733556)
            var appearanceClick: Any? = composerImpl.O()
            val empty = s0.p_2.a
            if (appearanceClick === empty) {
                appearanceClick = SettingsClickAction(2)
                composerImpl.n0(appearanceClick)
            }
            val onAppearanceClick = appearanceClick as a_2
            composerImpl.r(false)
            // The subtitle is the dark-theme label, and the color argument follows the card's
            // flag.
            SettingsNavigationItemKt.SettingsNavigationItem_V_9fs2A(
                MyIcon, appearanceLabel, darkThemeLabel, onAppearanceClick, null,
                DialogStylesKt.getDialogTextSecondaryColor(dark, composer, 0, 0), composer, 3072, 16
            )

            // Divider
            val dividerColor = DialogStylesKt.getDialogDividerColor(dark, composer, 0, 0)
            val dividerDpCompanion = b3.h_2.f
            // Built from b_2.i(modifier, 12.0f, 0.0f, 2), with 0.5f and a color that depends on
            // the flag.
            k1.h_2.c(
                androidx.compose.foundation.layout.b_2.i(modifier, 12.0f, 0.0f, 2),
                0.5f,
                dividerColor,
                composer,
                54
            )

            // Language
            val languageIcon = n0.q_2.a()
            val languageLabel = k1.h_2.g0(composer, R.string.language)
            val followSystemLabel = k1.h_2.g0(composer, R.string.follow_system)
            // Same pattern as the appearance item, with its own c0 key and SettingsClickAction(3);
            // the subtitle is the follow-system label.
            composerImpl.c0(334754292)
            var languageClick: Any? = composerImpl.O()
            if (languageClick === empty) {
                languageClick = SettingsClickAction(3)
                composerImpl.n0(languageClick)
            }
            val onLanguageClick = languageClick as a_2
            composerImpl.r(false)
            SettingsNavigationItemKt.SettingsNavigationItem_V_9fs2A(
                languageIcon, languageLabel, followSystemLabel, onLanguageClick, null,
                k1.f_2.n(composer, R.color.deep_pink), composer, 3072, 16
            )
            // Called once, after all three children have been emitted. In VersionItemCard, each g0
            // is likewise followed later by one r(true).
            composerImpl.r(true)
        }
    }
}
