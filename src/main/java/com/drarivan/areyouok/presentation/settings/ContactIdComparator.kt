/*
 * Orders Contact values by ascending id; being private, it is visible only within this file.
 */
package com.drarivan.areyouok.presentation.settings

import com.drarivan.areyouok.data.model.Contact

private val ContactIdComparator = compareBy<Contact> { it.id }
