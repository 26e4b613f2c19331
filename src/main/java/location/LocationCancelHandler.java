package location;

import android.location.Location;
import android.location.LocationListener;

import i7.z_2;

import java.util.concurrent.atomic.AtomicReference;

import ta.b1_2;
import ta.i_2;

import w7.k;

import x7.d0_2;

/**
 * Callback that finishes the request with the last recorded location, unless another path has
 * already finished it.
 */
public final class LocationCancelHandler implements k {
   public final d0_2 doneRef;
   public final LocationDispatcher service;
   public final i_2 cleanup;
   public final d0_2 listenerRef;
   public final d0_2 channelRef;
   public final AtomicReference lastLocation;

   public LocationCancelHandler(LocationDispatcher service, AtomicReference lastLocation, i_2 cleanup, d0_2 doneRef, d0_2 listenerRef, d0_2 channelRef) {
      this.doneRef = doneRef;
      this.service = service;
      this.cleanup = cleanup;
      this.listenerRef = listenerRef;
      this.channelRef = channelRef;
      this.lastLocation = lastLocation;
   }

   @Override
   public final Object invoke(Object cause) {
      // only the first caller to flip the flag finishes the request
      if (((AtomicReference) this.doneRef.e).compareAndSet(false, true)) {
         // The recorded location may be null if no fix arrived, and it is passed on as is.
         LocationDispatcher.finishLocation(this.service, this.cleanup, (LocationListener) this.listenerRef.e, (b1_2) this.channelRef.e, (Location) this.lastLocation.get());
      }
      return z_2.a;
   }
}
