/*
 * Stateless one-argument k handler that casts its argument to n1.f_2 and passes it to
 * SettingsScreenKt.drawBackgroundGradient.
 */
package com.drarivan.areyouok.presentation.settings;

import w7.k;

public final class SettingsHeaderHandler implements k {
    @Override
    public final Object invoke(Object obj) {
        return SettingsScreenKt.drawBackgroundGradient((n1.f_2) obj);
    }
}
