/*
 * Lets the user view and edit a patient's diabetes type, HbA1c target and AC, PC and Bedtime
 * glucose ranges, each shown on its own ProfileItem row. onCreate wires the click listeners, then
 * creates the presenter, which pushes the starting values back through the show* callbacks. Each
 * callback updates its row's text and caches the value in this activity's fields. Tapping a row
 * opens a dialog seeded from those cached fields, and confirming sends the choice to the
 * presenter, which calls the matching show* method again, so the cache and the display change
 * together.
 */
package com.belmerix.pmd.ui.module.patient.set_target_range

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.belmerix.pmd.R
import com.belmerix.pmd.ui.base.BaseActivity
import com.belmerix.pmd.widget.ProfileItem
import kotlin.random.Random

class SetTargetRangeActivity : BaseActivity(), SetTargetRangeContract.View, View.OnClickListener {
    /**
     * These fields hold the last values passed to the show* methods and seed the edit dialogs; the
     * defaults match the presenter's.
     */
    private var diabetesType = "1"
    private var hba1c = "7.5"
    private var acMin = "80"
    private var acMax = "130"
    private var pcMin = "90"
    private var pcMax = "180"
    private var bedtimeMin = "110"
    private var bedtimeMax = "150"
    private var unit = "mg/dL"

    private lateinit var presenter: SetTargetRangeContract.Presenter

    companion object {
        /**
         * The code is picked at random when the companion is initialised, so it stays the same
         * within one process but differs between runs.
         */
        val SET_TARGET_RANGE_RESULT_OK = Random.nextInt()
    }

