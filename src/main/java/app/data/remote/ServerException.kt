package app.data.remote

/**
 * 服务器错误异常 (5xx)
 *
 * 触发条件: 服务器内部错误
 */
class ServerException(
    message: String = "服务器错误，请稍后再试"
) : AppException(message)
