/*
 * Function singleton e that takes a k8.j_2 receiver and returns its s result for k8.m_2.INT.
 */
package la;

public final class g0_2 extends x7.n_2 implements w7.k {

	public static final g0_2 e = new g0_2(1);

	public g0_2(int arity) {
		super(arity);
	}

	@Override
	public final Object invoke(Object arg) {
		k8.j_2 receiver = (k8.j_2) arg;
		x7.l_2.e(receiver, "$this$null");
		return receiver.s(k8.m_2.INT);
	}
}
