package app.data.remote

/**
 * 网络不可用异常
 *
 * 触发条件: 无网络连接、DNS 解析失败、网络 IO 异常
 */
class NetworkException(
    message: String = "网络连接失败，请检查网络设置",
    cause: Throwable? = null
) : AppException(message, cause)
