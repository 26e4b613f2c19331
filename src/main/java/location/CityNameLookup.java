/*
 * Turns one latitude and longitude pair into a place name on whatever thread runs it, using the
 * service's context and the default locale. It returns null when no geocoder is present, when no
 * address comes back, or when any exception is thrown, so callers get null instead of an error.
 */
package location;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;




import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;




public final class CityNameLookup implements Callable<String> {
   public final LocationDispatcher service;
   public final double latitude;
   public final double longitude;

   public CityNameLookup(LocationDispatcher service, double latitude, double longitude) {
      this.service = service;
      this.latitude = latitude;
      this.longitude = longitude;
   }

   @Override
   public final String call() {

      try {
         if (!Geocoder.isPresent()) {
            return null;
         } else {
            Geocoder geocoder = new Geocoder(this.service.context, Locale.getDefault());
            // Asks for at most one address, so only the first candidate is ever looked at.
            List<Address> addresses = geocoder.getFromLocation(this.latitude, this.longitude, 1);
            if (addresses != null) {
               Address address = addresses.isEmpty() ? null : addresses.get(0);
               if (address != null) {
                  // falls back from city to region to country
                  String cityName = address.getLocality();
                  if (cityName == null) {
                     cityName = address.getAdminArea();
                     if (cityName == null) {
                        cityName = address.getCountryName();
                     }

                     // This can still be null when the address has no locality, admin area or
                     // country.
                     return cityName;
                  }

                  return cityName;
               }
            }

            return null;
         }
      } catch (Exception e) {
         Log.w("LocationService", "Geocoder 获取城市名称失败", e);
         return null;
      }
   }
}
