/*
 * Data class pairing an area code with a number, compared and copied by value.
 */
package com.belmerix.network.model.Patient

data class Phone(var areaCode: String = "",
                 var number: String = "")
