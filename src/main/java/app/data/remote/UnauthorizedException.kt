package app.data.remote

/**
 * 未授权异常 (401)
 *
 * 触发条件: 认证失败
 */
class UnauthorizedException(
    message: String = "认证失败，请重新登录"
) : AppException(message)
