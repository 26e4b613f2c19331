package app.data.remote

/**
 * 禁止访问异常 (403)
 *
 * 触发条件: 权限不足
 */
class ForbiddenException(
    message: String = "无权限访问此资源"
) : AppException(message)
