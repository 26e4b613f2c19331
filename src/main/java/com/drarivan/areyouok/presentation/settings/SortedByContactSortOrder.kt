package com.drarivan.areyouok.presentation.settings

import com.drarivan.areyouok.data.model.Contact

/**
 * Contacts ordered by ascending sort order
 */
internal fun List<Contact>.sortedBySortOrder(): List<Contact> {
    // sortedBy is stable, so contacts with equal sort order keep their list order. It returns a
    // new list and leaves the receiver unchanged.
    return sortedBy { it.sortOrder }
}
