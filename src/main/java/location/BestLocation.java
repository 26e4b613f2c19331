package location;

import android.location.Location;

import java.util.function.UnaryOperator;

/**
 * Update function for the best-location reference; a null current value is always replaced by the
 * new fix.
 */
public final class BestLocation implements UnaryOperator {
   public final Location location;

   public BestLocation(Location location) {
      this.location = location;
   }

   @Override
   public final Object apply(Object value) {
      Location current = (Location) value;
      // keeps the current fix unless the new one is strictly more accurate
      return current != null && !(this.location.getAccuracy() < current.getAccuracy()) ? current : this.location;
   }
}
