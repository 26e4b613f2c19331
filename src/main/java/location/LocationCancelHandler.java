/*
 * Runs as a one-shot callback that takes a Throwable cause. It ignores the cause, and if no other
 * path has already finished the request, it passes the listener, job and last known location to
 * finishLocation. It shares doneRef and both ref holders with LocationUpdateListener and
 * RegisterListenersCoroutine, so whichever of them claims the flag first does the single cleanup.
 */
package location;

import android.location.Location;
import android.location.LocationListener;

import kotlin.Unit;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

public final class LocationCancelHandler implements Function1<Throwable, Unit> {
   public final AtomicReference doneRef;
   public final LocationDispatcher service;
   public final CancellableContinuation cleanup;
   public final Ref.ObjectRef listenerRef;
   public final Ref.ObjectRef channelRef;
   public final AtomicReference lastLocation;

   public LocationCancelHandler(LocationDispatcher service, AtomicReference lastLocation, CancellableContinuation cleanup, AtomicReference doneRef, Ref.ObjectRef listenerRef, Ref.ObjectRef channelRef) {
      this.doneRef = doneRef;
      this.service = service;
      this.cleanup = cleanup;
      this.listenerRef = listenerRef;
      this.channelRef = channelRef;
      this.lastLocation = lastLocation;
   }

   @Override
   public final Unit invoke(Throwable cause) {
      // only the first caller to flip the flag finishes the request
      if (this.doneRef.compareAndSet(false, true)) {
         // The holders are read when this runs, not when the handler was built, so a listener or
         // job stored later is still seen. The location may be null.
         LocationDispatcher.finishLocation(this.service, this.cleanup, (LocationListener) this.listenerRef.element, (Job) this.channelRef.element, (Location) this.lastLocation.get());
      }
      return Unit.INSTANCE;
   }
}
