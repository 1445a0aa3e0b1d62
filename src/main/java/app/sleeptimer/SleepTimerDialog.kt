/*
 * Bottom-sheet dialog for choosing a sleep timer: none, 15, 30, 45 or 60 minutes, or a custom
 * minute count typed into a nested number-input dialog, plus a switch for SleepTimer's
 * stop-on-finish flag. onCreateDialog inflates the layout, binds every view into the fields,
 * restores the visible selection from SleepTimer's stored mode through refreshItems, and only then
 * attaches the click listeners. Each option hides all markers with hideAllItems, shows its own
 * pair and, on a real tap, starts SleepTimer with a duration in milliseconds and a mode code from
 * 1 to 4. onStart then sizes the window and expands the sheet, so the views and behavior must
 * already be set when it runs.
 */
package app.sleeptimer

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import app.format.DensityUtil
import app.format.SleepTimer.INSTANCE as SleepTimer
import app.format.ToastUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tendcloud.dot.DotOnCheckedChangeListener
import com.tendcloud.dot.DotOnclickListener
import com.bradavan.lazycat.MusicApp
import com.pelrito.audioapp.R

class SleepTimerDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Creates the dialog with an empty argument bundle; nothing in this class reads its
         * arguments.
         */
        fun newInstance(): SleepTimerDialog {
            val bundle = Bundle()
            val dialog = SleepTimerDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Bound in onCreateDialog; because they are lateinit, hideAllItems and the click helpers must
     * only run after onCreateDialog has assigned them.
     */
    lateinit var fifteenTv: TextView
    lateinit var thirtyTv: TextView
    lateinit var fortyFiveTv: TextView
    lateinit var sixtyTv: TextView
    lateinit var customTv: TextView
    lateinit var fifteenIv: ImageView
    lateinit var thirtyIv: ImageView
    lateinit var fortyFiveIv: ImageView
    lateinit var sixtyIv: ImageView
    lateinit var customIv: ImageView
    lateinit var cancelIv: ImageView
    lateinit var noLayout: LinearLayout
    lateinit var fifteenLayout: LinearLayout
    lateinit var thirtyLayout: LinearLayout
    lateinit var fortyFiveLayout: LinearLayout
    lateinit var sixtyLayout: LinearLayout
    lateinit var customLayout: LinearLayout
    lateinit var playControlSwitch: SwitchCompat
    private var timerSwitchLayout: LinearLayout? = null
    lateinit var closeAppTipsTv: TextView
    lateinit var closeLayout: LinearLayout
    /**
     * Sheet behavior of the content's parent, captured in onCreateDialog and used by onStart to
     * set the peek height and expand; it stays null until onCreateDialog runs.
     */
    private var behavior: BottomSheetBehavior<*>? = null

    private fun initViews() {
    }

    /**
     * Hides the marker icon and label of all five timed options and the cancel marker, so once a
     * caller shows one pair, exactly one option appears selected.
     */
    private fun hideAllItems() {
        fifteenIv.visibility = View.GONE
        thirtyIv.visibility = View.GONE
        fortyFiveIv.visibility = View.GONE
        sixtyIv.visibility = View.GONE
        customIv.visibility = View.GONE
        fifteenTv.visibility = View.GONE
        thirtyTv.visibility = View.GONE
        fortyFiveTv.visibility = View.GONE
        sixtyTv.visibility = View.GONE
        customTv.visibility = View.GONE
        cancelIv.visibility = View.GONE
    }

    /**
     * Registers the five labels with SleepTimer, then maps the stored mode to an option: 1 is 15
     * minutes, 2 is 30, 3 is 45, 4 is 60, 5 is custom, and any other value, such as 0, falls
     * through to cancel, which also calls SleepTimer.reset.
     */
    private fun initSelection() {
        SleepTimer.addTextView(fifteenTv)
        SleepTimer.addTextView(thirtyTv)
        SleepTimer.addTextView(fortyFiveTv)
        SleepTimer.addTextView(sixtyTv)
        SleepTimer.addTextView(customTv)
        val mode = SleepTimer.getTimerMode()
        when (mode) {
            // This helper has no view parameter and tests the fragment's own view property, so
            // whether it starts a timer here depends on that property; the other helpers get null
            // and only redraw.
            1 -> selectFifteenMinutes()
            2 -> clickSanShiItem(null)
            3 -> clickSiWuItem(null)
            4 -> clickLiuShiItem(null)
            5 -> clickCustomItem(null)
            else -> clickCancel(null)
        }
    }

    /**
     * Shows the sheet through the activity's support fragment manager under the tag "dialog".
     */
    fun showInActivity(context: AppCompatActivity) {
        this.show(context.supportFragmentManager, "dialog")
    }

    /**
     * Clears the timer and shows only the cancel marker, the same steps as the no-timer row's
     * listener.
     */
    fun clickCancel(view: View?) {
        SleepTimer.reset()
        hideAllItems()
        cancelIv.visibility = View.VISIBLE
    }

    /**
     * Marks the custom option; only with a non-null view does it also open the number-input dialog
     * and pass the accepted minutes to SleepTimer.setTimerMinutes.
     */
    fun clickCustomItem(view: View?) {
        hideAllItems()
        customIv.visibility = View.VISIBLE
        customTv.visibility = View.VISIBLE
        if (view != null) {
            MaterialDialog(context!!).show {
                title(R.string.custom_count_down_time)
                // maxLength 4 allows up to 9999, but the positive button stays enabled only while
                // the value is at most 1440, one day in minutes; for example 1500 disables it and
                // 90 enables it.
                input(inputType = InputType.TYPE_CLASS_NUMBER, hintRes = R.string.count_down_minutes, maxLength = 4) { materialDialog, charSequence ->
                    val s: String = charSequence.toString()
                    // at most one day
                    val creatable = s.toInt() <= 24 * 60
                    materialDialog.setActionButtonEnabled(WhichButton.POSITIVE, creatable)
                }
                // Checks the text again on confirm: 0 or more than 1440 shows a toast and returns
                // without touching the timer, while 90 passes and goes to setTimerMinutes(90).
                positiveButton(click = {
                    val txt = it.getInputField().text
                    val data = txt ?: 0
                    val mMin = data.toString().toInt()
                    if (mMin == 0 || mMin > 24 * 60) {
                        ToastUtils.showCenteredToast(getString(R.string.down_time_more))
                        return@positiveButton
                    }
                    SleepTimer.setTimerMinutes(mMin)
                })
                positiveButton(R.string.sure)
            }
        }
    }

    /**
     * Marks the 60-minute option; only a non-null view starts the timer with 60 * 60 * 1000 =
     * 3,600,000 ms and mode 4, the code initSelection maps back to this option.
     */
    fun clickLiuShiItem(view: View?) {
        hideAllItems()
        sixtyIv.visibility = View.VISIBLE
        sixtyTv.visibility = View.VISIBLE
        if (view != null) {
            SleepTimer.startTimer(60 * 60 * 1000L, 4)
        }
    }

    fun clickSanShiItem(view: View?) {
        hideAllItems()
        thirtyIv.visibility = View.VISIBLE
        thirtyTv.visibility = View.VISIBLE
        if (view != null) {
            // 30 * 60 * 1000 = 1,800,000 ms, paired with mode 2.
            SleepTimer.startTimer(30 * 60 * 1000L, 2)
        }
    }

    fun clickSiWuItem(view: View?) {
        hideAllItems()
        fortyFiveIv.visibility = View.VISIBLE
        fortyFiveTv.visibility = View.VISIBLE
        if (view != null) {
            // 45 * 60 * 1000 = 2,700,000 ms, paired with mode 3.
            SleepTimer.startTimer(45 * 60 * 1000L, 3)
        }
    }

    /**
     * Closes the hosted Dialog object directly instead of calling the fragment's own dismiss; it
     * does nothing while no dialog exists.
     */
    override fun dismiss() {
        dialog?.dismiss()
    }

    fun selectFifteenMinutes() {
        hideAllItems()
        fifteenIv.visibility = View.VISIBLE
        fifteenTv.visibility = View.VISIBLE
        if (view != null) {
            // 15 * 60 * 1000 = 900,000 ms, paired with mode 1.
            SleepTimer.startTimer(15 * 60 * 1000L, 1)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView: View = LayoutInflater.from(context).inflate(R.layout.lcat_dialog_sleep_time, null)
        fifteenTv = contentView.findViewById(R.id.sleepTimeShiWuTv)
        thirtyTv = contentView.findViewById(R.id.sleepTimeSanShiTv)
        fortyFiveTv = contentView.findViewById(R.id.sleepTimeSiWuTv)
        sixtyTv = contentView.findViewById(R.id.sleepTimeLiuShiTv)
        customTv = contentView.findViewById(R.id.sleepTimeCustomTv)
        fifteenIv = contentView.findViewById(R.id.tagShiWuIv)
        thirtyIv = contentView.findViewById(R.id.tagSanShiIv)
        fortyFiveIv = contentView.findViewById(R.id.tagSiWuIv)
        sixtyIv = contentView.findViewById(R.id.tagLiuShiIv)
        customIv = contentView.findViewById(R.id.tagCustomIv)
        cancelIv = contentView.findViewById(R.id.tagCancelIv)
        noLayout = contentView.findViewById(R.id.llNo)
        fifteenLayout = contentView.findViewById(R.id.clickShiWuItem)
        thirtyLayout = contentView.findViewById(R.id.clickSanShiItem)
        fortyFiveLayout = contentView.findViewById(R.id.clickSiWuItem)
        sixtyLayout = contentView.findViewById(R.id.clickLiuShiItem)
        customLayout = contentView.findViewById(R.id.clickCustomItem)
        playControlSwitch = contentView.findViewById(R.id.playControlSwitch)
        timerSwitchLayout = contentView.findViewById(R.id.clickTimerSwitch)
        closeAppTipsTv = contentView.findViewById(R.id.closeAppTipsTv)
        closeLayout = contentView.findViewById(R.id.ll_close)
        initViews()
        dialog.setContentView(contentView)
        (contentView.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // Needs setContentView first: before it, contentView has no parent and this cast would
        // throw.
        behavior = BottomSheetBehavior.from(contentView.parent as View)
        // Runs before any listener below is attached, so restoring the selection goes through the
        // helper methods, not the row listeners.
        refreshItems()
        // Each row listener is wrapped by DotOnclickListener.getDotOnclickListener before it is
        // attached.
        noLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
            SleepTimer.reset()
            hideAllItems()
            cancelIv.visibility = View.VISIBLE
        }))
        // The timed rows repeat the helper logic inline but always start the timer, since let on
        // the non-null contentView always runs its block; the duration and mode pairs match the
        // helpers.
        fifteenLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
            hideAllItems()
            fifteenIv.visibility = View.VISIBLE
            fifteenTv.visibility = View.VISIBLE
            contentView.let {
                SleepTimer.startTimer(15 * 60 * 1000L, 1)
            }
        }))
        thirtyLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
            hideAllItems()
            thirtyIv.visibility = View.VISIBLE
            thirtyTv.visibility = View.VISIBLE
            contentView.let {
                SleepTimer.startTimer(30 * 60 * 1000L, 2)
            }
        }))
        fortyFiveLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
            hideAllItems()
            fortyFiveIv.visibility = View.VISIBLE
            fortyFiveTv.visibility = View.VISIBLE
            contentView.let {
                SleepTimer.startTimer(45 * 60 * 1000L, 3)
            }
        }))
        sixtyLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
            hideAllItems()
            sixtyIv.visibility = View.VISIBLE
            sixtyTv.visibility = View.VISIBLE
            contentView.let {
                SleepTimer.startTimer(60 * 60 * 1000L, 4)
            }
        }))
        closeLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
            dialog.dismiss()
        }))
        // Same input flow as clickCustomItem, always opened on tap; the marker moves to custom
        // before the user confirms any value.
        customLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
            hideAllItems()
            customIv.visibility = View.VISIBLE
            customTv.visibility = View.VISIBLE
            contentView.let {
                MaterialDialog(context!!).show {
                    title(R.string.custom_count_down_time)
                    input(inputType = InputType.TYPE_CLASS_NUMBER, hintRes = R.string.count_down_minutes, maxLength = 4) { materialDialog, charSequence ->
                        val s: String = charSequence.toString()
                        // at most one day
                        val creatable = s.toInt() <= 24 * 60
                        materialDialog.setActionButtonEnabled(WhichButton.POSITIVE, creatable)
                    }
                    positiveButton(click = {
                        val txt = it.getInputField().text
                        val data = txt ?: 0
                        val mMin = data.toString().toInt()
                        if (mMin == 0 || mMin > 24 * 60) {
                            ToastUtils.showCenteredToast(getString(R.string.down_time_more))
                            return@positiveButton
                        }
                        SleepTimer.setTimerMinutes(mMin)
                    })
                    positiveButton(R.string.sure)
                }
            }
        }))
        // Tapping the row flips the switch; setting isChecked fires the checked-change listener
        // below when the state changes, which stores the flag and updates the tip, so
        // setStopOnFinish runs twice per tap.
        timerSwitchLayout!!.setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
            playControlSwitch.isChecked = !playControlSwitch.isChecked
            SleepTimer.setStopOnFinish(playControlSwitch.isChecked)
        }))
        // Set before the listener is attached, so loading the stored flag triggers no callback;
        // that is why the tip text is set by hand on the next line.
        playControlSwitch.isChecked = SleepTimer.isStopOnFinish()
        closeAppTipsTv.setText(if (playControlSwitch.isChecked) R.string.switch_minutes_open_desc else R.string.switch_minutes_close_desc)
        // Keeps SleepTimer's stop-on-finish flag and the tip text in step with the switch, both
        // for direct toggles and for row taps.
        playControlSwitch.setOnCheckedChangeListener(DotOnCheckedChangeListener.getOnCheckChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                SleepTimer.setStopOnFinish(isChecked)
                closeAppTipsTv.setText(if (isChecked) R.string.switch_minutes_open_desc else R.string.switch_minutes_close_desc)
            }
        }))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Runs after onCreateDialog, so behavior is already assigned and the dialog window exists for
     * resizing.
     */
    override fun onStart() {
        super.onStart()

        dialog?.setCanceledOnTouchOutside(true)

        val window = dialog?.window
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Five sevenths of the screen height, with the integer division done first: a 1920 px
        // screen gives 1920 / 7 = 274, then 274 * 5 = 1370 px.
        layoutParams?.height = MusicApp.screenSize.y / 7 * 5
        window?.attributes = layoutParams
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The peek height equals the window height, so the sheet opens at full size; the 500 dp
        // fallback applies only when the window has no attributes.
        behavior?.setPeekHeight(layoutParams?.height ?: DensityUtil.dp2px(500f))
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * Clears every marker, then re-applies the one that SleepTimer's stored mode selects.
     */
    fun refreshItems() {
        hideAllItems()
        initSelection()
    }
}
