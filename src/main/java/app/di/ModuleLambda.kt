/*
 * Implements a single-argument function whose body is picked by the constructor's kind, so one
 * class serves many unrelated callbacks. Kinds 13 to 16 register Koin singletons and factories on
 * a Module, taking definitions from b1.g_2 at indices 2 through 16 in turn. Kinds 19 to 28, and
 * every other kind, rebuild Compose text objects from saved lists, often passing nested entries to
 * other restore functions. The remaining kinds cast the argument and return it, a constant or a
 * call's result.
 */
package app.di

import android.content.res.Resources
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import com.drarivan.areyouok.data.api.dto.ContactDto
import com.drarivan.areyouok.data.preferences.CheckInPreferences
import com.drarivan.areyouok.data.preferences.SettingsPreferences
import com.drarivan.areyouok.data.preferences.UserPreferences
import com.drarivan.areyouok.presentation.echo.EchoViewModel
import com.drarivan.areyouok.presentation.home.HomeViewModel
import com.drarivan.areyouok.presentation.home.components.quoteCarouselTransition
import com.drarivan.areyouok.presentation.home.homeScreenBackground
import com.drarivan.areyouok.presentation.home.homeScreenOverlay
import com.drarivan.areyouok.presentation.lifeecho.LifeEchoViewModel
import com.drarivan.areyouok.presentation.map.GlobalMapViewModel
import com.drarivan.areyouok.presentation.settings.SettingsViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import repository.CheckInRepository
import repository.UserRepository

/**
 * Several single-argument lambdas sharing one class; [kind] selects the body:
 * resource and snapshot callbacks, statement calls, Koin module declarations
 * and the restore side of text style savers.
 */
