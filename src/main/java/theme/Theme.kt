/*
 * Holds the app's color constants and its Material theme. AppColor is the base palette. AppColors
 * and several top-level values re-expose its entries or AccentColor, so changing a source color
 * moves every alias. Palette.checkColor and the other color files keep the same accent value as
 * separate constants, and those do not follow AccentColor. AppTheme only chooses between two fixed
 * schemes.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.graphics.Color

/** 主题强调色（青绿） */
val AccentColor = Color(0xFF26C6DA)

/** 深色界面与对话框的配色 */
object AppColor {
    val accent = AccentColor
    val accentLight = Color(0xFF80DEEA)
    val secondaryAccent = Color(0xFF7E57C2)
    val highlight = Color(0xFFFFFFFF)
    val scrimLight = Color(0xFF000000)
    val surfaceDeep = Color(0xFF101826)
    val divider = Color(0x3380DEEA)
    val textPrimary = Color(0xFFF5F7FA)
    val textSecondary = Color(0xFFB0BEC5)
}

/** 设置页与输入框的配色 */
object AppColors {
    val accent = AccentColor
    val primary = Color(0xFF4DD0E1)
    /**
     * These are aliases: changing AppColor.textPrimary in code also changes textPrimary and
     * onSurface here.
     */
    val textPrimary = AppColor.textPrimary
    val textSecondary = AppColor.textSecondary
    val TextHint = Color(0xFF78909C)
    val onSurface = AppColor.textPrimary
    val onSurfaceVariant = AppColor.textSecondary
    val outline = Color(0xFF546E7A)
}

/** 星空背景 */
object GlassMorphismTokens {
    object BackgroundGradient {
        val deepSpace = Color(0xFF0B1020)
        val radialEdge = Color(0xFF05070F)
        val nebulaColor1 = Color(0xFF3949AB)
        val nebulaColor2 = Color(0xFF00838F)
    }
}

val GuardedDaysColor = Color(0xFF66BB6A)
val ConsecutiveDaysColor = Color(0xFFFFA726)
val SaveActionColor = AccentColor
val DiscardActionColor = Color(0xFFEF5350)
val LightgreenYellow = Color(0xFFC6FF00)
val MapStatusTextColor = AppColor.textSecondary
val MapTopBarContentColor = AppColor.textPrimary
val RefreshIconColor = AccentColor
val SettingsIconColor = AppColor.textPrimary

/** 浅色卡片（联系人复制列表）上的颜色 */
val IconBackground = Color(0xFFE0F7FA)
val TextPrimary = Color(0xFF1A1C1E)
val TextSecondary = Color(0xFF5F6368)

/**
 * Only the listed roles are set; every other role keeps darkColorScheme's default.
 */
private val DarkColors = darkColorScheme(
    primary = AccentColor,
    secondary = AppColor.secondaryAccent,
    background = Color(0xFF0B1020),
    surface = Color(0xFF0B1020),
    onPrimary = Color(0xFF00363D),
    onBackground = AppColor.textPrimary,
    onSurface = AppColor.textPrimary,
)

/**
 * The light scheme sets only primary and secondary; the other roles are lightColorScheme defaults.
 */
private val LightColors = lightColorScheme(primary = Color(0xFF00838F), secondary = AppColor.secondaryAccent)

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // darkTheme defaults to the system setting, so callers pass it only to force one scheme.
    MaterialTheme(colorScheme = if (darkTheme) DarkColors else LightColors, content = content)
}
