/*
 * Holds the suspended state of requestLocation, including a Location field kept across
 * suspensions. On resumption it stores the result and calls requestLocation again with a null
 * argument and itself as the continuation.
 */
package location;

import android.location.Location;

import o7.c_2;

public final class LocationFetchContinuation extends c_2 {
   public Object result;
   public int label;
   public Location lastLocation;

   public final LocationDispatcher service;

   public LocationFetchContinuation(LocationDispatcher service, c_2 completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return LocationDispatcher.requestLocation(this.service, null, this);
   }
}
