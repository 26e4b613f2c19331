package app.ui.lambda;

/** Lookup table used when switching over {@code b3.s_2} values. */
public abstract class LayoutDirectionSwitchMap {
    public static final int[] $SwitchMap$b3$s_2;

    static {
        // Catching NoSuchFieldError lets initialisation finish if Ltr is absent; unset slots stay
        // 0.
        int[] iArr = new int[b3.s_2.values().length];
        try {
            b3.s_2 ltr = b3.s_2.Ltr;
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$b3$s_2 = iArr;
    }
}
