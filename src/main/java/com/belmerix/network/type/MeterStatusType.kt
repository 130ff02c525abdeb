package com.belmerix.network.type

/**
 * The status of a meter in the server's bind check (MeterStatusRes): free to bind to this patient,
 * bound to another patient, or already bound to this one.
 */
enum class MeterStatusType(val value: Int) {
    CanBind(1),
    CanNotBind(2),
    IsBind(3)
}
