/*
 * The presenter validates a typed code and answers the screen through one of two View callbacks.
 */
package com.belmerix.pmd.manual_input_store_code

interface ManualInputStoreCodeContract {

    interface View {
        fun setResultOK(storeName: String)
        fun showStoreNameErrorToast()
    }

    interface Presenter {
        fun checkStoreName(storeName: String)
    }
}
