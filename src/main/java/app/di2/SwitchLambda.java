/*
 * Packs nineteen single-argument function bodies into one class and picks one by kind in invoke.
 * The receiver field carries the captured object each body needs, and p0 is the call argument. The
 * bodies cover a predicate, state updates made under locks, text for collections, maps, type
 * projections and edit commands, and the setup of dependency-injection definitions. Kind 14 and
 * the default kind work as a pair: the default body builds a module by running a new kind-14
 * instance on an empty ec.a_2, then loads the fixed module list.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import c1.a0_2;
import c1.f0_2;
import c1.s_2;

import com.drarivan.areyouok.AreYouOKApplication;

import e8.y_2;

import i7.z_2;

import j7.i0_2;

import java.util.AbstractCollection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import r.j0_2;
import r.q0_2;

import s0.c0_2;
import s0.m0_2;
import s0.q1_2;
import s0.r1_2;
import s0.u2_2;
import s0.v2_2;
import s0.x1_2;

import t2.c1_2;
import t2.u_2;

import ta.b1_2;

import u2.l0_2;
import u2.w_2;

import x7.e0_2;
import x7.k0_2;

import y4.g0_2;

public final class SwitchLambda implements w7.k {

  public final int kind;
  public final Object receiver;

  public SwitchLambda(Object receiver, int kind) {
    this.kind = kind;
    this.receiver = receiver;
  }

  @Override
  public final Object invoke(Object p0) {
    switch (kind) {
      case 0: {
        h_2 receiver = (h_2) this.receiver;
        k store = receiver.g;
        // With no store set, every argument is accepted; otherwise the store's c check decides.
        return Boolean.valueOf(store == null || store.c(p0));
      }

      case 1: {
        c1.j_2 value = (c1.j_2) ((w7.k) receiver).invoke((c1.q_2) p0);
        // The read of s_2.d and the write of its replacement happen under the s_2.c lock, so
        // concurrent callers cannot lose each other's update. The function's result is returned
        // unchanged.
        synchronized (s_2.c) {
          s_2.d = s_2.d.q(value.g());
        }
        return value;
      }

      case 2: {
        a0_2 receiver = (a0_2) this.receiver;
        synchronized (receiver.g) {
          a0_2.a_2 node = receiver.i;
          x7.l_2.b(node);
          Object key = node.b;
          x7.l_2.b(key);
          int nodeSize = node.d;
          j0_2 bucket = node.c;
          // The bucket is created on first use and stored both on the node and in node.f under the
          // node's key, so later calls reuse the same j0_2.
          if (bucket == null) {
            bucket = new j0_2(0, 1, null);
            node.c = bucket;
            node.f.m(key, bucket);
          }
          node.c(p0, nodeSize, key, bucket);
        }
        return z_2.a;
      }

      case 3: {
        k5.b_2 database = (k5.b_2) p0;
        x7.l_2.e(database, "db");
        database.R((Object[]) receiver);
        return z_2.a;
      }

      case 4: {
        // If the element is the collection itself, a placeholder is printed instead. Formatting it
        // would run the collection's own text conversion again.
        return p0 == (j7.a_2) receiver
            ? "(this Collection)"
            : String.valueOf(p0);
      }

      case 5: {
        Map.Entry entry = (Map.Entry) p0;
        x7.l_2.e(entry, "it");
        j7.i_2 map = (j7.i_2) receiver;
        StringBuilder builder = new StringBuilder();
        Object key = entry.getKey();
        // The same self-reference guard is applied to the key and to the value. An entry k=v gives
        // "k=v", and a key equal to the map gives "(this Map)=v".
        builder
            .append(key == map ? "(this Map)" : String.valueOf(key))
            .append('=');
        Object value = entry.getValue();
        return builder
            .append(value == map ? "(this Map)" : String.valueOf(value))
            .toString();
      }

      case 6: {
        x7.l_2.e(p0, "it");
        return ((w7.a_2) receiver).invoke();
      }

      case 7: {
        r1_2 entry = (r1_2) p0;
        // Takes the entry's e field and returns what the receiver's a.f gives for it.
        return ((q1_2) receiver).a.f(entry.e);
      }

      case 8: {
        // Compares the argument's b field with the captured r1_2 and returns the result of
        // x7.l_2.a.
        return x7.l_2.a(((x1_2) p0).b, (r1_2) receiver);
      }

      case 9: {
        u2_2.a_2 exceptionObject = u2_2.y;
        ((c0_2) (m0_2) receiver).d(p0);
        return z_2.a;
      }

      case 10: {
        u2_2 outer = (u2_2) receiver;
        Throwable error = (Throwable) p0;
        u2_2.a_2 exceptionObject = u2_2.y;
        // The completing error becomes the cause of a new CancellationException, so the failure
        // stays visible in the chain.
        CancellationException cause = new CancellationException("Recomposer effect job completed");
        cause.initCause(error);
        synchronized (outer.b) {
          b1_2 parent = outer.c;
          // With a parent job, the state moves to ShuttingDown, the parent is cancelled with the
          // cause and q is cleared, and c.f_2 is registered on the parent through B. Without a
          // parent, the cause is kept in d and the state goes straight to ShutDown. Both paths run
          // under the lock on b.
          if (parent != null) {
            outer.t.j(null, v2_2.ShuttingDown);
            parent.d(cause);
            outer.q = null;
            parent.B(new c.f_2(5, outer, error));
          } else {
            outer.d = cause;
            outer.t.j(null, v2_2.ShutDown);
          }
        }
        return z_2.a;
      }

      case 11: {
        // An f0_2 argument first gets d(4); every argument is then passed to the receiver's d.
        if (p0 instanceof f0_2) {
          int flags = c1.h_2.a;
          ((f0_2) p0).d(4);
        }
        ((q0_2) receiver).d(p0);
        return z_2.a;
      }

      case 12: {
        c1_2 request = (c1_2) p0;
        t2.m0_2 weight = request.b;
        int style = request.c;
        int synthesis = request.d;
        Object cacheKey = request.e;
        // Builds a copy of the request with its first and last fields set to null and the other
        // four copied. It resolves the copy through the receiver and returns the resolved value.
        return ((u_2) receiver).a(new c1_2(null, weight, style, synthesis, cacheKey, null)).getValue();
      }

      case 13: {
        u2.h_2 receiver = (u2.h_2) this.receiver;
        u2.h_2 p = (u2.h_2) p0;
        String string;
        string = "   ";
        // The receiver's own command is marked with " > ". Other commands get three spaces, so the
        // lines stay aligned. For example, a commit of five characters with cursor 1 that is the
        // receiver's command gives " > CommitTextCommand(text.length=5, newCursorPosition=1)".
        if (receiver == p) {
          string = " > ";
        }
        StringBuilder builder = new StringBuilder(string);
        String result;
        if (!(p instanceof u2.b_2)) {
          if (p instanceof u2.k0_2) {
            // For text-carrying commands only the text length is printed, not the text itself.
            StringBuilder builder2 = new StringBuilder("SetComposingTextCommand(text.length=");
            u2.k0_2 cmd = (u2.k0_2) p;
            builder2.append(cmd.a.f.length());
            builder2.append(", newCursorPosition=");
            builder2.append(cmd.b);
            builder2.append(')');
            result = builder2.toString();
          } else if (p instanceof u2.j0_2) {
            result = ((u2.j0_2) p).toString();
          } else if (p instanceof u2.f_2) {
            result = ((u2.f_2) p).toString();
          } else if (p instanceof u2.g_2) {
            result = ((u2.g_2) p).toString();
          } else if (p instanceof l0_2) {
            result = ((l0_2) p).toString();
          } else if (p instanceof u2.k) {
            result = "FinishComposingTextCommand()";
          } else if (p instanceof u2.a_2) {
            result = "BackspaceCommand()";
          } else if (p instanceof w_2) {
            result = ((w_2) p).toString();
          } else if (p instanceof u2.e_2) {
            result = "DeleteAllCommand()";
          } else {
            // Unknown types are named by their class's y() value. When that is null, "{anonymous
            // EditCommand}" is used instead.
            String className = e0_2.a.b(p.getClass()).y();
            result = "Unknown EditCommand: ".concat(className == null ? "{anonymous EditCommand}" : className);
          }
        } else {
          StringBuilder builder3 = new StringBuilder("CommitTextCommand(text.length=");
          u2.b_2 cmd2 = (u2.b_2) p;
          builder3.append(cmd2.a.f.length());
          builder3.append(", newCursorPosition=");
          builder3.append(cmd2.b);
          builder3.append(')');
          result = builder3.toString();
        }
        builder.append(result);
        return builder.toString();
      }

      case 14: {
        Context context = (Context) receiver;
        ec.a_2 p = (ec.a_2) p0;
        j7.k0_2 directions = j7.k0_2.e;
        x7.l_2.e(p, "$this$module");
        AbstractCollection list = p.c;
        boolean eager = p.a;
        // An Application context is declared as an Application singleton and is then also bound to
        // the Context type. Any other context is declared directly under Context. In both branches
        // the factory is added to p through p.a, and it also goes into p.c only when p.a is true.
        if (context instanceof Application) {
          ub.a_2 module = new ub.a_2(context, 0);

          hc.c_2.c.getClass();
          gc.b_2 qualifier = hc.c_2.d;
          zb.c_2 definitionKind = zb.c_2.Singleton;
          zb.a_2 definition = new zb.a_2(qualifier, e0_2.a.b(Application.class), null, module, definitionKind, directions);
          cc.e_2 factory = new cc.e_2(definition);
          p.a(factory);
          if (eager) {
            list.add(factory);
          }
          zb.d_2 binding = new zb.d_2(p, factory);
          e8.d_2 contextClass = e0_2.a.b(Context.class);
          // Also register the Application definition under the Context type
          cc.b_2 boundFactory = binding.b;
          zb.a_2 boundDefinition = boundFactory.a;
          // Adds Context to the definition's list of secondary types, so lookups by Context find
          // the same factory.
          boundDefinition.f = i0_2.M(boundDefinition.f, contextClass);
          gc.a_2 bindingQualifier = boundDefinition.c;
          gc.a_2 scopeQualifier = boundDefinition.a;
          // The key has the form "<jc.a_2.a(Context)>:<binding qualifier's a, or empty>:<scope
          // qualifier>". Putting it in binding.a.d points that key at the same factory.
          String mappingKey = new StringBuilder().append(jc.a_2.a(contextClass)).append(':')
              .append(bindingQualifier != null ? ((gc.b_2) bindingQualifier).a : "").append(':').append(scopeQualifier).toString();
          x7.l_2.d(mappingKey, "toString(...)");
          binding.a.d.put(mappingKey, boundFactory);
        } else {
          ub.a_2 module2 = new ub.a_2(context, 1);
          hc.c_2.c.getClass();
          gc.b_2 qualifier2 = hc.c_2.d;
          zb.c_2 definitionKind2 = zb.c_2.Singleton;
          zb.a_2 definition2 = new zb.a_2(qualifier2, e0_2.a.b(Context.class), null, module2, definitionKind2, directions);
          cc.e_2 factory2 = new cc.e_2(definition2);
          p.a(factory2);
          if (eager) {
            list.add(factory2);
          }
          new zb.d_2(p, factory2);
        }
        return z_2.a;
      }

      case 15: {
        k0_2 receiver = (k0_2) this.receiver;
        y_2 p = (y_2) p0;
        int i = k0_2.i;
        x7.l_2.e(p, "it");
        receiver.getClass();
        e8.a0_2 variance = p.a;
        // A null variance gives the star projection "*".
        if (variance == null) {
          return "*";
        } else {
          e8.w_2 type = p.b;
          // k0_2 types are rendered through i(true); any other type, or a null from i, falls back
          // to String.valueOf.
          String typeString = !(type instanceof k0_2) ? null : ((k0_2) type).i(true);
          String stringToReturn;
          if (typeString == null) {
            stringToReturn = String.valueOf(type);
          } else {
            stringToReturn = typeString;
          }

          // The switch-map slot selects the prefix: 1 gives the bare type, 2 gives "in T", 3 gives
          // "out T". Any other slot throws i7.l_2.
          int i2 = x7.l0_2.$SwitchMap$e8$a0_2[variance.ordinal()];
          if (i2 == 1) {
            return stringToReturn;
          } else if (i2 == 2) {
            return "in " + stringToReturn;
          } else if (i2 == 3) {
            return "out " + stringToReturn;
          } else {
            throw new i7.l_2();
          }
        }
      }

      case 16: {
        x7.l_2.e((j5.a_2) p0, "it");
        // The argument is only checked; the result comes from the receiver's call().
        return ((b6.j_2) receiver).call();
      }

      case 17: {
        k5.b_2 p = (k5.b_2) p0;
        int i = g0_2.g;
        x7.l_2.e(p, "db");
        ((g0_2) receiver).f = p;
        return z_2.a;
      }

      default: {
        AreYouOKApplication receiver = (AreYouOKApplication) this.receiver;
        xb.b_2 p = (xb.b_2) p0;
        int i2 = AreYouOKApplication.f;
        x7.l_2.e(p, "$this$startKoin");
        xb.a_2 application = p.a;
        dc.c_2 logger = application.c;
        dc.b_2 level = dc.b_2.INFO;
        // The message is emitted only when the logger's threshold is INFO or lower.
        if (logger.a.compareTo(level) <= 0)
          logger.c(level, "[init] declare Android Context");

        SwitchLambda module3 = new SwitchLambda(receiver, 14);
        ec.a_2 bind = new ec.a_2(false);
        // A new kind-14 instance fills the bind module with the Context definitions. That module
        // is loaded through application.b with true before the modules from e7.a_2.a, which use
        // the caller's allowOverride flag p.b.
        module3.invoke(bind);

        application.b(
            j7.y_2.c(bind),
            true
        );

        List modules = e7.a_2.a;
        boolean allowOverride = p.b;
        x7.l_2.e(modules, "modules");
        dc.c_2 logger2 = application.c;
        dc.b_2 level2 = dc.b_2.INFO;
        // Loading is timed only when INFO logging is enabled
        if (logger2.a.compareTo(level2) <= 0) {
          int timeSourceState = ra.f_2.b;
          // start is the current time relative to ra.f_2.a, and ra.g_2.a(start) gives the elapsed
          // time.
          long start = System.nanoTime() - ra.f_2.a;
          application.b(modules, allowOverride);
          long elapsedNow = ra.g_2.a(start);

          StringBuilder sb = new StringBuilder();
          sb.append("Started ");
          sb.append(application.b.b.size());
          sb.append(" definitions in ");
          ra.a_2 durationCompanion = ra.b_2.e;
          // Converts the elapsed time to microseconds and divides by 1000.0 to get milliseconds
          // with a fraction, so 2500 µs shows as 2.5 ms. The count is the size of application.b.b
          // after loading.
          sb.append(ra.b_2.f(elapsedNow, ra.d_2.MICROSECONDS) / 1000.0);
          sb.append(" ms");
          String msg = sb.toString();
          x7.l_2.e(msg, "msg");
        } else {
          application.b(modules, allowOverride);
        }

        return z_2.a;
      }

    }
  }

  /**
   * Always builds a kind-13 instance, the edit-command formatter. The receiver marks which command
   * gets the " > " prefix.
   */
  public SwitchLambda(u2.h_2 receiver, u2.i_2 owner) {
    this.kind = 13;
    this.receiver = receiver;
  }
}
