/*
 * Shows a dialog listing five legal and support entries, and tapping an entry opens a web page
 * through the system. LegalAndPrivacyDialog puts a title bar and a column of rows inside
 * StandardDialog, with thin dividers between the rows. It reads the Android context once during
 * composition so that each row's click handler can start an ACTION_VIEW intent later. LegalItem
 * draws each row as a full-width clickable line, with the title on the left and a chevron on the
 * right, colored for the system's light or dark theme.
 */
package com.drarivan.areyouok.presentation.settings.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.common.DialogSizes
import com.drarivan.areyouok.presentation.common.DialogTitleBar
import com.drarivan.areyouok.presentation.common.StandardDialog
import com.drarivan.areyouok.presentation.common.getDialogDividerColor
import com.drarivan.areyouok.presentation.common.getDialogTextPrimaryColor
import com.drarivan.areyouok.presentation.common.getDialogTextSecondaryColor

/**
 * Legal and Privacy Information Dialog
 * Contains privacy policy, user agreement, emergency disclaimer, data security, and technical support information
 */
@Composable
fun LegalAndPrivacyDialog(
    onDismiss: () -> Unit
) {
    // LocalContext can only be read in composable scope, while the onClick lambdas run later,
    // outside composition, so they capture this value instead of reading it themselves.
    val context = LocalContext.current

    // The same onDismiss callback goes to both the dialog's dismiss request and the title bar, so
    // the caller decides in one place what closing means.
    StandardDialog(
        widthFraction = 0.6f,
        onDismissRequest = onDismiss,
        content = {
            DialogTitleBar(stringResource(R.string.legal_and_privacy), onDismiss)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
            ) {
                // Privacy Policy
                LegalItem(
                    title = stringResource(R.string.privacy_policy),
                    onClick = {
                        // Open privacy policy URL
                        try {
                            // An ACTION_VIEW intent with an https URI lets the system choose a
                            // handler app. If no app can handle it, startActivity throws
                            // ActivityNotFoundException, and the catch below turns that into a tap
                            // that does nothing instead of a crash.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/privacy-policy"))
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            // Failures to open the link are ignored
                        }
                    }
                )

                // The divider uses the same horizontal inset as the rows, so its ends line up with
                // the row text rather than the dialog edges.
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = DialogSizes.CARD_ITEM_PADDING_HORIZONTAL),
                    thickness = 0.5.dp,
                    color = getDialogDividerColor()
                )

                // User Agreement
                LegalItem(
                    title = stringResource(R.string.user_agreement),
                    onClick = {
                        // Open user agreement URL
                        try {
                            // The row handlers differ only in the address they open. The catch is
                            // repeated in each one so that a failure in one link never affects the
                            // others.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/user-agreement"))
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            // Failures to open the link are ignored
                        }
                    }
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = DialogSizes.CARD_ITEM_PADDING_HORIZONTAL),
                    thickness = 0.5.dp,
                    color = getDialogDividerColor()
                )

                // Emergency Disclaimer
                LegalItem(
                    title = stringResource(R.string.emergency_disclaimer),
                    onClick = {
                        // Open emergency disclaimer URL
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/emergency-disclaimer"))
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            // Failures to open the link are ignored
                        }
                    }
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = DialogSizes.CARD_ITEM_PADDING_HORIZONTAL),
                    thickness = 0.5.dp,
                    color = getDialogDividerColor()
                )

                // Data Security
                LegalItem(
                    title = stringResource(R.string.data_security),
                    onClick = {
                        // Open data security URL
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/data-security"))
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            // Failures to open the link are ignored
                        }
                    }
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = DialogSizes.CARD_ITEM_PADDING_HORIZONTAL),
                    thickness = 0.5.dp,
                    color = getDialogDividerColor()
                )

                // Technical Support
                LegalItem(
                    title = stringResource(R.string.technical_support),
                    onClick = {
                        // Open technical support URL
                        try {
                            // A new entry takes a LegalItem with its own try/catch block, plus a
                            // divider above it, to keep the spacing the same as the other rows.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/technical-support"))
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            // Failures to open the link are ignored
                        }
                    }
                )
            }
        }
    )
}

/**
 * Legal Information Item
 */
@Composable
private fun LegalItem(
    title: String,
    onClick: () -> Unit
) {
    // The theme is taken from the system setting at each composition. When the device switches
    // between light and dark mode, both colors below are recomputed.
    val isDarkTheme = isSystemInDarkTheme()
    val textPrimary = getDialogTextPrimaryColor(isDarkTheme)
    val textSecondary = getDialogTextSecondaryColor(isDarkTheme)

    // clickable comes before padding in the modifier chain, so the touch target and ripple cover
    // the padded area. If the order were swapped, only the inner content would respond to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = DialogSizes.CARD_ITEM_PADDING_HORIZONTAL,
                vertical = DialogSizes.CARD_ITEM_PADDING_VERTICAL
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The title is given no weight or maximum number of lines, so a long translation wraps
        // within the space that SpaceBetween leaves next to the icon.
        Text(
            text = title,
            color = textPrimary,
            fontSize = 16.sp
        )

        // The chevron has no content description because it is decorative; screen readers announce
        // only the title. Its tint uses the secondary color at 60% opacity, which keeps it dimmer
        // than the text. The AutoMirrored icon flips in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = textSecondary.copy(alpha = 0.6f),
        )
    }
}
