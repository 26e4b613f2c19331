/*
 * Renders the home screen through three static instances that reach each other via
 * ComposableSingletons: index 2 passes surfaceLambda, which wraps index 1, to g7.c_2.a; index 1
 * passes homeLambda, which wraps index 0, to v1_2.a; index 0 calls HomeScreen with null arguments.
 * No instance keeps state besides its index, so the three shared objects serve every call.
 */
package app.ui;

import com.drarivan.areyouok.presentation.home.HomeScreenKt;

import i7.z_2;

import app.ui.lambda.v1_2;

import s0.q_2;
import s0.s_2;
import s0.x_2;
import s0.z1_2;

import w7.n_2;

public final class HomeScreenLambdas implements n_2 {

    /**
     * Built during class initialization without touching ComposableSingletons, so loading
     * ComposableSingletons, whose fields read these, forms no initialization cycle.
     */
    public static final HomeScreenLambdas homeContent = new HomeScreenLambdas(0);
    public static final HomeScreenLambdas surfaceContent = new HomeScreenLambdas(1);
    public static final HomeScreenLambdas overlayContent = new HomeScreenLambdas(2);

    public final int index;

    public HomeScreenLambdas(int i) {
        this.index = i;
    }

    /**
     * p1 is cast to the composer and p2 unboxed as a Number; every path returns z_2.a.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        z_2 unit = z_2.a;
        // Each case skips its content when the composer reports that it may skip.
        switch (this.index) {
            case 0:
                q_2 composer = (q_2) p1;
                int flags = ((Number) p2).intValue();
                // Flags whose low two bits differ from 2, such as 1 or 4, render straight away;
                // only values like 2 or 6 reach C().
                if ((flags & 3) != 2) {
                    z1_2 composerKey = x_2.a;
                    HomeScreenKt.HomeScreen(null, null, composer, 0, 3);
                    break;
                } else {
                    s_2 composerImpl = (s_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.W();
                        break;
                    } else {
                        z1_2 composerKey2 = x_2.a;
                        HomeScreenKt.HomeScreen(null, null, composer, 0, 3);
                        break;
                    }
                }
            case 1:
                q_2 composer2 = (q_2) p1;
                int flags2 = ((Number) p2).intValue();
                if ((flags2 & 3) != 2) {
                    z1_2 composerKey3 = x_2.a;
                    // Passes the shared homeLambda instead of creating a new wrapper, and 12582918
                    // where the activity-based builders pass 12583302.
                    v1_2.a(
                            androidx.compose.foundation.layout.c_2.c,
                            null,
                            g7.a_2.d,
                            0.0f,
                            0.0f,
                            null,
                            ComposableSingletons.homeLambda,
                            composer2,
                            12582918,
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
                                ComposableSingletons.homeLambda,
                                composer2,
                                12582918,
                                122
                        );
                        break;
                    }
                }
            // Index 2 and any index outside 0 and 1 land here, so constructing with another value
            // still renders the outermost level.
            default:
                q_2 composer3 = (q_2) p1;
                int flags3 = ((Number) p2).intValue();
                if ((flags3 & 3) != 2) {
                    z1_2 composerKey5 = x_2.a;
                    g7.c_2.a(true, false, ComposableSingletons.surfaceLambda, composer3, 390, 2);
                    break;
                } else {
                    s_2 composerImpl3 = (s_2) composer3;
                    if (composerImpl3.C()) {
                        composerImpl3.W();
                        break;
                    } else {
                        z1_2 composerKey6 = x_2.a;
                        g7.c_2.a(true, false, ComposableSingletons.surfaceLambda, composer3, 390, 2);
                        break;
                    }
                }
        }
        return unit;
    }
}
