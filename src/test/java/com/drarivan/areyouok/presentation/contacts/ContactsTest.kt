/*
 * Drives the two contact dialogs directly in a Compose test host. AddContactDialog gets one
 * existing email contact and an onSave that collects what it saves. Through the single text field,
 * the test checks blank, malformed, duplicate and valid input, first for email and then for phone.
 * ContactsListDialog is checked for copying a value to the clipboard with a confirmation, and for
 * calling onDismiss on a tap outside its card.
 */
package com.drarivan.areyouok.presentation.contacts

import android.app.Application
import android.content.ClipboardManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.data.model.ContactType
import com.drarivan.areyouok.support.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    @get:Rule(order = 0) val standIn = StandInRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun badAndDuplicateValuesAreRefusedWithTheirMessagesAndGoodOnesAdded() {
        val saved = mutableListOf<Contact>()
        compose.setContent {
            AddContactDialog(listOf(Contact(type = ContactType.EMAIL, value = "a@b.co")), onDismiss = {}, onSave = { saved += it })
        }
        // The value field is the only node that accepts text, and it is reused after the type
        // changes to phone.
        val field = compose.onNode(hasSetTextAction())
        fun attempt(value: String) {
            field.performTextReplacement(value)
            compose.onNodeWithText("Save").performClick()
        }
        // Whitespace alone keeps Save disabled, so blank input is refused before any press.
        field.performTextReplacement("   ")
        compose.onNodeWithText("Save").assertIsNotEnabled()
        attempt("a@b")
        compose.onNodeWithText("Invalid email format").assertExists()
        attempt("A@B.CO")
        compose.onNodeWithText("This contact already exists").assertExists()
        attempt(" c@d.co ")
        compose.onNodeWithText("Phone").performClick()
        attempt("12345")
        compose.onNodeWithText("Invalid phone number").assertExists()
        attempt("13800138000")
        // Only the two accepted values reach onSave, in order; refused attempts never call it.
        assertEquals(listOf(ContactType.EMAIL to "c@d.co", ContactType.PHONE to "13800138000"), saved.map { it.type to it.value })
    }

    @Test
    fun theListDialogCopiesAValueAndATapOnTheScrimClosesIt() {
        var dismissed = false
        compose.setContent { ContactsListDialog(listOf(Contact(type = ContactType.PHONE, value = "13800138000")), onDismiss = { dismissed = true }) }
        // The item's copy button; the scrim behind the card is the first such node.
        compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).onLast().performClick()
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        assertEquals("13800138000", clipboard.primaryClip!!.getItemAt(0).text)
        compose.onNodeWithText("Contact copied").assertExists()
        // Copying leaves the dialog open.
        assertFalse(dismissed)
        // The click lands 10 px from the dialog window's corner, on the scrim and away from the
        // card.
        compose.onNode(isDialog()).performTouchInput { click(Offset(10f, 10f)) }
        assertTrue(dismissed)
    }
}
