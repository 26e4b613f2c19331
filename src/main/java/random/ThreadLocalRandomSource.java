/*
 * Supplies the base class's Random by casting whatever the holder's get() returns on each call.
 */
package random;

import java.util.Random;

import random.b_2;

public final class ThreadLocalRandomSource extends AbstractRandom {
   public final b_2 randomHolder = new b_2(0);

   @Override
   public final Random getRandom() {
      return (Random) this.randomHolder.get();
   }
}
