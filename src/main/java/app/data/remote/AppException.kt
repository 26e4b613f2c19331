package app.data.remote

// ============================================================
// 异常定义 - 错误类型定义
// ============================================================

/**
 * 应用异常基类
 *
 * 所有自定义异常都继承此类，便于统一处理和分类。
 */
sealed class AppException(message: String, cause: Throwable? = null) : Exception(message, cause)
