/*
 * Abstract iterable base whose elements come from the collection f() returns; a nested class keeps
 * an index.
 */
package la;

import java.util.Iterator;

public abstract class a_2 implements Iterable, y7.a_2 {

	public final boolean isEmpty() {
		// Casts this to f_2, so any other subclass fails here.
		return ((f_2) this).e.f() == 0;
	}

	@Override
	public final Iterator iterator() {
		return f().iterator();
	}

	public abstract c_2 f();

	public static abstract class a_3 {

		public final int a;

		public a_3(e8.d_2 key, int index) {
			x7.l_2.e(key, "key");
			this.a = index;
		}
	}
}
