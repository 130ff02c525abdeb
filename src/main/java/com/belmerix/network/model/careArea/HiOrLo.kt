/*
 * Groups three Number values, each starting with its own new Number() instance.
 */
package com.belmerix.network.model.careArea

class HiOrLo {

    var first: Number = Number()

    var second: Number = Number()

    var third: Number = Number()

}
