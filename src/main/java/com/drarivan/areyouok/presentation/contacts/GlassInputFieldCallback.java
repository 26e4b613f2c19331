/*
 * Dispatches a one-argument invoke by variant, casting the stored target and the argument to the
 * types each handler takes. Variant 0 handles focus changes for the glass input field, variant 1
 * draws a contact item's glow, and any other variant applies error-layer properties in the
 * add-contact dialog.
 */
package com.drarivan.areyouok.presentation.contacts;

import b3.d_2;

import j1.r_2;

import l1.j0_2;

import s0.y3_2;

import w7.k;

public final class GlassInputFieldCallback implements k {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Object target;

    public GlassInputFieldCallback(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // w7.k
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                return AddContactDialogKt$GlassInputField$1.handleFocusChanged((k) this.target, (r_2) argument);
            case 1:
                return ContactListItemWithCopyKt$ContactListItemWithCopy$2$1$4.drawGlow((d_2) this.target, (n1.f_2) argument);
            default:
                return AddContactDialogKt.applyErrorLayerProperties((y3_2) this.target, (j0_2) argument);
        }
    }
}
