/*
 * Holds composable lambdas kept as object properties, so each val holds one lambda instance shared
 * by every read: a settings icon and the home screen called with all arguments at their defaults.
 */
package com.drarivan.areyouok.presentation.home

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.SettingsIconColor

internal object ComposableSingletons {

    object HomeScreenKt {

        /**
         * The icon is 20 dp square, and copy(alpha = 0.8f) keeps the theme's settings color but
         * makes it 80% opaque, so it looks slightly faded.
         */
        internal val settingsIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Settings,
                contentDescription = "Settings",
                modifier = Modifier.size(20.dp),
                tint = SettingsIconColor.copy(alpha = 0.8f)
            )
        }

        // Home screen with all parameters left at their defaults
        internal val homeScreenDefault: @Composable () -> Unit = {
            HomeScreen()
        }
    } // HomeScreenKt
} // ComposableSingletons
