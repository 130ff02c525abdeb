package com.belmerix.belmerixBLE.model

/**
 * The "ten_error_code" extra that BaseSecurity broadcasts is a list of ErrorData; this is the
 * name its receiver reads it under.
 */
typealias TenErrorCode = ErrorData
