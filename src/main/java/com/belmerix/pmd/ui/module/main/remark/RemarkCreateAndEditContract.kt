/*
 * Declares the view and presenter sides of the remark create-and-edit screen. The presenter
 * receives input and upload commands, and the view reports back through dialogs, pickers,
 * selected-file labels and a success-and-back call. Pickers and uploads return their outcome
 * through callbacks rather than return values.
 */
package com.belmerix.pmd.ui.module.main.remark

import android.graphics.Bitmap
import android.net.Uri

import com.belmerix.bionimedatabase.data.model.RemarkEntity
import com.belmerix.bionimeutils.Result

import java.io.File

interface RemarkCreateAndEditContract {
	interface View {
		fun showErrorDialog(errorString: String)

		fun checkEditOrAddRemarkUpload()

		fun showNoDataDialog()

		/**
		 * The current selection fills the picker, and the chosen values come back through
		 * selected.
		 */
		fun generateDatePicker(
				selectedYear: Int,
				selectedMonth: Int,
				selectedDayOfMonth: Int,
				selected: (year: Int, month: Int, dayOfMonth: Int) -> Unit
		)

		fun generateTimePicker(
				selectedHour: Int,
				selectedMinutes: Int,
				selected: (hour: Int, minutes: Int) -> Unit
		)

		fun gotoPhotoPickerActivity(targetDateTime: String)

		fun setEditData(remarkEntity: RemarkEntity)

		fun showError(msg: String)

		fun updateDetailInfo(detailInfo: String)

		fun showUploading()

		fun showSelectedFile(fileName: String)

		fun showSuccessAndBack(msg: String)

		fun showNoEditConfirmDialog()

		fun removeExistFile()

		/**
		 * Takes the same arguments as uploadRemarkFile plus two indexes, so a retry can repeat
		 * that upload call with unchanged inputs.
		 */
		fun showRetryDialog(
				remarkId: Long,
				type: String,
				files: MutableList<Any>,
				retainList:  List<String>,
				result: (
						result: Result<Unit>
				) -> Unit,
				imageIndex: Int,
				fileIndex: Int
		)

		fun setCompressImage(bitmap: Bitmap)
	}

	interface Presenter {
		fun getTimeForPhotoPicker()

		fun updateRemark(remarkId: Long)

		fun multiUploadRemarkCheck()

		fun setTime(date: String)

		fun setContent(content: String)

		fun getRemarkEntity(remarkId: Int)

		fun checkRemarkNotEmpty()

		fun checkRemarkNotEdited(remarkId: Long)

		/**
		 * Callers may omit file; overriding implementations inherit the null default and cannot
		 * declare their own.
		 */
		fun uploadRemark(file: Any? = null)

		fun setFile(file: File)

		fun uploadRemarkFile(
				remarkId: Long,
				type: String,
				files: MutableList<Any>,
				retainList:  List<String>,
				result: (
						result: Result<Unit>
				) -> Unit
		)

		fun deleteExistFile(position: Int)

		fun deleteExistImage(position: Int)

		fun setShouldUploadImageList(shouldUploadImageList: List<Uri>)

		fun setNowUploading()
	}
}
