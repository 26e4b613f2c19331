/*
 * Shows a full-screen spark map with a transparent top bar and a bottom data panel layered over
 * it, all driven by GlobalMapViewModel's state flows. The view model comes from Koin unless the
 * caller passes one in. Its uiState supplies the points, total count, loading flag and error text,
 * while a separate userLocation flow supplies the optional position. Children of the outer Box are
 * drawn in order: the map is the bottom layer, the bar and panel sit above it, and the loading and
 * error messages are painted on top. Refreshing is delegated from the panel to the view model, and
 * closing is left to onBackClick.
 */
package com.drarivan.areyouok.presentation.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.map.components.SparkCosmos
import com.drarivan.areyouok.presentation.map.components.SparkDataPanel

import androidx.compose.ui.graphics.Color

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

import org.koin.compose.viewmodel.koinViewModel

import theme.MapStatusTextColor
import theme.MapTopBarContentColor

import androidx.compose.foundation.layout.statusBarsPadding

/**
 * Global Map Screen — Spark Cosmos.
 * Displays Spark records on a SparkCosmos map together with a spark data panel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("kotlin:S3776") // Compose layout composables are naturally nested
@Composable
fun GlobalMapScreen(
    onBackClick: () -> Unit,
    viewModel: GlobalMapViewModel = koinViewModel(),
) {
    // Collecting here makes every new uiState emission recompose the screen. The same snapshot
    // feeds the map, the panel and the status overlays, so they agree on counts and loading.
    val uiState by viewModel.uiState.collectAsState()

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // When no location is known yet, both coordinates passed to the map are null rather than
        // some default position.
        val userLocation by viewModel.userLocation.collectAsState()

        // Spark Cosmos with all spark records
        // The user's current location is passed along when known
        SparkCosmos(
            sparkPoints = uiState.points,
            totalSparks = uiState.totalSparks,
            userLat = userLocation?.lat,
            userLng = userLocation?.lon,
            modifier = Modifier.fillMaxSize()
        )

        // Top controls
        Column(
            modifier = Modifier.fillMaxSize().statusBarsPadding()
        ) {
            // Top App Bar
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.global_map),
                        color = MapTopBarContentColor,
                        fontSize = 20.sp
                    )
                },
                modifier = Modifier,
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // This is an actionable control, so the icon carries a content description
                        // that screen readers announce for the button.
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = stringResource(R.string.close),
                            tint = MapTopBarContentColor
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )

            // Pushes the data panel to the bottom
            Spacer(modifier = Modifier.weight(1f))

            // Spark data panel
            SparkDataPanel(
                totalSparks = uiState.totalSparks,
                isLoading = uiState.isLoading,
                onRefresh = { viewModel.refresh() }
            )
        }

        // Loading indicator
        if (uiState.isLoading) {
            // statusBarsPadding moves the centering area below the status bar, matching the
            // column, so the message is centered in the same region as the controls.
            Box(modifier = Modifier.fillMaxSize().statusBarsPadding(), contentAlignment = Alignment.Center) {
                // This text sits over the map and panel without handling touches of its own. The
                // panel also receives isLoading, so both show the same loading state.
                Text(
                    text = "加载中...",
                    color = MapStatusTextColor,
                    fontSize = 14.sp
                )
            }
        }

        // Error state
        if (uiState.error != null) {
            // This check is independent of isLoading, so if both are set the two messages are
            // drawn at the same centered spot, one over the other.
            Box(
                modifier = Modifier.fillMaxSize().statusBarsPadding(),
                contentAlignment = Alignment.Center
            ) {
                // The non-null assertion relies on the null check just above, made in the same
                // composition pass.
                Text(
                    text = uiState.error!!,
                    color = MapStatusTextColor,
                    fontSize = 14.sp
                )
            }
        }
    }
}
