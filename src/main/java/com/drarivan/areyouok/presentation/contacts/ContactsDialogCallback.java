/*
 * Runs a no-argument action chosen by variant: 0 and 1 cast the target to k and pass it to
 * AddContactDialogKt's email or phone type selectors. Any other variant casts it to v1_2 for the
 * contacts list copy-toast handler.
 */
package com.drarivan.areyouok.presentation.contacts;

import s0.v1_2;

import w7.k;

public final class ContactsDialogCallback implements w7.a_2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Object target;

    public ContactsDialogCallback(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // w7.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AddContactDialogKt.selectEmailType((k) this.target);
            case 1:
                return AddContactDialogKt.selectPhoneType((k) this.target);
            default:
                return ContactsListDialogKt$ContactsListDialog$1.showCopyToast((v1_2) this.target);
        }
    }
}
