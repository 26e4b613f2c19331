package app.data.remote

/**
 * 未知异常
 *
 * 触发条件: 其他请求失败、未知异常
 */
class UnknownException(
    message: String,
    cause: Throwable? = null
) : AppException(message, cause)
