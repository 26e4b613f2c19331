/*
 * A second file-private Contact comparator that also sorts by ascending id.
 */
package com.drarivan.areyouok.presentation.settings

import com.drarivan.areyouok.data.model.Contact

private val ContactIdTieComparator = compareBy<Contact> { it.id }
