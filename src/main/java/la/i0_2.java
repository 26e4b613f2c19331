/*
 * Function singleton e that maps a k8.j_2 receiver to its w() result after the x7.l_2.e check.
 */
package la;

public final class i0_2 extends x7.n_2 implements w7.k {

	public static final i0_2 e = new i0_2(1);

	public i0_2(int arity) {
		super(arity);
	}

	@Override
	public final Object invoke(Object arg) {
		k8.j_2 receiver = (k8.j_2) arg;
		x7.l_2.e(receiver, "$this$null");
		return receiver.w();
	}
}
