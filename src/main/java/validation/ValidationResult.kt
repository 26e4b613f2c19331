package validation

/** 联系方式校验结果：无效时可带错误信息 */
data class ValidationResult(val isValid: Boolean, val errorMessage: String?)
