/*
 * Gives the home screen eight no-argument actions over one v1_2 state, each opening or closing the
 * life-echo dialog, the add-contact dialog, the contacts list or the legacy-message edit dialog.
 * Variants 0 to 6 are matched explicitly, and any other number, negatives included, closes the
 * legacy edit dialog.
 */
package com.drarivan.areyouok.presentation.home;

import s0.v1_2;

public final class HomeScreenAction implements w7.a_2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ v1_2 state;

    public HomeScreenAction(int variant, v1_2 state) {
        this.variant = variant;
        this.state = state;
    }

    @Override // w7.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return HomeScreenKt.closeLifeEchoDialog(this.state);
            case 1:
                return HomeScreenKt.openLifeEchoDialog(this.state);
            case 2:
                return HomeScreenKt.openAddContactDialog(this.state);
            case 3:
                return HomeScreenKt.openContactsList(this.state);
            case 4:
                return HomeScreenKt.openLegacyEditDialog(this.state);
            case 5:
                return HomeScreenKt.closeAddContactDialog(this.state);
            case 6:
                return HomeScreenKt.closeContactsList(this.state);
            default:
                return HomeScreenKt.closeLegacyEditDialog(this.state);
        }
    }
}
