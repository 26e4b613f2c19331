/*
 * One shared check color, used by the language dialog's check mark.
 */
package palette

import androidx.compose.ui.graphics.Color

object Palette {
    val checkColor = Color(0xFF26C6DA)
}
