/*
 * Turns a HomeViewModel into one of four no-argument actions picked by variant: perform a
 * check-in, reset the check-in action state, react to a granted location permission, or refresh
 * the location. The last covers every variant above 2 or below 0.
 */
package com.drarivan.areyouok.presentation.home;

public final class HomeViewModelAction implements w7.a_2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ HomeViewModel model;

    public HomeViewModelAction(HomeViewModel homeViewModel, int variant) {
        this.variant = variant;
        this.model = homeViewModel;
    }

    @Override // w7.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return HomeScreenKt.performCheckIn(this.model);
            case 1:
                return HomeScreenKt.resetCheckInActionState(this.model);
            case 2:
                return HomeScreenKt.onLocationPermissionGranted(this.model);
            default:
                return HomeScreenKt.refreshLocation(this.model);
        }
    }
}
