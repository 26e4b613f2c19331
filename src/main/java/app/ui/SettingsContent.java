/*
 * Builds the settings screen from three composable levels that share one SettingsActivity. The
 * default level gives g7.c_2.a a k.d-wrapped index-1 instance, index 1 gives v1_2.a a k.d-wrapped
 * index-0 instance, and index 0 calls SettingsScreen with an a_2 made from the activity and 17.
 * Both arms of each flag test carry identical bodies, separated only by whether the skip check
 * runs first.
 */
package app.ui;

import a1.k;

import app.coroutines.a_2;
import app.ui.lambda.v1_2;

import com.drarivan.areyouok.SettingsActivity;
import com.drarivan.areyouok.presentation.settings.SettingsScreenKt;

import i7.z_2;

import s0.p_2;
import s0.q_2;
import s0.s_2;
import s0.x_2;
import s0.z1_2;

import w7.n_2;

public final class SettingsContent implements n_2 {

    /**
     * Picks the level: 0 and 1 match cases, anything else runs the default.
     */
    public final int index;
    public final SettingsActivity activity;

    public SettingsContent(SettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Casts p1 to the composer and unboxes p2 as flags, throwing ClassCastException for other
     * types; returns z_2.a on every path.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        z_2 unit = z_2.a;
        SettingsActivity activity = this.activity;
        // Each case skips its content when the composer reports that it may skip.
        switch (this.index) {
            case 0:
                q_2 composer = (q_2) p1;
                int flags = ((Number) p2).intValue();
                // Flags reach C() only when their low two bits equal 2; flags 2 or 6 take this
                // arm, while flags 0, 1 or 5 render directly.
                if ((flags & 3) == 2) {
                    s_2 composerImpl = (s_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.W();
                        break;
                    } else {
                        z1_2 composerKey = x_2.a;
                        s_2 cachingComposer = (s_2) composer;
                        // Key -8500084 is opened here and closed by r(false) after the lookup; the
                        // other arm uses the same key and steps.
                        cachingComposer.c0(-8500084);
                        boolean changed = cachingComposer.f(activity);
                        Object val = cachingComposer.O();
                        // Only a true from f(activity) or p_2.a from O() causes a new a_2 with 17
                        // to be built and handed to n0; any other value from O() is passed
                        // through.
                        if (changed || val == p_2.a) {
                            val = new a_2(activity, 17);
                            cachingComposer.n0(val);
                        }
                        cachingComposer.r(false);
                        SettingsScreenKt.SettingsScreen((w7.a_2) val, null, composer, 0, 2);
                        break;
                    }
                } else {
                    z1_2 composerKey2 = x_2.a;
                    s_2 cachingComposer2 = (s_2) composer;
                    cachingComposer2.c0(-8500084);
                    boolean changed2 = cachingComposer2.f(activity);
                    Object val2 = cachingComposer2.O();
                    if (changed2 || val2 == p_2.a) {
                        val2 = new a_2(activity, 17);
                        cachingComposer2.n0(val2);
                    }
                    cachingComposer2.r(false);
                    SettingsScreenKt.SettingsScreen((w7.a_2) val2, null, composer, 0, 2);
                    break;
                }
            case 1:
                q_2 composer2 = (q_2) p1;
                int flags2 = ((Number) p2).intValue();
                // Inverted test: low bits other than 2 render at once, and only the else arm calls
                // C().
                if ((flags2 & 3) != 2) {
                    z1_2 composerKey3 = x_2.a;
                    // Each pass allocates a fresh index-0 SettingsContent and gives it to k.d with
                    // a fixed key before v1_2.a receives the result.
                    v1_2.a(
                            androidx.compose.foundation.layout.c_2.c,
                            null,
                            g7.a_2.d,
                            0.0f,
                            0.0f,
                            null,
                            k.d(233874050, new SettingsContent(activity, 0), composer2),
                            composer2,
                            12583302,
                            122
                    );
                    break;
                } else {
                    s_2 composerImpl2 = (s_2) composer2;
                    if (composerImpl2.C()) {
                        composerImpl2.W();
                        break;
                    } else {
                        z1_2 composerKey4 = x_2.a;
                        v1_2.a(
                                androidx.compose.foundation.layout.c_2.c,
                                null,
                                g7.a_2.d,
                                0.0f,
                                0.0f,
                                null,
                                k.d(233874050, new SettingsContent(activity, 0), composer2),
                                composer2,
                                12583302,
                                122
                        );
                        break;
                    }
                }
            // Catches index 2 and every other value outside 0 and 1, so those render the full
            // chain.
            default:
                q_2 composer3 = (q_2) p1;
                int flags3 = ((Number) p2).intValue();
                if ((flags3 & 3) == 2) {
                    s_2 composerImpl3 = (s_2) composer3;
                    if (composerImpl3.C()) {
                        composerImpl3.W();
                        break;
                    } else {
                        z1_2 composerKey5 = x_2.a;
                        g7.c_2.a(true, false, k.d(-1605798147, new SettingsContent(activity, 1), composer3), composer3, 390, 2);
                        break;
                    }
                } else {
                    z1_2 composerKey6 = x_2.a;
                    g7.c_2.a(true, false, k.d(-1605798147, new SettingsContent(activity, 1), composer3), composer3, 390, 2);
                    break;
                }
        }
        return unit;
    }
}
