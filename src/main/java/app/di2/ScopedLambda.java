/*
 * Single-argument function whose body is chosen by kind. Kind 0 records extra under the key arg in
 * the receiver's maps and returns an i_2 for that pair; any other kind attaches a new p4.b_2
 * observer to receiver.s() and returns a p4.c_2 that holds the receiver, the observer and their
 * shared d0_2 holder. The p0 scope is cast but not read further.
 */
package app.di2;

import androidx.lifecycle.y_2;

import r.d1_2;

import s0.t0_2;

import x7.d0_2;

public final class ScopedLambda implements w7.k {

  public final int kind;
  public final Object receiver;
  public final Object arg;
  public final Object extra;

  public ScopedLambda(Object receiver, Object arg, Object extra, int kind) {
    this.kind = kind;
    this.receiver = receiver;
    this.arg = arg;
    this.extra = extra;
  }

  @Override
  public final Object invoke(Object p0) {
    switch (kind) {
      case 0: {
        h_2 receiver = (h_2) this.receiver;
        o_2 resource = (o_2) extra;
        t0_2 scope = (t0_2) p0;
        d1_2 map = receiver.f;
        Object p = arg;
        // A key may be registered once: it is first removed from receiver.e and then stored in f.
        // If f already reports the key, nothing changes and the call throws.
        if (!map.a(p)) {
          receiver.e.remove(p);
          receiver.f.m(p, resource);
          return new i_2(receiver, p, resource);
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Key ");
        sb.append(p);
        sb.append(" was used multiple times ");
        String message = sb.toString();
        throw new IllegalArgumentException(message.toString());

      }

      default: {

        y_2 receiver = (y_2) this.receiver;
        p4.e_2 target = (p4.e_2) arg;
        w7.k callback = (w7.k) extra;
        t0_2 scope = (t0_2) p0;
        // One holder is shared by the observer and the returned object, so both see the same
        // state.
        d0_2 holder = new d0_2();
        p4.b_2 observer = new p4.b_2(target, holder, callback);
        receiver.s().a(observer);
        return new p4.c_2(receiver, observer, holder);


      }
    }
  }
}
