/*
 * Fills the home-screen contact slot from the caller's contacts list and two callbacks, and keeps
 * no state of its own. In the non-empty case it reuses ContactListItem with isEditMode set to
 * false and onDelete left null. The row therefore shows the trailing localized type label instead
 * of a drag handle, has no delete button, and is clickable as a whole through onContactClick. In
 * the empty case it draws its own outlined button, whose border is a gradient from AccentColor at
 * 0.5 alpha to 0.3 alpha.
 */
package com.drarivan.areyouok.presentation.home.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.presentation.contacts.ContactListItem
import theme.AccentColor

/**
 * Shows an add button when contacts is empty, or else a single contact: the one with the lowest
 * sortOrder. onContactClick takes no argument, so the tapped contact is not passed back.
 */
@Composable
fun HomeContactsSection(
    contacts: List<Contact>,
    onAddContactClick: () -> Unit,
    onContactClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both branches sit inside this 32.dp horizontal padding, so the button and the item get the
    // same width.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This check must stay ahead of first() below, which throws on an empty list. sortedBy is
        // stable, so when sortOrder values tie, the earliest contact in the list is shown.
        if (contacts.isEmpty()) {
            // No contacts yet: show a button for adding one
            Surface(
                onClick = onAddContactClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                shape = RoundedCornerShape(12.dp),
                color = Color.Unspecified,
                border = BorderStroke(
                    1.dp,
                    Brush.linearGradient(
                        listOf(AccentColor.copy(alpha = 0.5f), AccentColor.copy(alpha = 0.3f))
                    )
                )
            ) {
                // The Row fills the Surface, so Arrangement.Center centres the icon and text
                // within the full 56.dp-high button.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon uses the same add_contact string and AccentColor tint as the label
                    // beside it. At 20.dp it is smaller than the 56.dp button, and the Row's
                    // vertical alignment centres it.
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = stringResource(R.string.add_contact),
                        modifier = Modifier.size(20.dp),
                        tint = AccentColor
                    )
                    // An 8.dp gap separates icon and label, and Arrangement.Center centres the
                    // pair as one group.
                    Spacer(modifier = Modifier.width(8.dp))
                    // The label is 16.sp text in AccentColor, matching the icon tint.
                    Text(
                        text = stringResource(R.string.add_contact),
                        color = AccentColor,
                        fontSize = 16.sp
                    )
                }
            }
        } else {
            // Only the first contact by sort order is shown
            ContactListItem(
                contact = contacts.sortedBy { contact: Contact -> contact.sortOrder }.first(),
                isEditMode = false,
                onClick = onContactClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
            )
        }
    }
}
