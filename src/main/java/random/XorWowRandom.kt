package random

import java.io.Serializable

internal class XorWowRandom internal constructor(
    private var stateX: Int,
    private var stateY: Int,
    private var stateZ: Int,
    private var stateW: Int,
    private var stateV: Int,
    private var addend: Int
) : Random(), Serializable {

    /** Creates a XorWow random number generator initialized from the given [seed2] and [seed1] as initial state. */
    constructor(seed1: Int, seed2: Int) : this(seed1, seed2, 0, 0, seed1.inv(), (seed1 shl 10) xor (seed2 ushr 4))

    init {
        // Only the five shift registers count here, not addend. The two-int constructor always
        // passes, since either seed1 or seed1.inv() is non-zero.
        require((stateX or stateY or stateZ or stateW or stateV) != 0) { "Initial state must have at least one non-zero element." }
        // Discards 64 outputs so the first values returned are mixed away from the raw seed.
        repeat(64) {
            nextInt2()
        }
    }

    /**
     * Keeps the top bitCount bits. The mask (-bitCount) shr 31 is all ones for 1..32 and zero for
     * 0, where ushr 32 would shift by 0 and return every bit.
     */
    override fun nextBits(bitCount: Int) =
        (nextInt2() ushr (32 - bitCount)) and (-bitCount).shr(31)

    /*
     * Equivalent C code:
     *
     *     struct {
     *       uint32_t x, y, z, w, v, d;
     *     } state;
     *
     *     uint32_t nextUInt() {
     *       uint32_t t = state.x;
     *       t ^= t >> 2;
     *       state.x = state.y;
     *       state.y = state.z;
     *       state.z = state.w;
     *       uint32_t v = state.v;
     *       state.w = v;
     *       t = t ^ (t << 1) ^ v ^ (v << 4);
     *       state.d += 362437;
     *       state.v = t;
     *       return t + state.d;
     *     }
     */

    override fun nextInt2(): Int {
        var t = stateX
        t = t xor (t ushr 2)
        stateX = stateY
        stateY = stateZ
        stateZ = stateW
        val v = stateV
        stateW = v
        t = t xor (t shl 1) xor v xor (v shl 4)
        // Int overflow wraps like the uint32_t fields in the C code above.
        addend += 362437
        stateV = t
        return t + addend
    }

    companion object
}
