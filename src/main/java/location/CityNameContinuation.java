/*
 * Holds the suspended state of the service's city-name lookup. On resumption it stores the result
 * and calls lookupCityName again, passing itself as the continuation so the call can pick up where
 * it stopped.
 */
package location;

import o7.c_2;

public final class CityNameContinuation extends c_2 {
   public Object result;
   public int label;

   public final LocationDispatcher service;

   public CityNameContinuation(LocationDispatcher service, c_2 completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.service.lookupCityName(0.0D, 0.0D, this);
   }
}
