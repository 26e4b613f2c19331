package random;

import java.util.Random;

import random.d_2;

public abstract class AbstractRandom extends d_2 {
   public abstract Random getRandom();

   @Override
   public final int a(int bitCount) {
      // upper bitCount bits of a random int, 0 when bitCount is 0
      return (-bitCount >> 31) & (this.getRandom().nextInt() >>> (32 - bitCount));
   }

   @Override
   public final float b() {
      return this.getRandom().nextFloat();
   }

   @Override
   public final int c() {
      return this.getRandom().nextInt();
   }
}
