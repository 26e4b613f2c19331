/*
 * Holds the suspended state of awaitLocation, keeping a timeout value across suspensions. On
 * resumption it stores the result and calls awaitLocation again with itself as the continuation.
 */
package location;

import o7.c_2;

public final class TimeoutLocationContinuation extends c_2 {
   public Object result;
   public int label;
   public long timeout;

   public final LocationDispatcher service;

   public TimeoutLocationContinuation(LocationDispatcher service, c_2 completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return LocationDispatcher.awaitLocation(this.service, null, 0L, this);
   }
}
