/*
 * Holds one optional untyped value, with a WorkManager logger tag that carries the library's
 * prefix.
 */
package app.compat

import androidx.work.Logger

data class NetworkRequestCompat(
    val wrapped: Any? = null
) {
    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkRequestCompat")
    }
}
