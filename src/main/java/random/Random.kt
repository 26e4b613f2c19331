/*
 * Defines a random generator in which subclasses supply only nextBits, and the other calls are
 * built from it, each open to override. The companion Default is itself a Random. It picks a
 * PlatformRandom once from SdkVersion and forwards every call to it, so callers of
 * Random.nextInt2() or the others reach that implementation rather than the base formulas.
 */
package random

import java.io.Serializable
import platform.SdkVersion
import random.sdk34.Sdk34PlatformRandom

/**
 * The derived calls use nextBits in different ways. nextInt2 takes all 32 bits. nextFloat2 divides
 * 24 bits by 2^24, so a draw of 8388608 gives 0.5 and the largest draw, 16777215, stays just below
 * 1.
 */
public abstract class Random {

    /**
     * Returns an [Int] number from the random number generator
     * with uniformly distributed binary digits in the lowest [bitCount] bits of this number.
     *
     * @param bitCount number of low bits to generate, should be in the 1..32 range. The higher bits in the result are cleared.
     *
     * @return the [Int] number with [bitCount] lowest bits filled with random values; other bits in the result are set to zero.
     *
     */
    public abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns the next random value from this random number generator as an [Int].
     */
    open fun nextInt2(): Int = nextBits(32)

    /**
     * Returns the next random value from this random number generator as a [Float]
     * number between 0 inclusive and 1 exclusive.
     */
    open fun nextFloat2(): Float = nextBits(24) / (1 shl 24).toFloat()
    /**
     * Returns a non-negative random [Int] number less than 5.
     */
    open fun nextBounded5(): Int {
        // Each pass rejects only 3 of the 2^31 possible rnd values, so the loop almost always
        // returns on its first draw, and each accepted remainder 0..4 is equally likely.
        while (true) {
            // Dropping the sign bit gives a value in 0..Int.MAX_VALUE, so the remainder is never
            // negative.
            val rnd = nextInt2().ushr(1)
            /*
             * Since 5 is positive and `rnd` is a non-negative random Int value,
             * the computed remainder belongs to the range [0; 5) and is returned unless
             * `rnd` falls into the last incomplete block below Int.MAX_VALUE.
             * If the value is rejected, then the same operation is repeated with another `rnd`.
             */

            val result = rnd % 5
            // Overflow marks the last incomplete block. For example, rnd 2147483645 gives result
            // 0, and 2147483645 + 4 wraps negative, so 2147483645..2147483647 are rejected while
            // 2147483644 (result 4) is kept.
            if (rnd - result + (5 - 1) >= 0) {
                return result
            }
        }
    }

    /**
     * The default random number generator, delegating to a platform implementation
     * chosen by the SDK version.
     */
    public companion object Default : Random(), Serializable {
        /**
         * Chosen once when Default is initialised and never changed afterwards.
         */
        private val implementation: PlatformRandom

        /**
         * Because this is the companion, the block runs when Random's class is initialised, before
         * any call through Default.
         */
        init {
            // Below SDK 34 the legacy implementation is used; otherwise, or if the SDK is unknown, the other one.
            val sdkVersion = SdkVersion.sdkInt
            implementation = if (sdkVersion != null && sdkVersion < 34) LegacyPlatformRandom() else Sdk34PlatformRandom()
        }

        /**
         * All four are forwarded so the implementation's own versions run instead of this class's
         * defaults built on nextBits.
         */
        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)
        override fun nextInt2(): Int = implementation.nextInt2()
        override fun nextFloat2(): Float = implementation.nextFloat2()
        override fun nextBounded5(): Int = implementation.nextBounded5()
    }
}
