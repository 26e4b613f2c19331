package location;

import android.location.Location;
import android.location.LocationListener;
import android.util.Log;

import f9.g0_2;

import i7.z_2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import m7.d_2;

import o7.j_2;

import ta.b1_2;
import ta.i_2;

import w7.n_2;

import x7.d0_2;

/**
 * Registers one shared listener with every enabled provider in the list.
 */
public final class RegisterListenersCoroutine extends j_2 implements n_2 {
   public final List providers;
   public final LocationDispatcher service;
   public final LocationUpdateListener listener;
   public final d0_2 doneRef;
   public final i_2 cleanup;
   public final d0_2 listenerRef;
   public final d0_2 channelRef;
   public final AtomicReference lastLocation;

   public RegisterListenersCoroutine(List providers, LocationDispatcher service, LocationUpdateListener listener, d0_2 doneRef, i_2 cleanup, d0_2 listenerRef, d0_2 channelRef, AtomicReference lastLocation, d_2 completion) {
      super(2, completion);
      this.providers = providers;
      this.service = service;
      this.listener = listener;
      this.doneRef = doneRef;
      this.cleanup = cleanup;
      this.listenerRef = listenerRef;
      this.channelRef = channelRef;
      this.lastLocation = lastLocation;
   }

   @Override
   public final d_2 create(Object value, d_2 completion) {
      return new RegisterListenersCoroutine(this.providers, this.service, this.listener, this.doneRef, this.cleanup, this.listenerRef, this.channelRef, this.lastLocation, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      RegisterListenersCoroutine coroutine = (RegisterListenersCoroutine) create(scope, (d_2) completion);
      z_2 unit = z_2.a;
      // The result of invokeSuspend is discarded, and Unit is always returned.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      g0_2.Q(result);

      try {
         Iterator iterator = this.providers.iterator();

         while (iterator.hasNext()) {
            String provider = (String) iterator.next();
            // Disabled providers are skipped; if none is enabled, nothing is registered here.
            if (!this.service.getLocationManager().isProviderEnabled(provider)) {
               continue;
            }

            try {
               // Zero interval and zero distance ask for every update; the listener decides when
               // to stop.
               this.service.getLocationManager().requestLocationUpdates(provider, 0L, 0.0F, (LocationListener) this.listener);
               Log.d("LocationService", "已注册 " + provider + " 位置更新监听器");
            } catch (SecurityException e) {
               Log.e("LocationService", "请求 " + provider + " 位置更新时权限被拒绝", e);
            } catch (Exception e) {
               Log.e("LocationService", "请求 " + provider + " 位置更新时异常", e);
            }
         }
      } catch (Exception e) {
         // A failure outside a single registration, such as while iterating the list, ends the
         // request at once with the best location so far.
         Log.e("LocationService", "注册位置更新监听器异常", e);
         // Uses the same compare-and-set guard as the listener and the cancel handler, so
         // finishLocation runs once across these paths.
         if (((AtomicReference) this.doneRef.e).compareAndSet(false, true)) {
            LocationDispatcher.finishLocation(this.service, this.cleanup, (LocationListener) this.listenerRef.e, (b1_2) this.channelRef.e, (Location) this.lastLocation.get());
         }
      }

      return z_2.a;
   }
}
