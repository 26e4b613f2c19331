/*
 * Supplies SettingsPreferences on demand by asking the globally started Koin application for that
 * class with the stored qualifier and parameters.
 */
package app.ui;

import android.content.ComponentCallbacks;

import com.drarivan.areyouok.data.preferences.SettingsPreferences;

import x7.e0_2;
import x7.l_2;

public final class SettingsPreferencesProvider implements w7.a_2 {

    public final ComponentCallbacks owner;
    public final gc.a_2 qualifier;
    public final w7.a_2 parameters;

    public SettingsPreferencesProvider(ComponentCallbacks callbacks, gc.a_2 qualifier, w7.a_2 parameters) {
        this.owner = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public Object invoke() {
        // owner is only checked here and takes no part in the lookup.
        l_2.e(this.owner, "<this>");
        xb.a_2 koin = yb.a_2.b;
        // Calling invoke before Koin has been started fails with IllegalStateException instead of
        // returning null.
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koin.a.b.a(e0_2.a.b(SettingsPreferences.class), this.qualifier, this.parameters);
    }
}
