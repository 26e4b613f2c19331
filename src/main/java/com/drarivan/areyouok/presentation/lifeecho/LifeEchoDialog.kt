/*
 * Builds the Life Echo dialog, which shows check-in statistics and history from LifeEchoViewModel.
 * It collects four state flows from the view model and asks for the server history once, when the
 * dialog first appears. The sync status then picks what the body shows: a loading view, an error
 * view whose retry repeats the same load, or a scrollable body. That body holds the last check-in
 * line, three stat cards, and either a timeline or an empty message. The back icon and dismissal
 * both go through onDismiss.
 */
package com.drarivan.areyouok.presentation.lifeecho

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.koin.androidx.compose.koinViewModel
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.CheckInRecord
import com.drarivan.areyouok.data.model.LifeEchoStats
import com.drarivan.areyouok.presentation.common.DialogSizes
import com.drarivan.areyouok.presentation.common.DialogTitleBar
import com.drarivan.areyouok.presentation.common.StandardDialog
import com.drarivan.areyouok.presentation.common.getDialogTextPrimaryColor
import com.drarivan.areyouok.presentation.common.getDialogTextSecondaryColor
import com.drarivan.areyouok.presentation.lifeecho.components.CheckInTimeline
import com.drarivan.areyouok.presentation.lifeecho.components.LifeEchoErrorContent
import com.drarivan.areyouok.presentation.lifeecho.components.LifeEchoLoadingContent
import com.drarivan.areyouok.presentation.lifeecho.components.StatCard
import theme.ConsecutiveDaysColor
import theme.GuardedDaysColor

/**
 * Life Echo Dialog - Displays check-in statistics and history
 */
@Composable
fun LifeEchoDialog(
    onDismiss: () -> Unit,
    viewModel: LifeEchoViewModel = koinViewModel(),
) {
    // Each collectAsState recomposes the dialog when its flow emits: stats feeds the cards,
    // groupedRecords the timeline, checkInRecords only the last check-in line, and syncStatus
    // chooses the branch below.
    val stats by viewModel.stats.collectAsState()
    val groupedRecords by viewModel.groupedRecords.collectAsState()
    val checkInRecords by viewModel.checkInRecords.collectAsState()
    val syncStatus by viewModel.syncStatus.collectAsState()

    // Read once per composition from the system dark mode setting and passed to the dialog colour
    // helpers, so text colours follow the system theme.
    val isDark = isSystemInDarkTheme()

    // Keyed on Unit, so the load starts only when the dialog enters composition, not on later
    // recompositions; closing and reopening the dialog starts a new load, and leaving composition
    // cancels the effect.
    LaunchedEffect(Unit) {
        viewModel.loadServerHistory()
    }

    // Last Check-in Time
    val lastCheckInTime = checkInRecords.firstOrNull()?.timestamp

    // The large height fraction sizes the dialog, and the trailing lambda holds both the title bar
    // and the status-dependent body.
    StandardDialog(
        heightFraction = DialogSizes.MAX_HEIGHT_LARGE,
        onDismiss = onDismiss,
    ) {
        // Both onBack and the navigation icon call onDismiss, so going back closes the dialog
        // rather than stepping within it.
        DialogTitleBar(
            title = stringResource(R.string.life_echo),
            onBack = onDismiss,
            navIcon = {
                IconButton(onClick = onDismiss) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.back),
                        tint = getDialogTextPrimaryColor(isDark)
                    )
                }
            },
        )

        // Copying the delegated syncStatus into a local val allows the smart cast to
        // SyncStatus.Error, so status.message can be read. Any status other than Loading or Error
        // falls to the else branch and shows the content.
        when (val status = syncStatus) {
            is SyncStatus.Loading -> {
                // Fills the dialog body while loading, so no stats or timeline are drawn until the
                // status changes.
                LifeEchoLoadingContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = DialogSizes.CONTENT_PADDING_VERTICAL),
                )
            }

            is SyncStatus.Error -> {
                // Retry calls the same loadServerHistory as the launch effect. The branch shown
                // afterwards follows whatever status the view model then publishes.
                LifeEchoErrorContent(
                    message = status.message,
                    onRetry = { viewModel.loadServerHistory() },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = DialogSizes.CONTENT_PADDING_VERTICAL),
                )
            }

            else -> {
                // verticalScroll comes before padding, so the vertical padding sits inside the
                // scrolled content and scrolls with it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = DialogSizes.CONTENT_PADDING_VERTICAL),
                ) {
                    // Takes the first element of checkInRecords as the last check-in. An empty
                    // list yields null, so the whole line is omitted rather than showing an empty
                    // time.
                    lastCheckInTime?.let { timestamp ->
                        Text(
                            text = stringResource(R.string.last_check_in, viewModel.formatDateTime(timestamp)),
                            fontSize = 12.sp,
                            color = getDialogTextSecondaryColor(isDark),
                            modifier = Modifier.padding(horizontal = DialogSizes.CONTENT_PADDING_HORIZONTAL, vertical = 8.dp),
                        )
                    }

                    // Statistics Cards
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = DialogSizes.CONTENT_PADDING_HORIZONTAL),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Each card has weight 1f, so the three share the row width equally after
                        // the two 8dp gaps. For example, a 300dp row gives (300 - 16) / 3, about
                        // 94.7dp, per card.
                        StatCard(
                            icon = Icons.Filled.Security,
                            value = stats.totalGuardedDays,
                            label = stringResource(R.string.guarded_days),
                            color = GuardedDaysColor,
                            modifier = Modifier.weight(1f),
                        )
                        StatCard(
                            icon = Icons.Filled.LocalFireDepartment,
                            value = stats.consecutiveDays,
                            label = stringResource(R.string.consecutive_check_ins),
                            color = ConsecutiveDaysColor,
                            modifier = Modifier.weight(1f),
                        )
                        StatCard(
                            icon = Icons.Filled.CheckCircle,
                            value = stats.totalCheckIns,
                            label = stringResource(R.string.total_check_ins),
                            color = Color(0xFF2196F3),
                            modifier = Modifier.weight(1f),
                        )
                    }

                    // Spacing
                    Spacer(modifier = Modifier.height(16.dp))

                    // Check-in Timeline
                    if (groupedRecords.isNotEmpty()) {
                        // The timeline receives the view model itself, so it can call into it
                        // directly rather than receiving only data.
                        CheckInTimeline(
                            groupedRecords = groupedRecords,
                            viewModel = viewModel,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    } else {
                        // Empty state
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(32.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The empty message depends only on groupedRecords being empty. The
                            // last check-in line above is driven separately by checkInRecords.
                            Text(
                                text = stringResource(R.string.no_check_in_history),
                                color = getDialogTextSecondaryColor(isDark),
                                fontSize = 14.sp,
                            )
                        }
                    }

                    // Spacing at bottom
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