class ModuleLambda(private val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? = when (kind) {

        // A wrong argument type throws ClassCastException; any Resources gives true.
        0 -> {
            param as Resources
            true
        }

        1 -> b1.h_2(param as Map<Any?, Any?>)

        // Identity: the argument comes back unchanged and its type is never checked.
        2 -> param

        3 -> {
            // Notifies every registered observer while holding the shared lock
            synchronized(c1.s_2.c) {
                // Each element is called with the same argument in list order. An exception from
                // one observer stops the loop, and the lock is released as the exception leaves
                // the block.
                val observers = c1.s_2.i as List<(Any?) -> Any?>
                for (index in 0 until observers.size) {
                    observers[index].invoke(param)
                }
            }
            Unit
        }

        // Only the cast is checked; the result is always Unit.
        4 -> {
            param as c1.q_2
            Unit
        }

        5 -> homeScreenBackground(param as n1.f_2)

        6 -> homeScreenOverlay(param as n1.f_2)

        7 -> quoteCarouselTransition(param as t.n_2)

        // After the cast the result is always null, never a value derived from the argument.
        8 -> {
            param as k5.b_2
            null
        }

        9 -> (param as k5.i_2).q()

        10 -> (param as k5.i_2).h0()

        // The result of y() is dropped and Unit is returned.
        11 -> {
            (param as k5.i_2).y()
            Unit
        }

        12 -> {
            // Joins type and value with a colon, so type SMS and value 42 give "SMS:42".
            val dto = param as ContactDto
            "${dto.type}:${dto.value}"
        }

        13 -> {
            // Each Definition cast is unchecked, so a mismatch between an index and its type only
            // surfaces when Koin first resolves that type. single keeps one shared instance per
            // container.
            val module = param as Module
            module.single<UserPreferences>(definition = b1.g_2(2) as Definition<UserPreferences>)
            module.single<SettingsPreferences>(definition = b1.g_2(3) as Definition<SettingsPreferences>)
            module.single<CheckInPreferences>(definition = b1.g_2(4) as Definition<CheckInPreferences>)
            module.single<b7.a_2>(definition = b1.g_2(5) as Definition<b7.a_2>)
            Unit
        }

        14 -> {
            val module = param as Module
            // Continues the index sequence at 6 to 9, after the preference singletons.
            module.single<v6.h0_2>(definition = b1.g_2(6) as Definition<v6.h0_2>)
            module.single<db.h0_2>(definition = b1.g_2(7) as Definition<db.h0_2>)
            module.single<mc.x0_2>(definition = b1.g_2(8) as Definition<mc.x0_2>)
            module.single<z6.a_2>(definition = b1.g_2(9) as Definition<z6.a_2>)
            Unit
        }

        15 -> {
            val module = param as Module
            // Indices 10 and 11 register the two repositories.
            module.single<UserRepository>(definition = b1.g_2(10) as Definition<UserRepository>)
            module.single<CheckInRepository>(definition = b1.g_2(11) as Definition<CheckInRepository>)
            Unit
        }

        16 -> {
            val module = param as Module
            // factory builds a new view model on each resolution, unlike the singletons above;
            // indices 12 to 16 end the sequence.
            module.factory<HomeViewModel>(definition = b1.g_2(12) as Definition<HomeViewModel>)
            module.factory<SettingsViewModel>(definition = b1.g_2(13) as Definition<SettingsViewModel>)
            module.factory<EchoViewModel>(definition = b1.g_2(14) as Definition<EchoViewModel>)
            module.factory<LifeEchoViewModel>(definition = b1.g_2(15) as Definition<LifeEchoViewModel>)
            module.factory<GlobalMapViewModel>(definition = b1.g_2(16) as Definition<GlobalMapViewModel>)
            Unit
        }

        // True for any argument that is not a p2.x_2; a value that is not a p2.b_2 throws first.
        17 -> (param as p2.b_2) !is p2.x_2

        18 -> {
            // With b = 2 and c = 5 the text is "[2, 5)".
            val range = param as p2.t_2
            "[${range.b}, ${range.c})"
        }

        // Four slots in order: normal, focused, hovered, pressed. A false or null slot becomes
        // null, so [s, false, null, p] gives only the first and last styles. Fewer than four
        // entries throws IndexOutOfBoundsException.
        19 -> {
            val list = param as List<Any?>
            val first = list[0]
            val restoreSpanStyle = p2.k0_2.h.f as (Any?) -> Any?
            val style = if (first == false || first == null) null else restoreSpanStyle(first) as SpanStyle?
            val second = list[1]
            val focusedStyle = if (second == false || second == null) null else restoreSpanStyle(second) as SpanStyle?
            val third = list[2]
            val hoveredStyle = if (third == false || third == null) null else restoreSpanStyle(third) as SpanStyle?
            val fourth = list[3]
            val pressedStyle = if (fourth == false || fourth == null) null else restoreSpanStyle(fourth) as SpanStyle?
            TextLinkStyles(style, focusedStyle, hoveredStyle, pressedStyle)
        }

        20 -> {
            val list = param as List<Any?>
            // Index 1 holds annotations, and false or null there leaves them null. The text at
            // index 0 must not be null, or the !! throws.
            val rawAnnotations = list[1]
            val annotations = if (rawAnnotations == false || rawAnnotations == null) null else (p2.k0_2.a.f as (Any?) -> Any?)(rawAnnotations) as List<Any?>?
            val text = list[0] as String?
            p2.c_2(annotations, text!!)
        }

        21 -> a3.y_2(param as Int)

        22 -> {
            // Index 0 is scaleX and index 1 is skewX, as TextGeometricTransform takes them.
            val list = param as List<Float>
            TextGeometricTransform(list[0], list[1])
        }

        23 -> {
            val list = param as List<Any?>
            val first = list[0]
            val restoreTextUnit = p2.k0_2.q.f
            // Only null is tested here, not false, and the !! makes both indents required.
            val firstLine = (if (first != null) restoreTextUnit.invoke(first) as TextUnit? else null)!!
            val second = list[1]
            val restLine = (if (second != null) restoreTextUnit.invoke(second) as TextUnit? else null)!!
            TextIndent(firstLine, restLine)
        }

        // Compose rejects weights outside 1..1000; 700 gives the bold weight.
        24 -> FontWeight(param as Int)

        25 -> BaselineShift(param as Float)

        26 -> {
            val list = param as List<Any?>
            // Both bounds must be present: [3, 7] gives TextRange(3, 7).
            val start = (list[0] as Int?)!!
            val end = (list[1] as Int?)!!
            TextRange(start, end)
        }

        27 -> {
            val list = param as List<Any?>
            val first = list[0]
            // Color and offset use separate restore functions, blur is read directly, and any null
            // entry throws.
            val color = (if (first != null) p2.i0_2.e.invoke(first) as Color? else null)!!
            val second = list[1]
            val offset = (if (second != null) p2.k0_2.r.f.invoke(second) as Offset? else null)!!
            val blurRadius = (list[2] as Float?)!!
            Shadow(color, offset, blurRadius)
        }

        28 -> {
            // A bare false stands for an unspecified unit. Otherwise [16f, TextUnitType.Sp] gives
            // 16 sp.
            if (param == false) {
                TextUnit.Unspecified
            } else {
                val list = param as List<Any?>
                val value = (list[0] as Float?)!!
                val unitType = (list[1] as TextUnitType?)!!
                TextUnit(value, unitType)
            }
        }

        else -> {
            // Every kind outside 0 to 28, negative ones included, ends here. The URL must be
            // non-null, and false or null styles leave the link unstyled.
            val list = param as List<Any?>
            val url = (list[0] as String?)!!
            val rawStyles = list[1]
            val styles = if (rawStyles == false || rawStyles == null) null else (p2.k0_2.i.f as (Any?) -> Any?)(rawStyles) as TextLinkStyles?
            LinkAnnotation.Url(url, styles)
        }
    }
}
