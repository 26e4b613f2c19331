package repository

import app.data.remote.ApiRepository

/**
 * The Repository that the view models get: check-ins, history, sync, map stats and echoes.
 */
typealias CheckInRepository = ApiRepository
