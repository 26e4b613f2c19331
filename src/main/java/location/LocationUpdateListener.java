/*
 * Receives location updates from every provider it is registered with and keeps the most accurate
 * fix seen so far in the shared bestLocation reference. Each update is merged through
 * BestLocation, and then the stored best is checked. A fix under 50 m ends the request at once
 * through finishLocation. The doneRef compare-and-set, shared with the cancel handler and the
 * registration task, makes finishLocation run once even if several callbacks race.
 */
package location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.internal.Ref;

public final class LocationUpdateListener implements LocationListener {
   public final AtomicReference bestLocation;
   public final AtomicReference doneRef;
   public final LocationDispatcher service;
   public final CancellableContinuation cleanup;
   public final Ref.ObjectRef listenerRef;
   public final Ref.ObjectRef channelRef;

   public LocationUpdateListener(LocationDispatcher service, AtomicReference bestLocation, CancellableContinuation cleanup, AtomicReference doneRef, Ref.ObjectRef listenerRef, Ref.ObjectRef channelRef) {
      this.bestLocation = bestLocation;
      this.doneRef = doneRef;
      this.service = service;
      this.cleanup = cleanup;
      this.listenerRef = listenerRef;
      this.channelRef = channelRef;
   }

   @Override
   public final void onLocationChanged(Location location) {
      Log.d("LocationService", "收到位置更新: lat=" + location.getLatitude() + ", lon=" + location.getLongitude() + ", 精度=" + location.getAccuracy());
      // updateAndGet retries atomically, so concurrent callbacks cannot drop the better fix. For
      // example, a stored 80 m fix and a new 30 m fix leave 30 m stored.
      this.bestLocation.updateAndGet(new BestLocation(location));
      Location best = (Location) this.bestLocation.get();
      // a fix within 50 m ends the request early
      if (best != null && best.getAccuracy() < 50.0F && this.doneRef.compareAndSet(false, true)) {
         Log.d("LocationService", "获取到高精度位置，立即返回");
         LocationDispatcher.finishLocation(this.service, this.cleanup, (LocationListener) this.listenerRef.element, (Job) this.channelRef.element, best);
      }

   }

   /**
    * Status and provider enable or disable events are ignored. Only fixes move the request
    * forward.
    */
   @Override
   public final void onStatusChanged(String provider, int status, Bundle extras) {
   }

   @Override
   public final void onProviderEnabled(String provider) {
   }

   @Override
   public final void onProviderDisabled(String provider) {
   }
}