    /**
     * Chooses which presenter update method a confirmed range dialog calls.
     */
    enum class TargetRangeType {
        AC,
        PC,
        Bedtime,
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_target_range)
        // The click listeners are set before the presenter loads, and setContentView must run
        // first because both steps look up views by id.
        initView()
        initParam()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.linearSetTargetRangeCancel).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linearSetTargetRangeBack).setOnClickListener(this)
        findViewById<Button>(R.id.btnSetTargetRangeCreatePatient).setOnClickListener(this)
        findViewById<ProfileItem>(R.id.profileItemSetTargetRangeTypeofDiabetes).setOnClickListener(
            this
        )
        findViewById<ProfileItem>(R.id.profileItemSetTargetRangeHbA1c).setOnClickListener(this)
        findViewById<ProfileItem>(R.id.profileItemSetTargetRangeAc).setOnClickListener(this)
        findViewById<ProfileItem>(R.id.profileItemSetTargetRangePc).setOnClickListener(this)
        findViewById<ProfileItem>(R.id.profileItemSetTargetRangeBedtime).setOnClickListener(this)
    }

    override fun initParam() {
        // The presenter is lateinit and is assigned here, before any click can reach a dialog that
        // uses it.
        presenter = SetTargetRangePresenter(this)
        presenter.loadTargetRange()
    }

    override fun showDiabetesType(type: String) {
        diabetesType = type
        // A type that is not a number makes toInt throw. Any other number falls back to the type 1
        // label while the raw value is still cached; for example, "7" shows the type 1 text but
        // diabetesType stays "7".
        val content = when (type.toInt()) {
            1 -> {
                getString(R.string.type_1st_long)
            }
            2 -> {
                getString(R.string.type_2nd_long)
            }
            3 -> {
                getString(R.string.type_3rd_long)
            }
            4 -> {
                getString(R.string.type_4th)
            }
            5 -> {
                getString(R.string.type_5th)
            }
            6 -> {
                getString(R.string.type_6th_long)
            }
            else -> {
                getString(R.string.type_1st_long)
            }
        }
        findViewById<ProfileItem>(R.id.profileItemSetTargetRangeTypeofDiabetes).itemValueString = content
    }

    override fun showHbA1c(hba1c: String) {
        this.hba1c = hba1c
        // For example, "7.5" is shown as " < 7.5 %".
        findViewById<ProfileItem>(R.id.profileItemSetTargetRangeHbA1c).itemValueString = " < $hba1c %"
    }

    override fun showAcTarget(min: String, max: String, unit: String) {
        acMin = min
        acMax = max
        // For example, 80, 130 and mg/dL are shown as "80 - 130 mg/dL".
        findViewById<ProfileItem>(R.id.profileItemSetTargetRangeAc).itemValueString = "$min - $max $unit"
    }

    override fun showPcTarget(min: String, max: String, unit: String) {
        pcMin = min
        pcMax = max
        findViewById<ProfileItem>(R.id.profileItemSetTargetRangePc).itemValueString = "$min - $max $unit"
    }

    override fun showBedtimeTarget(min: String, max: String, unit: String) {
        bedtimeMin = min
        bedtimeMax = max
        findViewById<ProfileItem>(R.id.profileItemSetTargetRangeBedtime).itemValueString = "$min - $max $unit"
    }

    private fun showDiabetesTypeDialog(originalDiabetesType: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.diabetes_type)
        // The list order is types 1, 6, 2, 3, 4, 5, so list positions and type numbers differ.
        val diabetesTypeNames = arrayOf(getString(R.string.type_1st_long), getString(R.string.type_6th_long), getString(R.string.type_2nd_long), getString(R.string.type_3rd_long), getString(R.string.type_4th), getString(R.string.type_5th))
        // Position of the type in the dialog list, which shows type 6 second
        val checkItem = when (originalDiabetesType.toInt()) {
            1 -> {
                0
            }
            2 -> {
                2
            }
            3 -> {
                3
            }
            4 -> {
                4
            }
            5 -> {
                5
            }
            6 -> {
                1
            }
            else -> {
                -1
            }
        }

        // A checkItem of -1 leaves no row checked. Tapping a row applies it at once and closes the
        // dialog, with no confirm button. For example, tapping position 1 sends "6" to the
        // presenter.
        builder.setSingleChoiceItems(diabetesTypeNames, checkItem) {
                dialog: DialogInterface, which: Int ->
                dialog.also {
                    var type = originalDiabetesType
                    when (which) {
                        0 -> type = "1"
                        1 -> type = "6"
                        2 -> type = "2"
                        3 -> type = "3"
                        4 -> type = "4"
                        5 -> type = "5"
                    }
                    presenter.updateDiabetesType(type)
                    dialog.dismiss()
                }
        }
        builder.show()
    }

    private fun showRangeDialog(
        rangeType: TargetRangeType,
        currentMin: String,
        currentMax: String,
    ) {
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.HORIZONTAL
        // One weighted params object is shared by all three children, so they split the dialog
        // width equally.
        val parmasLayout = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        parmasLayout.weight = 1.0f

        val crossText = TextView(this)
        crossText.text = " - "
        crossText.gravity = Gravity.CENTER

        val picker1 = NumberPicker(this)
        val picker2 = NumberPicker(this)

        val rangeStringList = mutableListOf<String>()
        // Both pickers offer whole values "10" to "600", which is 591 entries. A current value of
        // "80" sits at index 70, while a value missing from the list, such as "80.5", opens at
        // index 0 ("10").
        for (i in 10..600) {
            rangeStringList.add(i.toString())
        }
        val rangeDoubleDecimal = mutableListOf<String>()
        for (i in 1..333) {
            rangeDoubleDecimal.add((i / 10f).toString())
        }

        // Blocking descendant focus stops the picker's inner text field from taking focus, so
        // values come only from scrolling the list.
        picker1.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        picker2.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        setNumberPickerContent(picker1, rangeStringList, currentMin)
        setNumberPickerContent(picker2, rangeStringList, currentMax)
        // NumberPicker resets wrapping when its range changes, so this must follow
        // setNumberPickerContent to keep the wheel from wrapping past 10 and 600.
        picker1.wrapSelectorWheel = false
        picker2.wrapSelectorWheel = false

        layout.addView(picker1, parmasLayout)
        layout.addView(crossText, parmasLayout)
        layout.addView(picker2, parmasLayout)

        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.glucose_goal))
        builder.setView(layout)
        builder.setCancelable(true)
            .setPositiveButton(getString(R.string.confirm)) { _: DialogInterface, _: Int ->
                val min = picker1.displayedValues[picker1.value]
                val max = picker2.displayedValues[picker2.value]
                when (rangeType) {
                    TargetRangeType.AC -> presenter.updateAcTarget(min, max)
                    TargetRangeType.PC -> presenter.updatePcTarget(min, max)
                    TargetRangeType.Bedtime -> presenter.updateBedtimeTarget(min, max)
                }
                min.toDouble()
                max.toDouble()
            }
            .setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { dialog, _ ->
                dialog.cancel()
            })
        builder.show()
    }

    private fun showHbA1cDialog(currentHbA1c: String) {
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.HORIZONTAL
        val parmasLayout = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        parmasLayout.weight = 1.0f

        val crossText = TextView(this)
        crossText.text = " < "
        crossText.gravity = Gravity.CENTER

        val picker = NumberPicker(this)

        val rangeDoubleDecimal = mutableListOf<String>()
        // This builds "4.0" to "14.0" in steps of 0.1. The default "7.5" is found at index 35, but
        // a stored "7" does not match "7.0" and so opens at "4.0".
        for (i in 40..140) {
            rangeDoubleDecimal.add((i / 10f).toString())
        }

        picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        setNumberPickerContent(picker, rangeDoubleDecimal, currentHbA1c)
        picker.wrapSelectorWheel = false

        // The " < " label comes before the picker, so the row reads as an upper bound.
        layout.addView(crossText, parmasLayout)
        layout.addView(picker, parmasLayout)

        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.glucose_goal))
        builder.setView(layout)
        builder.setCancelable(true)
            .setPositiveButton(getString(R.string.confirm)) { _: DialogInterface, _: Int ->
                val hba1cString = picker.displayedValues[picker.value]
                // The result is discarded; the call only throws if the picked string is not a
                // number.
                hba1cString.toDouble()
                presenter.updateHbA1c(hba1cString)
            }
            .setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { dialog, _ ->
                dialog.cancel()
            })
        builder.show()
    }

    private fun setNumberPickerContent(
        numberPicker: NumberPicker,
        rangeStringList: List<String>,
        current: String
    ) {
        // The picker's range runs from 0 to size-1 over the displayed strings, so its value is an
        // index. An empty list would set maxValue to -1, which NumberPicker rejects, but every
        // caller here passes a non-empty list.
        val array = rangeStringList.toTypedArray()
        numberPicker.displayedValues = array
        numberPicker.minValue = 0
        numberPicker.maxValue = array.size - 1
        numberPicker.value = getSourceIndexByString(rangeStringList, current)
    }

    private fun getSourceIndexByString(source: List<String>, member: String): Int {
        // This is a linear search for the first exact string match. It returns 0 when nothing
        // matches, so an unknown current value opens on the first entry.
        for (i in source.indices)
            if (source[i] == member)
                return i
        return 0
    }

    override fun onClick(v: View) {
        // Back closes the screen without setting a result. Cancel sets SET_TARGET_RANGE_RESULT_OK
        // and then closes. The create button only sets the result and leaves the screen open. The
        // row ids open their dialogs seeded from the cached fields.
        when (v.id) {
            R.id.linearSetTargetRangeBack -> {
                finish()
            }
            R.id.linearSetTargetRangeCancel -> {
                setResult(SET_TARGET_RANGE_RESULT_OK)
                finish()
            }
            R.id.btnSetTargetRangeCreatePatient -> {
                setResult(SET_TARGET_RANGE_RESULT_OK)
            }
            R.id.profileItemSetTargetRangeTypeofDiabetes -> {
                showDiabetesTypeDialog(diabetesType)
            }
            R.id.profileItemSetTargetRangeHbA1c -> {
                showHbA1cDialog(hba1c)
            }
            R.id.profileItemSetTargetRangeAc -> {
                showRangeDialog(TargetRangeType.AC, acMin, acMax)
            }
            R.id.profileItemSetTargetRangePc -> {
                showRangeDialog(TargetRangeType.PC, pcMin, pcMax)
            }
            R.id.profileItemSetTargetRangeBedtime -> {
                showRangeDialog(TargetRangeType.Bedtime, bedtimeMin, bedtimeMax)
            }
        }
    }
}
