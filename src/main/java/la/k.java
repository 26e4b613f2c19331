/*
 * Function singleton e that accepts an n8.y_2 argument, passes it to x7.l_2.e, and always returns
 * null.
 */
package la;

public final class k extends x7.n_2 implements w7.k {

    public static final k e = new k(1);

    public k(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object arg) {
        x7.l_2.e((n8.y_2) arg, "$this$null");
        return null;
    }
}
