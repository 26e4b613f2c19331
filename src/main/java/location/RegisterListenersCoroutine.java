/*
 * Registers the shared LocationUpdateListener with each enabled provider in the given list, asking
 * for updates with no minimum time or distance. Disabled providers are skipped, and a failure on
 * one provider is logged without stopping the others. Only an exception outside the per-provider
 * handling, such as from iterating the list or from isProviderEnabled, finishes the request early
 * with the last known location. That finish is guarded by the same doneRef flag as the other
 * finishers.
 */
package location;

import android.location.Location;
import android.location.LocationListener;
import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.internal.Ref;

public final class RegisterListenersCoroutine implements Runnable {
   public final List providers;
   public final LocationDispatcher service;
   public final LocationUpdateListener listener;
   public final AtomicReference doneRef;
   public final CancellableContinuation cleanup;
   public final Ref.ObjectRef listenerRef;
   public final Ref.ObjectRef channelRef;
   public final AtomicReference lastLocation;

   public RegisterListenersCoroutine(List providers, LocationDispatcher service, LocationUpdateListener listener, AtomicReference doneRef, CancellableContinuation cleanup, Ref.ObjectRef listenerRef, Ref.ObjectRef channelRef, AtomicReference lastLocation) {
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
   public final void run() {
      try {
         Iterator iterator = this.providers.iterator();

         while (iterator.hasNext()) {
            String provider = (String) iterator.next();
            // Checked per provider when this runs. If every provider is disabled, nothing is
            // registered and this run ends without finishing the request.
            if (!this.service.getLocationManager().isProviderEnabled(provider)) {
               continue;
            }

            try {
               // A zero interval and zero distance ask for every fix the provider produces. The
               // listener decides when accuracy is good enough.
               this.service.getLocationManager().requestLocationUpdates(provider, 0L, 0.0F, this.listener);
               Log.d("LocationService", "已注册 " + provider + " 位置更新监听器");
            } catch (SecurityException e) {
               Log.e("LocationService", "请求 " + provider + " 位置更新时权限被拒绝", e);
            } catch (Exception e) {
               Log.e("LocationService", "请求 " + provider + " 位置更新时异常", e);
            }
         }
      } catch (Exception e) {
         Log.e("LocationService", "注册位置更新监听器异常", e);
         if (this.doneRef.compareAndSet(false, true)) {
            LocationDispatcher.finishLocation(this.service, this.cleanup, (LocationListener) this.listenerRef.element, (Job) this.channelRef.element, (Location) this.lastLocation.get());
         }
      }
   }
}
