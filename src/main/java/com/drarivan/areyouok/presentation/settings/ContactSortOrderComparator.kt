package com.drarivan.areyouok.presentation.settings

import com.drarivan.areyouok.data.model.Contact

/** 按 sortOrder 排序 */
private val ContactSortOrderComparator = compareBy<Contact> { it.sortOrder }
