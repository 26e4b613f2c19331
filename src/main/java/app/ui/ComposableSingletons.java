/*
 * Holds three shared a1.e_2 wrappers, each built once at class load around one HomeScreenLambdas
 * singleton with a fixed key and false; HomeScreenLambdas reads two of them when invoked.
 */
package app.ui;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    public static final a1.e_2 homeLambda = new a1.e_2(
            1683968322,
            false,
            HomeScreenLambdas.homeContent
    );

    public static final a1.e_2 surfaceLambda = new a1.e_2(
            -1933193027,
            false,
            HomeScreenLambdas.surfaceContent
    );

    public static final a1.e_2 overlayLambda = new a1.e_2(
            -982469208,
            false,
            HomeScreenLambdas.overlayContent
    );
}
