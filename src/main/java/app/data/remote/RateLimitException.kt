package app.data.remote

/**
 * 请求过于频繁异常 (429)
 *
 * 触发条件: API 速率限制
 */
class RateLimitException(
    message: String = "请求过于频繁，请稍后再试"
) : AppException(message)
