package location;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import f9.g0_2;

import i7.z_2;

import j7.i0_2;

import java.util.List;
import java.util.Locale;

import m7.d_2;

import o7.j_2;

import w7.n_2;

/**
 * Reverse-geocodes one coordinate pair to a place name, or null when no name can be found.
 */
public final class CityNameLookup extends j_2 implements n_2 {
   public final LocationDispatcher service;
   public final double latitude;
   public final double longitude;

   public CityNameLookup(LocationDispatcher service, double latitude, double longitude, d_2 completion) {
      super(2, completion);
      this.service = service;
      this.latitude = latitude;
      this.longitude = longitude;
   }

   @Override
   public final d_2 create(Object value, d_2 completion) {
      return new CityNameLookup(this.service, this.latitude, this.longitude, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CityNameLookup) create(scope, (d_2) completion)).invokeSuspend(z_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      g0_2.Q(result);

      try {
         // Devices without a geocoder backend yield null instead of throwing.
         if (!Geocoder.isPresent()) {
            return null;
         } else {
            Geocoder geocoder = new Geocoder(this.service.context, Locale.getDefault());
            // Only one address is used, so at most one result is requested.
            List<Address> addresses = geocoder.getFromLocation(this.latitude, this.longitude, 1);
            if (addresses != null) {
               Address address = (Address) i0_2.A(addresses);
               if (address != null) {
                  // falls back from city to region to country
                  String cityName = address.getLocality();
                  if (cityName == null) {
                     cityName = address.getAdminArea();
                     if (cityName == null) {
                        cityName = address.getCountryName();
                     }

                     // The country name may itself be null, and is then returned as null.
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
