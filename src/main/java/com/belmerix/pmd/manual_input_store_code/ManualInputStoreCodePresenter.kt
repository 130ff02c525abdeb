/*
 * Passes a code through StringUtils.checkQRCodeTxt. A true result shows the error toast, and false
 * returns the code as the activity's result.
 */
package com.belmerix.pmd.manual_input_store_code

import com.belmerix.bionimeutils.StringUtils

class ManualInputStoreCodePresenter(private val view: ManualInputStoreCodeContract.View) :
    ManualInputStoreCodeContract.Presenter {

    override fun checkStoreName(storeName: String) {
        if (StringUtils.checkQRCodeTxt(storeName)) view.showStoreNameErrorToast()
        else view.setResultOK(storeName)
    }
}
