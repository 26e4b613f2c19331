/*
 * Builds a switch lookup table over Variance, sized by its constant count. Indexes 0 to 2 get case
 * numbers 1 to 3. Each store sits in its own NoSuchFieldError catch, so a failed constant access
 * leaves that slot at zero.
 */
package app.util;

import reflect.Variance;

public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$reflect$Variance;

    static {
        int[] values = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            values[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            values[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            values[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$reflect$Variance = values;
    }
}
