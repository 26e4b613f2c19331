/*
 * Packs the arguments of six different calls into one class so each can be re-invoked later with a
 * q_2 composer and a changed-flags integer. The variant picks the target, and the three Object
 * slots are cast back to that target's parameter types. Variants 0 and 1 go to AddContactDialogKt,
 * 2 to a contact list item, 3 to the check-in timeline, 4 to the interactive map, and any other
 * value to the sync status indicator. Each call also gets the stored changed and changedDefault
 * ints. Two constructors exist, and which slot a value lands in depends on which constructor built
 * the object.
 */
package com.drarivan.areyouok.presentation.contacts;

import com.drarivan.areyouok.data.model.Contact;
import com.drarivan.areyouok.data.model.ContactType;
import com.drarivan.areyouok.presentation.lifeecho.LifeEchoViewModel;
import com.drarivan.areyouok.presentation.lifeecho.components.CheckInTimelineKt;
import com.drarivan.areyouok.presentation.map.components.InteractiveMapKt;
import com.drarivan.areyouok.presentation.settings.SyncStatus;
import com.drarivan.areyouok.presentation.settings.components.SyncStatusIndicatorKt;

import e1.s_2;

import i7.d_2;

import java.util.List;
import java.util.Map;

import s0.q_2;

import w7.k;
import w7.n_2;

public final class ContactsComposableLambda implements n_2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int changedDefault;

    /**
     * Keeps second and third in their own-named slots with third typed s_2, which fits the
     * variants whose third slot is cast to s_2 (0, 2, 3, 4 and 5).
     */
    public ContactsComposableLambda(Object first, Object second, s_2 third, int changed, int changedDefault, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override // w7.n_2
    public final Object invoke(Object composer, Object changedBoxed) {
        switch (this.variant) {
            case 0:
                ContactType contactType = (ContactType) this.first;
                k onChange = (k) this.second;
                s_2 modifier = (s_2) this.third;
                q_2 composerValue = (q_2) composer;
                int changedValue = (Integer) changedBoxed;
                return AddContactDialogKt.restartCustomContactTypeSelector(contactType, onChange, modifier, this.changed, this.changedDefault, composerValue, changedValue);
            case 1:
                List items = (List) this.first;
                w7.a_2 onDismiss = (w7.a_2) this.third;
                k onSelect = (k) this.second;
                q_2 composerValue2 = (q_2) composer;
                int changedValue2 = (Integer) changedBoxed;
                return AddContactDialogKt.restartAddContactDialog(items, onDismiss, onSelect, this.changed, this.changedDefault, composerValue2, changedValue2);
            case 2:
                Contact contact = (Contact) this.first;
                // As in variants 1 and 4, the third slot is handed over before the second,
                // following the target's parameter order rather than slot order.
                s_2 modifier2 = (s_2) this.third;
                w7.a_2 onCopy = (w7.a_2) this.second;
                q_2 composerValue3 = (q_2) composer;
                int changedValue3 = (Integer) changedBoxed;
                return ContactListItemWithCopyKt.recomposeContactListItemWithCopy(contact, modifier2, onCopy, this.changed, this.changedDefault, composerValue3, changedValue3);
            case 3:
                Map entries = (Map) this.first;
                LifeEchoViewModel viewModel = (LifeEchoViewModel) this.second;
                s_2 modifier3 = (s_2) this.third;
                q_2 composerValue4 = (q_2) composer;
                int changedValue4 = (Integer) changedBoxed;
                return CheckInTimelineKt.renderCheckInTimeline(entries, viewModel, modifier3, this.changed, this.changedDefault, composerValue4, changedValue4);
            case 4:
                List locations = (List) this.first;
                s_2 modifier4 = (s_2) this.third;
                n_2 onMarkerClick = (n_2) this.second;
                q_2 composerValue5 = (q_2) composer;
                int changedValue5 = (Integer) changedBoxed;
                return InteractiveMapKt.invokeInteractiveMap(locations, modifier4, onMarkerClick, this.changed, this.changedDefault, composerValue5, changedValue5);
            default:
                SyncStatus status = (SyncStatus) this.first;
                w7.a_2 onRetry = (w7.a_2) this.second;
                s_2 modifier5 = (s_2) this.third;
                q_2 composerValue6 = (q_2) composer;
                int changedValue6 = (Integer) changedBoxed;
                return SyncStatusIndicatorKt.syncStatusIndicatorRecompose(status, onRetry, modifier5, this.changed, this.changedDefault, composerValue6, changedValue6);
        }
    }

    // Here the second argument is kept as "third" and the d_2 value as "second".
    public ContactsComposableLambda(Object first, Object third, d_2 second, int changed, int changedDefault, int variant) {
        // Because the d_2 value sits in second, any variant built this way casts it to that
        // branch's second-slot type at invoke time, and a mismatch throws ClassCastException.
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }
}
