/*
 * Holds a singleton and a static list of n_2 entries built through j7.z_2.h. Each entry pairs one
 * d0_2 constant with an array of g_2 checks, and may add a third object. Entries that pass null,
 * 4, null use the form without that object. The z_2.e, a0_2.e and b0_2.e entries supply one.
 */
package la;

import java.util.List;

public final class c0_2 extends b_2 {

	public static final c0_2 a = new c0_2();

	/**
	 * Every entry but one starts with s_2.b; the d0_2.d entry uses r_2.b alone. d0_2.n and d0_2.o
	 * share one entry through a two-element list.
	 */
	public static final List b = j7.z_2.h(
			new n_2(d0_2.i, new g_2[] {s_2.b, new n0_2.a_2(1)}, null, 4, null),
			new n_2(d0_2.j, new g_2[] {s_2.b, new n0_2.a_2(2)}, z_2.e),
			new n_2(d0_2.a, new g_2[] {s_2.b, v_2.a, new n0_2.a_2(2), q_2.a}, null, 4, null),
			new n_2(d0_2.b, new g_2[] {s_2.b, v_2.a, new n0_2.a_2(3), q_2.a}, null, 4, null),
			new n_2(d0_2.c, new g_2[] {s_2.b, v_2.a, new n0_2.b_2(2), q_2.a}, null, 4, null),
			new n_2(d0_2.g, new g_2[] {s_2.b}, null, 4, null),
			new n_2(d0_2.f, new g_2[] {s_2.b, p0_2.b, v_2.a, f0_2.c}, null, 4, null),
			new n_2(d0_2.h, new g_2[] {s_2.b, o0_2.b}, null, 4, null),
			new n_2(d0_2.k, new g_2[] {s_2.b, o0_2.b}, null, 4, null),
			new n_2(d0_2.l, new g_2[] {s_2.b, o0_2.b, f0_2.c}, null, 4, null),
			new n_2(d0_2.p, new g_2[] {s_2.b, p0_2.b, v_2.a}, null, 4, null),
			new n_2(d0_2.q, new g_2[] {s_2.b, p0_2.b, v_2.a}, null, 4, null),
			new n_2(d0_2.d, new g_2[] {r_2.b}, a0_2.e),
			new n_2(d0_2.e, new g_2[] {s_2.b, h0_2.c, p0_2.b, v_2.a}, null, 4, null),
			new n_2(d0_2.s, new g_2[] {s_2.b, p0_2.b, v_2.a}, null, 4, null),
			new n_2(d0_2.r, new g_2[] {s_2.b, o0_2.b}, null, 4, null),
			new n_2(j7.z_2.h(d0_2.n, d0_2.o), new g_2[] {s_2.b}, b0_2.e),
			new n_2(d0_2.t, new g_2[] {s_2.b, j0_2.c, p0_2.b, v_2.a}, null, 4, null),
			new n_2(d0_2.m, new g_2[] {s_2.b, o0_2.b}, null, 4, null)
	);
}
