/*
 * Holds one composable refresh icon for the location card, kept in an object property so the same
 * lambda instance is reused on each read.
 */
package com.drarivan.areyouok.presentation.home.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.drarivan.areyouok.R
import theme.RefreshIconColor

internal object ComposableSingletons {

    object HomeLocationCardKt {

        /**
         * The content description is read from string resources each time the lambda composes, so
         * it follows the current locale, and the tint keeps the theme's refresh color at 70%
         * opacity.
         */
        internal val refreshIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = stringResource(R.string.location_refresh),
                modifier = Modifier.size(20.dp),
                tint = RefreshIconColor.copy(alpha = 0.7f)
            )
        }
    } // HomeLocationCardKt

} // ComposableSingletons
