package app.data.remote

/**
 * 请求超时异常
 *
 * 触发条件: Socket 超时
 */
class TimeoutException(
    message: String = "请求超时，请稍后再试",
    cause: Throwable? = null
) : AppException(message, cause)
