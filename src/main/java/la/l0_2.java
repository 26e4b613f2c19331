/*
 * Each branch of invoke casts the stored payload f and the argument to the types its kind needs. A
 * mismatched pair therefore fails with ClassCastException only when invoke runs, not at
 * construction. There are 29 numbered kinds plus a default. Kind 22, built by the second
 * constructor, lets a function that takes a long accept any Number.
 */
package la;

import b0.w0_2;

import ea.g2_2;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import l1.h1_2;
import l1.x0_2;

import n8.g1_2;

import r.f1_2;
import r.v0_2;
import r.z0_2;

import s0.n3_2;
import s0.y3_2;

import u.b2_2;
import u.d1_2;
import u.s1_2;

import v.p1_2;

import x.k1_2;

// Holds several single-argument functions in one class; the kind in e picks the body run with f.
public final class l0_2 extends x7.n_2 implements w7.k {

	/**
	 * Selects the invoke branch; any value outside 0 to 28, negatives included, falls to the
	 * default branch.
	 */
	public final int e;
	/**
	 * Payload whose required type depends on e; it is cast again on every call.
	 */
	public final Object f;

	public l0_2(Object payload, int kind) {
		super(1);
		this.e = kind;
		this.f = payload;
	}


	/**
	 * Builds kind 22; block must really be an x7.n_2 or this cast throws ClassCastException.
	 */
	public l0_2(w7.k block) {
		this((x7.n_2) block, 22);
	}

