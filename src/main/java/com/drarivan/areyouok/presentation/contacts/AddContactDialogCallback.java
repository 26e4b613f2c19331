/*
 * Routes a one-argument invoke to one of four handlers on AddContactDialogKt$AddContactDialog$3,
 * chosen by the variant fixed at construction, and passes each the shared state plus the argument
 * cast to that handler's type.
 */
package com.drarivan.areyouok.presentation.contacts;

import com.drarivan.areyouok.data.model.ContactType;

import l1.j0_2;

import s0.v1_2;

import w7.k;

public final class AddContactDialogCallback implements k {
    public final /* synthetic */ int variant;
    public final /* synthetic */ v1_2 state;

    public AddContactDialogCallback(int variant, v1_2 state) {
        this.variant = variant;
        this.state = state;
    }

    @Override // w7.k
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                return AddContactDialogKt$AddContactDialog$3.selectContactType(this.state, (ContactType) value);
            case 1:
                return AddContactDialogKt$AddContactDialog$3.updateInputValue(this.state, (String) value);
            case 2:
                // Unboxing the Boolean means a null argument throws NullPointerException here.
                return AddContactDialogKt$AddContactDialog$3.setInputFocused(this.state, ((Boolean) value).booleanValue());
            default:
                // Any variant other than 0, 1 or 2 lands here, so the argument must then be a j0_2
                // or the cast throws ClassCastException.
                return AddContactDialogKt$AddContactDialog$3.applyErrorShake(this.state, (j0_2) value);
        }
    }
}
