/*
 * Chooses between two stored integers by a boolean, but returns 0 whenever mode is 0; create
 * builds mode 2 with both values 0 and a kind-0 ModuleLambda.
 */
package app.di

class ConditionalValue(
    val valueWhenFalse: Int,
    val valueWhenTrue: Int,
    val mode: Int,
    val transform: (Any?) -> Any?
) {
    fun select(condition: Boolean): Int {
        if (mode == 0) {
            return 0
        } else if (condition) {
            return valueWhenTrue
        } else {
            return valueWhenFalse;
        }
    }
    companion object {
        fun create(): ConditionalValue {
            return ConditionalValue(0, 0, 2, ModuleLambda(0))
        }
    }
}