	@Override
	public final Object invoke(Object arg) {
		switch (e) {
			case 0: {
				x7.l_2.e((String) arg, "it");
				// Returns the result of getAndIncrement on the payload's field b; the string
				// argument only goes through the check.
				return ((m0_2) this.f).b.getAndIncrement();
			}
			case 1: {
				m2.b0_2.b((m2.n_2) arg, ((m2.j_2) this.f).a);
				return i7.z_2.a;
			}
			case 2: {
				((List) arg).add((Float) ((w0_2) this.f).invoke());
				return true;
			}
			case 3: {
				m9.c_2 fqName = (m9.c_2) arg;
				x7.l_2.e(fqName, "fqName");
				return new q8.s_2(((n8.i0_2) this.f).b, fqName);
			}
			case 4: {
				n1.f_2 drawScope = (n1.f_2) arg;
				o1.d_2 layer = (o1.d_2) this.f;
				x0_2 clip = layer.l;
				// Clipping happens only when both flags are set and a clip exists; otherwise the
				// layer draws unclipped.
				if (layer.n && layer.w && clip != null) {
					int clipMode = l1.w_2.b;
					n1.b_2 context = drawScope.H();
					long savedSize = context.b();
					context.a().p();
					// The finally block calls m() and restores the saved size even if drawing
					// throws, keeping it paired with p().
					try {
						((n1.b_2) context.a.f).a().g(clip, clipMode);
						layer.c(drawScope);
					} finally {
						context.a().m();
						context.f(savedSize);
					}
				} else {
					layer.c(drawScope);
				}
				return i7.z_2.a;
			}
			case 5: {
				n8.g0_2 module = (n8.g0_2) arg;
				x7.l_2.e(module, "module");
				return module.q().g(((k8.j_2) this.f).u());
			}
			case 6: {
				l1.j0_2 scope = (l1.j0_2) arg;
				float value = ((Number) ((y3_2) this.f).getValue()).floatValue();
				((h1_2) scope).a(value);
				return i7.z_2.a;
			}
			case 7: {
				((q1.b_2) this.f).e((n1.f_2) arg);
				return i7.z_2.a;
			}
			case 8: {
				((fa.i_2) arg).d((ca.a0_2) this.f);
				return null;
			}
			case 9: {
				ea.l0_2 type = (g2_2) arg;
				x7.l_2.d(type, "type");
				boolean result;
				// The result is true only when ta.b0_2.z is false for the type and its descriptor
				// is a g1_2 whose t_4() differs from the owner payload.
				if (!ta.b0_2.z(type)) {
					q8.f_2 owner = (q8.f_2) this.f;
					n8.j_2 descriptor = type.H0().t();
					result = descriptor instanceof g1_2 && !x7.l_2.a(((g1_2) descriptor).t_4(), owner);
				} else {
					result = false;
				}
				return result;
			}
			case 10: {
				m9.c_2 fqName = (m9.c_2) arg;
				x7.l_2.e(fqName, "fqName");
				q8.i0_2 module = (q8.i0_2) this.f;
				q8.n0_2 factory = module.j;
				da.p_2 storageManager = module.g;
				((q8.m0_2) factory).getClass();
				x7.l_2.e(storageManager, "storageManager");
				return new q8.e0_2(module, fqName, storageManager);
			}
			case 11: {
				oa.n_2 collection = (oa.n_2) this.f;
				x7.l_2.d(arg, "it");
				collection.add(arg);
				return i7.z_2.a;
			}
			case 12: {
				// Compares by identity and prints the payload itself as "(this)"; any other value,
				// null included, goes through String.valueOf.
				return arg == (v0_2) this.f ? "(this)" : String.valueOf(arg);
			}
			case 13: {
				return arg == (z0_2) this.f ? "(this)" : String.valueOf(arg);
			}
			case 14: {
				return arg == (f1_2) this.f ? "(this)" : String.valueOf(arg);
			}
			case 15: {
				r1.l_2 config = (r1.l_2) arg;
				r1.c_2 node = (r1.c_2) this.f;
				node.g(config);
				w7.k callback = node.i;
				if (callback != null) {
					callback.invoke(config);
				}
				return i7.z_2.a;
			}
			case 16: {
				n8.g0_2 module = (n8.g0_2) arg;
				x7.l_2.e(module, "it");
				return module.q().q((k8.m_2) this.f);
			}
			case 17: {
				x7.l_2.e((n8.g0_2) arg, "it");
				return (ea.l0_2) this.f;
			}
			case 18: {
				return x7.l_2.a(arg, this.f);
			}
			case 19: {
				u.q_2 color = (u.q_2) arg;
				// Clamp the components to their valid ranges before converting.
				float lightness = color.b;
				if (lightness < 0.0F) {
					lightness = 0.0F;
				}
				if (lightness > 1.0F) {
					lightness = 1.0F;
				}
				// For example, c = -0.7 becomes -0.5 and 0.3 is kept as is; b and alpha use the
				// range 0 to 1 instead.
				float axisA = color.c;
				if (axisA < -0.5F) {
					axisA = -0.5F;
				}
				if (axisA > 0.5F) {
					axisA = 0.5F;
				}
				float axisB = color.d;
				if (axisB < -0.5F) {
					axisB = -0.5F;
				}
				if (axisB > 0.5F) {
					axisB = 0.5F;
				}
				float alpha = color.a;
				if (alpha < 0.0F) {
					alpha = 0.0F;
				}
				if (alpha > 1.0F) {
					alpha = 1.0F;
				}
				// Builds the color in m1.g_2.x from the clamped parts, converts it with l1.y_2.a
				// into the payload's m1.e_2, then wraps the long.
				long converted = l1.y_2.a(l1.f1_2.b(lightness, axisA, axisB, alpha, m1.g_2.x), (m1.e_2) this.f);
				return new l1.y_2(converted);
			}
			case 20: {
				Method method = (Method) arg;
				t8.t_2 owner = (t8.t_2) this.f;
				boolean accepted = false;
				// Synthetic methods are always rejected. On enum classes, values() with no
				// parameters and valueOf(String) are rejected as well, while valueOf(int) is still
				// accepted.
				if (!method.isSynthetic()) {
					if (owner.a.isEnum()) {
						String name = method.getName();
						boolean isEnumAccessor;
						if (x7.l_2.a(name, "values")) {
							Class[] parameterTypes = method.getParameterTypes();
							x7.l_2.d(parameterTypes, "method.parameterTypes");
							isEnumAccessor = parameterTypes.length == 0;
						} else if (x7.l_2.a(name, "valueOf")) {
							isEnumAccessor = Arrays.equals(method.getParameterTypes(), new Class[] {String.class});
						} else {
							isEnumAccessor = false;
						}
						if (!isEnumAccessor) {
							accepted = true;
						}
					} else {
						accepted = true;
					}
				}
				return accepted;
			}
			case 21: {
				((d1_2) this.f).h = ((Number) arg).longValue();
				return i7.z_2.a;
			}
			case 22: {
				long value = ((Number) arg).longValue();
				// The long is boxed again when forwarded, so the wrapped function receives a Long
				// whatever Number type came in.
				return ((w7.k) (x7.n_2) this.f).invoke(value);
			}
			case 23: {
				return new b2_2((s1_2) this.f);
			}
			case 24: {
				v.a_2 node = (v.t_2) this.f;
				if (node.y) {
					node.z.invoke();
				}
				return i7.z_2.a;
			}
			case 25: {
				float delta = ((Number) arg).floatValue();
				p1_2 state = (p1_2) this.f;
				n3_2 valueState = state.a;
				// Adds the fraction left in state.e by earlier calls, so parts below one whole
				// unit add up across calls.
				float target = valueState.e() + delta + state.e;
				float limited = d8.g_2.d(target, 0.0F, state.d.e());
				boolean withinBounds = target == limited;
				float consumed = limited - valueState.e();
				int rounded = Math.round(consumed);
				valueState.g(valueState.e() + rounded);
				state.e = consumed - rounded;
				// Example: value 10, delta 2.7 and e 0.4 give target 13.1. If d8.g_2.d returns it
				// unchanged, the value becomes 13, e keeps about 0.1, and 2.7 is returned.
				// Otherwise only consumed is returned.
				return withinBounds ? delta : consumed;
			}
			case 26: {
				m9.c_2 fqName = (m9.c_2) arg;
				x7.l_2.d(fqName, "it");
				Map packages = ((w8.l0_2) this.f).b;
				Map matching = new LinkedHashMap<>();
				Iterator iterator = packages.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry entry = (Map.Entry) iterator.next();
					m9.c_2 key = (m9.c_2) entry.getKey();
					// Keeps only entries whose key equals fqName or fqName.e(); when fqName.d() is
					// true, the parent stays null.
					if (!fqName.equals(key)) {
						x7.l_2.e(key, "packageName");
						Object parent = null;
						if (!fqName.d()) {
							parent = fqName.e();
						}
						if (!x7.l_2.a(parent, key)) {
							continue;
						}
					}
					matching.put(entry.getKey(), entry.getValue());
				}
				if (matching.isEmpty()) {
					matching = null;
				}
				Object result = null;
				if (matching != null) {
					Iterator candidates = matching.entrySet().iterator();
					Object best;
					if (!candidates.hasNext()) {
						best = null;
					} else {
						best = candidates.next();
						if (candidates.hasNext()) {
							int shortest = k1.h_2.i0((m9.c_2) ((Map.Entry) best).getKey(), fqName).b().length();
							do {
								Object candidate = candidates.next();
								int length = k1.h_2.i0((m9.c_2) ((Map.Entry) candidate).getKey(), fqName).b().length();
								// The strict comparison keeps the earliest entry on a tie in
								// length; LinkedHashMap preserves the packages map's iteration
								// order.
								if (shortest > length) {
									best = candidate;
									shortest = length;
								}
							} while (candidates.hasNext());
						}
					}
					Map.Entry bestEntry = (Map.Entry) best;
					if (bestEntry != null) {
						result = bestEntry.getValue();
					}
				}
				return result;
			}
			case 27: {
				y1.z_2 event = (y1.z_2) arg;
				return (Boolean) ((x.g0_2) this.f).v_3.invoke(event);
			}
			case 28: {
				((x.d1_2) this.f).J.x_3 = (c2.z_2) arg;
				return i7.z_2.a;
			}
			default: {
				// Any kind other than 0 to 28 lands here: k1_2.a derives a new position from
				// state.h, the argument's a and state.g, and the result is wrapped.
				long position = ((k1.e_2) arg).a;
				k1_2 state = (k1_2) this.f;
				long adjusted = k1_2.a(state, state.h, position, state.g);
				return new k1.e_2(adjusted);
			}
		}
	}
}
