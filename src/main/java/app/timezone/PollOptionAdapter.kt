/*
 * Binds each PollListItem in polls to a poll card in a RecyclerView, building one view row per
 * option in code rather than from layout XML. onCreateViewHolder inflates LayoutPollItemBinding,
 * and onBindViewHolder reads the creator flag from settings and the poll's status fields to choose
 * which vote counts, percentages, selection marks and buttons appear. The status is resolved once
 * per bind into a shared holder that the cancel listener receives, and the edit and more menus get
 * a copy of it. Clicks and edits go to listener classes that receive this adapter and a position.
 * createOptionRow builds an editable option row, and two nested watchers keep character counters
 * in step with their fields.
 */
package app.timezone

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import colors.ColorUtils
import com.torritra.hrtech.R
import com.torritra.models.dorteRex.GetOptionItem
import com.torritra.models.dorteRex.PollListItem
import databinding.LayoutPollItemBinding
import app.event.CallbackTargetFive
import feed.PollStatusActionListener
import app.feed.FeedActionListener
import survey.SurveyUploadView
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import app.util.SnackbarHelper

/**
 * The list held is the caller's own object, not a copy, so changes the caller makes, or that
 * listeners make through pollList, are what the next bind reads. settings decides, through
 * isCreatorView(), whether a card gets the creator or the viewer layout.
 */
class PollOptionAdapter(
  @JvmField
  var polls: ArrayList<PollListItem>,
  val activity: Activity,
  @JvmField
  val context: Context,
  @JvmField
  var settings: CallbackTargetFive,
  var listener: PollActionListener
) : RecyclerView.Adapter<PollOptionAdapter.PollViewHolder>() {
  /**
   * Callback for poll events; the constructor's implementation is kept in both listener and
   * callback.
   */
  interface PollActionListener {
    /**
     * Reports an action on option optionId of poll pollId and passes the poll's result flag,
     * option type and full option list, so the receiver needs nothing more from polls.
     */
    fun onPollAction(
      optionId: String,
      isOptionPollResult: String,
      optionType: String,
      optionPoll: List<GetOptionItem>,
      pollId: String
    )

    /** A vote for option [optionId] of poll [pollId] (PollOptionClickListener). */
    fun submitVote(pollId: String, optionId: String, text: String, options: List<*>, extra: String)
  }

  /**
   * callback starts as the constructor's listener, but the two are separate properties, so
   * assigning either one later leaves the other unchanged.
   */
  @JvmField
  var callback: PollActionListener = listener

  init {
    this.polls = polls
  }

  /**
   * One card per entry in polls; after the list changes the adapter must be notified, because
   * RecyclerView caches the count and the bound views.
   */
  override fun getItemCount(): Int {
    return polls.size
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): PollViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Inflated without a parent, so RecyclerView supplies the item's layout params when it
    // attaches the view.
    val binding = LayoutPollItemBinding.inflate(inflater)
    return PollViewHolder(binding)
  }

  inner class PollViewHolder(binding: ViewDataBinding) :
    RecyclerView.
    ViewHolder(binding.root) {
    /**
     * The cast requires a LayoutPollItemBinding and throws ClassCastException for any other
     * binding. Nothing shown here sets the property to null, and the !! accesses in
     * onBindViewHolder and QuestionLengthWatcher depend on that.
     */
    var layoutPollItemBinding: LayoutPollItemBinding? = binding as LayoutPollItemBinding
  }

  /**
   * Builds an option row that is not attached to any parent: a field capped at 30 characters, a
   * remaining-count label drawn over the field's end, and a round add button to its right.
   * position goes to the focus and add-button listeners, and layout goes only to the add-button
   * listener, so the caller decides where the returned row is placed.
   */
  fun createOptionRow(
    position: Int,
    layout: LinearLayout
  ): LinearLayout {
    val layoutName = LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    val mainLayout = LinearLayout(context)
    layoutName.topMargin = SnackbarHelper.scaledPx(context.resources, 12)
    layoutName.gravity = Gravity.CENTER_VERTICAL
    mainLayout.layoutParams = layoutName
    mainLayout.orientation = LinearLayout.HORIZONTAL
    val createEventContainer = RelativeLayout(context)
    createEventContainer.gravity = Gravity.CENTER_VERTICAL
    // Width 0 with weight 1 gives the field's container all the horizontal space left after the
    // 36-by-36 add button and its 12 start margin.
    createEventContainer.layoutParams = LinearLayout.LayoutParams(
      0,
      SnackbarHelper.scaledPx(context.resources, 36), 1f
    )
    val createEventContainerName = RelativeLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      SnackbarHelper.scaledPx(context.resources, 36)
    )
    val createEdt = EditText(context)
    createEdt.layoutParams = createEventContainerName
    createEdt.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    createEdt.typeface =
      Typeface.createFromAsset(context.assets, "fonts/circular_std_book.ttf")
    createEdt.setTextColor(
      ColorUtils.color(
        context, context.getString(
          R.string.PRIMARY_FONT_COLOR
        )
      )
    )
    createEdt.setHintTextColor(
      ColorUtils.color(
        context, context.getString(
          R.string.PRIMARY_FONT_COLOR
        ), 30
      )
    )
    createEdt.textSize = 12f
    // This 30 must match the 30 in OptionLengthWatcher. The LengthFilter stops input at 30
    // characters and the watcher counts down from 30, so a field holding 12 characters shows 18.
    val maxLength = 30
    createEdt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    createEdt.hint = context.resources.getString(R.string.TYPE_OPTION_HERE)
    createEdt.imeOptions = EditorInfo.IME_ACTION_DONE
    // setRawInputType replaces the input type the keyboard sees with TYPE_CLASS_TEXT while leaving
    // the field's key listener as it is, and the keyboard keeps the Done action set just above.
    createEdt.setRawInputType(InputType.TYPE_CLASS_TEXT)
    val bgColor = ColorUtils.color(
      context, context.getString(
        R.string.MAIN_BACKGROUND_COLOR
      )
    )
    val strokeColor = ColorUtils.color(
      context, context.getString(
        R.string.PRIMARY_FONT_COLOR
      ),
      30
    )
    // The field and the add button get rounded backgrounds built with the same arguments 1, the
    // _500sdp radius and 0. They differ only in stroke: PRIMARY_FONT_COLOR with 30 for the field
    // and the plain colour for the button.
    createEdt.background = SnackbarHelper.roundedBackground(
      bgColor,
      strokeColor,
      1, context.resources
        .getDimension(R.dimen._500sdp), 0
    )
    createEdt.setPadding(
      SnackbarHelper.scaledPx(context.resources, 14), 0,
      SnackbarHelper.scaledPx(context.resources, 14), 0
    )
    val writeCount = TextView(context)
    val textCount = RelativeLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // The label starts at the full limit because the field is empty when built;
    // OptionLengthWatcher updates it on each edit.
    writeCount.text =
      SnackbarHelper.formatCount(maxLength)
    textCount.marginEnd = SnackbarHelper.scaledPx(context.resources, 20)
    // Both children sit in one RelativeLayout, so the label aligned to the parent's end is drawn
    // over the field's right side rather than beside it.
    textCount.addRule(RelativeLayout.CENTER_VERTICAL)
    textCount.addRule(RelativeLayout.ALIGN_PARENT_END)
    writeCount.setTextColor(
      ColorUtils.color(
        context, context.getString(
          R.string.PRIMARY_FONT_COLOR
        )
      )
    )
    writeCount.layoutParams = textCount
    // The focus listener and the add-button listener both receive this adapter and position, so
    // they can reach polls[position] and the callbacks; the add button also gets layout and the
    // fixed value 1.
    createEdt.setOnFocusChangeListener(
      OptionFocusListener(
        createEdt, this, position
      )
    )
    val writeContainer = LinearLayout.LayoutParams(
      SnackbarHelper.scaledPx(context.resources, 36),
      SnackbarHelper.scaledPx(context.resources, 36)
    )
    val imgAdd = ImageView(context)
    imgAdd.setImageResource(R.drawable.ic_add)
    imgAdd.setColorFilter(
      ColorUtils.color(
        context, context.getString(
          R.string.ACCENT_COLOR
        )
      )
    )
    writeContainer.marginStart = SnackbarHelper.scaledPx(context.resources, 12)
    imgAdd.layoutParams = writeContainer
    imgAdd.setPadding(
      SnackbarHelper.scaledPx(context.resources, 2),
      SnackbarHelper.scaledPx(context.resources, 2),
      SnackbarHelper.scaledPx(context.resources, 2),
      SnackbarHelper.scaledPx(context.resources, 2)
    )
    val bgColorAdd = ColorUtils.color(
      context, context.getString(
        R.string.MAIN_BACKGROUND_COLOR
      )
    )
    val strokeColorAdd = ColorUtils.color(
      context, context.getString(
        R.string.PRIMARY_FONT_COLOR
      )
    )
    imgAdd.background = SnackbarHelper.roundedBackground(
      bgColorAdd,
      strokeColorAdd,
      1, context.resources
        .getDimension(R.dimen._500sdp), 0
    )
    imgAdd.setOnClickListener(
      AddOptionClickListener(
        imgAdd, layout, this, position,
        1
      )
    )
    createEdt.addTextChangedListener(
      OptionLengthWatcher(
        createEdt,
        writeCount
      )
    )
    // The field is added before the label, so the RelativeLayout draws the label on top of the
    // field.
    createEventContainer.addView(createEdt)
    createEventContainer.addView(writeCount)
    mainLayout.addView(createEventContainer)
    mainLayout.addView(imgAdd)
    return mainLayout
  }

  /**
   * Rebuilds the whole card for polls[position] on every bind: it resets edit mode, picks the vote
   * and status badges, recreates every option row and rebinds the buttons. Holders are reused, so
   * any view state that one branch sets stays on a later bind unless that bind sets it again.
   */
  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(
    holder: PollViewHolder,
    position: Int
  ) {
    // Shared with the click listener of the poll action button
    val sessionStatus = Ref.ObjectRef<String>()
    // The holder starts empty. For a viewer it stays empty when the poll has neither status field;
    // for a creator it is filled only in the status block inside the option check.
    sessionStatus.element = ""
    // Putting the question text in before QuestionLengthWatcher is attached means this call does
    // not reach the new watcher.
    holder.layoutPollItemBinding!!.edtCreatePoll.setText(
      polls[position].pollQuestion
    )
    // A card left in edit mode (FeedActionListener 8) shows its poll again.
    holder.layoutPollItemBinding!!.linEditPoll.visibility = View.GONE
    holder.layoutPollItemBinding!!.linEditActions.visibility = View.GONE
    holder.layoutPollItemBinding!!.optionsContainer.visibility = View.VISIBLE
    // Both badges share one style: a fill from ACCENT_COLOR with 20 and a stroke from plain
    // ACCENT_COLOR, passed with 0 and the _4sdp radius.
    val layoutShape = ColorUtils.color(
      context, context.getString(
        R.string.ACCENT_COLOR
      ),
      20
    )
    val layoutStroke = ColorUtils.color(
      context, context.getString(
        R.string.ACCENT_COLOR
      )
    )
    holder.layoutPollItemBinding!!.tvVotes.background = SnackbarHelper.roundedBackground(
      layoutShape,
      layoutStroke,
      0, context.resources
        .getDimension(R.dimen._4sdp), 0
    )
    val statusShape = ColorUtils.color(
      context, context.getString(
        R.string.ACCENT_COLOR
      ),
      20
    )
    val statusStroke = ColorUtils.color(
      context, context.getString(
        R.string.ACCENT_COLOR
      )
    )
    holder.layoutPollItemBinding!!.tvPollStatus.background = SnackbarHelper.roundedBackground(
      statusShape,
      statusStroke,
      0, context.resources
        .getDimension(R.dimen._4sdp), 0
    )
    // Creators always see the count. For example, totalHits 1 picks COUNT_VOTE, 5 picks
    // COUNT_VOTES, and null or 0 falls through to COUNT_VOTES with a formatted 0. A null from
    // isCreatorView() fails this test and takes the viewer branch.
    if (settings.isCreatorView() == true) {
      holder.layoutPollItemBinding!!.tvVotes.visibility = View.VISIBLE
      if (polls[position].totalHits != null && polls[position].totalHits!! > 0) {
        if (polls[position].totalHits == 1) {
          holder.layoutPollItemBinding?.tvVotes
            ?.text = context.resources.getString(
            R.string.COUNT_VOTE,
            SnackbarHelper.formatCount(
              polls[position].totalHits ?: 0
            )
          )
        } else {
          holder.layoutPollItemBinding?.tvVotes
            ?.text = context.resources.getString(
            R.string.COUNT_VOTES,
            SnackbarHelper.formatCount(
              polls[position].totalHits ?: 0
            )
          )
        }
      } else {
        holder.layoutPollItemBinding?.tvVotes?.text = context.resources.getString(
          R.string.COUNT_VOTES,
          SnackbarHelper.formatCount(0)
        )
      }
      holder.layoutPollItemBinding!!.layoutVotes.visibility = View.VISIBLE
      // The badge is hidden for creators here; the status block further down shows it again for an
      // ended poll.
      holder.layoutPollItemBinding!!.tvPollStatus.visibility = View.GONE
    } else {
      // Status precedence: pollStatus is taken first and a non-empty sessionPollStatusType then
      // overwrites it, so a poll with A and B in those fields resolves to B. A null or empty field
      // leaves the earlier value.
      if (!polls[position].pollStatus
      .isNullOrEmpty()
      ) sessionStatus.element =
        polls[position].pollStatus.toString()
      if (!polls[position].sessionPollStatusType
      .isNullOrEmpty()
      ) sessionStatus.element = polls[position].sessionPollStatusType.toString()
      // Statuses are compared with resource strings, so a status field must equal the ENDED_CAPS
      // or CREATED text exactly, case included.
      if (sessionStatus.element == context.resources.getString(R.string.ENDED_CAPS)) {
        holder.layoutPollItemBinding?.layoutVotes?.visibility = View.VISIBLE
        holder.layoutPollItemBinding?.tvVotes?.visibility = View.VISIBLE
        // Viewers see the same singular, plural and zero count rules as creators, but only once
        // the poll has ended.
        if (polls[position].totalHits != null && polls[position].totalHits!! > 0) {
          if (polls[position].totalHits == 1) {
            holder.layoutPollItemBinding?.tvVotes
              ?.text = context.resources.getString(
              R.string.COUNT_VOTE,
              SnackbarHelper.formatCount(
                polls[position].totalHits ?: 0
              )
            )
          } else {
            holder.layoutPollItemBinding?.tvVotes
              ?.text = context.resources.getString(
              R.string.COUNT_VOTES,
              SnackbarHelper.formatCount(
                polls[position].totalHits ?: 0
              )
            )
          }
        } else {
          holder.layoutPollItemBinding?.tvVotes
            ?.text = context.resources.getString(
            R.string.COUNT_VOTES,
            SnackbarHelper.formatCount(0)
          )
        }
        holder.layoutPollItemBinding!!.tvPollStatus.visibility = View.VISIBLE
        holder.layoutPollItemBinding!!.tvPollStatus.text =
          context.resources.getString(R.string.POLL_ENDED)
      } else if (sessionStatus.element == context.resources.getString(R.string.CREATED)) {
        holder.layoutPollItemBinding!!.layoutVotes.visibility = View.GONE
      } else {
        holder.layoutPollItemBinding!!.layoutVotes.visibility = View.VISIBLE
        holder.layoutPollItemBinding!!.tvVotes.visibility = View.GONE
        holder.layoutPollItemBinding!!.tvPollStatus.visibility = View.GONE
      }
    }
    // Only false hides these four buttons. A null from isCreatorView() leaves them as the layout
    // or an earlier bind left them.
    if (settings.isCreatorView() == false) {
      holder.layoutPollItemBinding!!.btnCancel.visibility = View.GONE
      holder.layoutPollItemBinding!!.btnMore.visibility = View.GONE
      holder.layoutPollItemBinding!!.btnEdit.visibility = View.GONE
      holder.layoutPollItemBinding!!.btnDelete.visibility = View.GONE
    }
    // Holders are recycled, so rows from the previous bind are cleared before this poll's
    // options are added. When option is null the block below is skipped, and no listeners below
    // are rebound.
    holder.layoutPollItemBinding!!.optionsContainer.removeAllViews()
    if (polls[position].option != null) {
      // Each option becomes a 40-high RelativeLayout that holds a horizontal ProgressBar with a
      // text row over it. The loop index i identifies the option to the row's click listener.
      for (i in 0 until polls[position].option!!.size) {
        val foregroundColor = ColorUtils.color(
          context, context.getString(
            R.string.PRIMARY_COLOR
          )
        )
        // colorText comes from PRIMARY_COLOR through SnackbarHelper.textColorOnAccent and only
        // tints the bar's track layer; ACCENT_COLOR in colorProgress tints the fill layer.
        val colorText = SnackbarHelper.textColorOnAccent(foregroundColor)
        val colorProgress = ColorUtils.color(
          context, context.getString(
            R.string.ACCENT_COLOR
          )
        )
        // This params object is later assigned to the bar as well, so the bar covers the full
        // 40-high row with the same 1-unit margins.
        val optionParams = RelativeLayout.LayoutParams(
          RelativeLayout
            .LayoutParams
            .MATCH_PARENT, SnackbarHelper.scaledPx(context.resources, 40)
        )
        optionParams.marginStart = SnackbarHelper.scaledPx(context.resources, 1)
        optionParams.marginEnd = SnackbarHelper.scaledPx(context.resources, 1)
        val optionRow = RelativeLayout(context)
        optionParams.topMargin = SnackbarHelper.scaledPx(context.resources, 1)
        optionParams.bottomMargin = SnackbarHelper.scaledPx(context.resources, 1)
        optionRow.layoutParams = optionParams
        // The horizontal progress style makes the bar draw a fill in proportion to progress rather
        // than a spinner.
        val bar = ProgressBar(
          context, null,
          android.R.attr.progressBarStyleHorizontal
        )
        val innerLayout = LinearLayout(context)
        val relLayoutParams: RelativeLayout.LayoutParams
        relLayoutParams = RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        innerLayout.gravity = Gravity.CENTER_VERTICAL
        relLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        relLayoutParams.marginStart = SnackbarHelper.scaledPx(context.resources, 10)
        innerLayout.layoutParams = relLayoutParams
        // Width 0 with weight 1 gives the answer text all the space left after the dot and the
        // percentage, which pushes numberPoll to the row's end.
        val linearParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
          0, ViewGroup.LayoutParams.WRAP_CONTENT,
          1f
        )
        linearParams.marginStart = SnackbarHelper.scaledPx(context.resources, 6)
        val book = Typeface
          .createFromAsset(activity.assets, "fonts/circular_std_book.ttf")
        val txPollAnswerDot = ImageView(context)
        val txPollAnswer = TextView(context)
        // A null title leaves the TextView empty.
        txPollAnswer.text = polls[position].option!![i].title
        txPollAnswer.typeface = book
        txPollAnswer.setTextSize(
          TypedValue.COMPLEX_UNIT_SP,
          12f
        )
        txPollAnswer.gravity = Gravity.NO_GRAVITY
        linearParams.gravity = Gravity.NO_GRAVITY
        txPollAnswer.layoutParams = linearParams
        txPollAnswer.setTextColor(
          ColorUtils.color(
            context, context.getString(
              R.string.PRIMARY_FONT_COLOR
            )
          )
        )
        val linearParams2: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val numberPoll = TextView(context)
        numberPoll.typeface = book
        numberPoll.setTextSize(
          TypedValue.COMPLEX_UNIT_SP,
          12f
        )
        numberPoll.gravity = Gravity.NO_GRAVITY
        linearParams.gravity = Gravity.NO_GRAVITY
        numberPoll.layoutParams = linearParams2
        val consPoll = ColorUtils.color(
          context, context.getString(
            R.string.MAIN_BACKGROUND_COLOR
          )
        )
        val optionStroke = ColorUtils.color(
          context, context.getString(
            R.string.PRIMARY_FONT_COLOR
          ),
          30
        )
        optionRow.background = SnackbarHelper.roundedBackground(
          consPoll,
          optionStroke,
          1, context.resources
            .getDimension(R.dimen._6sdp), 0
        )
        // Creator rows show results in one of two ways. When pollStatus is set they use totalHits
        // and the option's count; otherwise, when sessionPollStatusType and the result map are
        // both set, they use the option's entry in result. With neither, the bar stays at 0 and
        // numberPoll stays empty.
        if (settings.isCreatorView() == true) {
          if (!polls[position].pollStatus.isNullOrEmpty()) {
            // This branch needs totalHits and the option's count to be non-null. With totalHits 0
            // or a count of 0 it shows a zero label and leaves the bar empty.
            if (polls[position].totalHits!! > 0 &&
              polls[position].option!![i].count!! > 0
            ) {
              txPollAnswer.setTextColor(
                ColorUtils.color(
                  context, context.getString(
                    R.string.PRIMARY_FONT_COLOR
                  )
                )
              )
              numberPoll.setTextColor(
                ColorUtils.color(
                  context, context.getString(
                    R.string.PRIMARY_FONT_COLOR
                  )
                )
              )
              val totalHits = polls[position].totalHits!!
              // The value SnackbarHelper.percent returns for totalHits and this option's count
              // sets the bar, which is out of 100, and also the label through roundPercent. This
              // creator branch passes 0 as the last argument, where the viewer branch passes 1.
              val pollPercentage = SnackbarHelper.percent(
                totalHits,
                polls[position].option?.get(i)?.count!!
              )
              bar.progress = pollPercentage.toInt()
              numberPoll.text =
                SnackbarHelper.roundPercent(pollPercentage.toDouble(), 1, 0) + "%"
            } else {
              txPollAnswer.setTextColor(
                ColorUtils.color(
                  context, context.getString(
                    R.string.PRIMARY_FONT_COLOR
                  )
                )
              )
              numberPoll.setTextColor(
                ColorUtils.color(
                  context, context.getString(
                    R.string.PRIMARY_FONT_COLOR
                  )
                )
              )
              numberPoll.text = SnackbarHelper.formatDecimal(0.0) + "%"
            }
          } else if (!polls[position].sessionPollStatusType
              .isNullOrEmpty() && !polls[position].result.isNullOrEmpty()
          ) {
            // result is keyed by option id, and an option with no entry gives 0.0.
            val optionResult = polls[position].result?.get(
              polls[position].option?.get(i)?.id
            ) ?: 0.0
            // Format "%.0f" rounds half up, so 0.4 becomes 0 and takes the zero branch, while 0.5
            // becomes 1 and gets a bar and a label.
            if (String.format("%.0f", optionResult).toInt() == 0) {
              txPollAnswer.setTextColor(
                ColorUtils.color(
                  context, context.getString(
                    R.string.PRIMARY_FONT_COLOR
                  )
                )
              )
              numberPoll.setTextColor(
                ColorUtils.color(
                  context, context.getString(
                    R.string.PRIMARY_FONT_COLOR
                  )
                )
              )
              numberPoll.text = SnackbarHelper.formatDecimal(0.0) + "%"
            } else {
              txPollAnswer.setTextColor(
                ColorUtils.color(
                  context, context.getString(
                    R.string.PRIMARY_FONT_COLOR
                  )
                )
              )
              numberPoll.setTextColor(
                ColorUtils.color(
                  context, context.getString(
                    R.string.PRIMARY_FONT_COLOR
                  )
                )
              )
              // The bar gets the rounded whole number, so 66.67 fills 67 of 100, while the label
              // is built from the unrounded value.
              bar.progress = String.format(
                "%.0f",
                optionResult
              ).toInt()
              // A result that does not parse as a number gives 0.0 here, so the label
              // shows zero instead of failing.
              numberPoll.text = SnackbarHelper.roundPercent(
                optionResult.toString().toDoubleOrNull() ?: 0.0, 1, 1
              ) + "%"
            }
          }
          // Every creator row gets this tint from PRIMARY_FONT_COLOR with 60 over its rounded
          // background, whichever result branch ran.
          optionRow.background.setTint(
            ColorUtils.color(
              context, context.getString(
                R.string.PRIMARY_FONT_COLOR
              ), 60
            )
          )
        } else if (!polls[position].isShowPollReuslt
            .isNullOrEmpty()
        ) {
          if (polls[position].isShowPollReuslt == context.getString(R.string.YES_CAPS)) {
            if (!polls[position].pollStatus.isNullOrEmpty()) {
              // This test also checks totalHits and option for null, but the option's count must
              // still be non-null.
              if (polls[position].totalHits != null &&
                polls[position].totalHits!! > 0 &&
                polls[position].option != null &&
                polls[position].option!![i].count!! > 0
              ) {
                txPollAnswer.setTextColor(
                  ColorUtils.color(
                    context, context.getString(
                      R.string.PRIMARY_FONT_COLOR
                    )
                  )
                )
                numberPoll.setTextColor(
                  ColorUtils.color(
                    context, context.getString(
                      R.string.PRIMARY_FONT_COLOR
                    )
                  )
                )
                val totalHits = polls[position].totalHits!!
                val pollPercentage = SnackbarHelper.percent(
                  totalHits,
                  polls[position].option?.get(i)?.count!!
                )
                bar.progress = pollPercentage.toInt()
                numberPoll.text =
                  SnackbarHelper.roundPercent(pollPercentage.toDouble(), 1, 1) + "%"
              } else {
                txPollAnswer.setTextColor(
                  ColorUtils.color(
                    context, context.getString(
                      R.string.PRIMARY_FONT_COLOR
                    )
                  )
                )
                numberPoll.setTextColor(
                  ColorUtils.color(
                    context, context.getString(
                      R.string.PRIMARY_FONT_COLOR
                    )
                  )
                )
                numberPoll.text = SnackbarHelper.formatDecimal(0.0) + "%"
              }
              // On the pollStatus path rows are tinted here and again at the end of the YES_CAPS
              // branch, with the same colour both times.
              optionRow.background.setTint(
                ColorUtils.color(
                  context, context.getString(
                    R.string.PRIMARY_FONT_COLOR
                  ), 60
                )
              )
            } else if (!polls[position].sessionPollStatusType
                .isNullOrEmpty() && !polls[position].result.isNullOrEmpty()
            ) {
              val optionResult = polls[position].result?.get(
                polls[position].option?.get(i)?.id
              ) ?: 0.0
              if (String.format("%.0f", optionResult).toInt() == 0) {
                txPollAnswer.setTextColor(
                  ColorUtils.color(
                    context, context.getString(
                      R.string.PRIMARY_FONT_COLOR
                    )
                  )
                )
                numberPoll.setTextColor(
                  ColorUtils.color(
                    context, context.getString(
                      R.string.PRIMARY_FONT_COLOR
                    )
                  )
                )
                numberPoll.text = SnackbarHelper.formatDecimal(0.0) + "%"
              } else {
                txPollAnswer.setTextColor(
                  ColorUtils.color(
                    context, context.getString(
                      R.string.PRIMARY_FONT_COLOR
                    )
                  )
                )
                numberPoll.setTextColor(
                  ColorUtils.color(
                    context, context.getString(
                      R.string.PRIMARY_FONT_COLOR
                    )
                  )
                )
                bar.progress = String.format(
                  "%.0f",
                  optionResult
                ).toInt()
                numberPoll.text = SnackbarHelper.roundPercent(
                  optionResult.toString().toDoubleOrNull() ?: 0.0, 1, 1
                ) + "%"
              }
            }
            optionRow.background.setTint(
              ColorUtils.color(
                context,
                context.getString(R.string.PRIMARY_FONT_COLOR), 60
              )
            )
          } else if (polls[position].isShowPollReuslt == context.getString(R.string.NO_CAPS)) {
            // selectedOptions maps option ids to a marker. An entry equal to YES_CAPS marks the
            // viewer's pick with the filled dot, accent text and an accent stroke. A missing entry
            // gives null and is drawn unselected, and the cast throws for a value that is not a
            // String.
            if (polls[position].selectedOptions != null) {
              val userSelect = polls[position]
                .selectedOptions?.get(
                  polls[position].option?.get(i)?.id
                ) as String?
              if (userSelect == context.getString(R.string.YES_CAPS)) {
                txPollAnswer.setTextColor(
                  ColorUtils.color(
                    context, context.getString(
                      R.string.ACCENT_COLOR
                    )
                  )
                )
                txPollAnswerDot.setImageResource(R.drawable.ic_poll_vote_selected)
                txPollAnswerDot.setColorFilter(
                  ColorUtils.color(
                    context, context.getString(
                      R
                        .string.ACCENT_COLOR
                    )
                  )
                )
                val selectedBg = ColorUtils.color(
                  context, context.getString(
                    R.string.MAIN_BACKGROUND_COLOR
                  )
                )
                optionRow.background = SnackbarHelper.roundedBackground(
                  selectedBg,
                  ColorUtils.color(
                    context, context.getString(
                      R.string.ACCENT_COLOR
                    ), 60
                  ),
                  1, context.resources
                    .getDimension(R.dimen._6sdp), 0
                )
              } else {
                txPollAnswer.setTextColor(
                  ColorUtils.color(
                    context, context.getString(
                      R.string
                        .PRIMARY_FONT_COLOR
                    )
                  )
                )
                numberPoll.setTextColor(
                  ColorUtils.color(
                    context, context.getString(
                      R.string
                        .PRIMARY_FONT_COLOR
                    )
                  )
                )
                // With no image, unselected rows show no mark in the dot slot.
                txPollAnswerDot.setImageResource(0)
                val unselectedBg = ColorUtils.color(
                  context, context.getString(
                    R.string.MAIN_BACKGROUND_COLOR
                  )
                )
                optionRow.background = SnackbarHelper.roundedBackground(
                  unselectedBg,
                  ColorUtils.color(
                    context, context.getString(
                      R.string.PRIMARY_FONT_COLOR
                    ), 30
                  ),
                  1, context.resources
                    .getDimension(R.dimen._6sdp), 0
                )
              }
            } else if (polls[position].pollResult != null) {
              val optionId = polls[position].option?.get(i)?.id
              val `val` = polls[position].pollResult!![optionId.toString()].toString()
              if (`val` == "1.0") {
                txPollAnswer.setTextColor(
                  ColorUtils.color(
                    context, context.getString(
                      R.string.ACCENT_COLOR
                    )
                  )
                )
                txPollAnswerDot.setImageResource(R.drawable.ic_poll_vote_selected)
                txPollAnswerDot.setColorFilter(
                  ColorUtils.color(
                    context, context.getString(
                      R
                        .string.ACCENT_COLOR
                    )
                  )
                )
                val selectedBg = ColorUtils.color(
                  context, context.getString(
                    R.string.MAIN_BACKGROUND_COLOR
                  )
                )
                // Unlike the selectedOptions path, a selected row here keeps the neutral
                // PRIMARY_FONT_COLOR stroke, and only the dot and the text carry the accent.
                optionRow.background = SnackbarHelper.roundedBackground(
                  selectedBg,
                  ColorUtils.color(
                    context, context.getString(
                      R.string.PRIMARY_FONT_COLOR
                    ), 30
                  ),
                  1, context.resources
                    .getDimension(R.dimen._6sdp), 0
                )
              } else {
                txPollAnswer.setTextColor(
                  ColorUtils.color(
                    context, context.getString(
                      R.string
                        .PRIMARY_FONT_COLOR
                    )
                  )
                )
                numberPoll.setTextColor(
                  ColorUtils.color(
                    context, context.getString(
                      R.string
                        .PRIMARY_FONT_COLOR
                    )
                  )
                )
                txPollAnswerDot.setImageResource(0)
                val unselectedBg = ColorUtils.color(
                  context, context.getString(
                    R.string.MAIN_BACKGROUND_COLOR
                  )
                )
                optionRow.background = SnackbarHelper.roundedBackground(
                  unselectedBg,
                  ColorUtils.color(
                    context, context.getString(
                      R.string.PRIMARY_FONT_COLOR
                    ), 30
                  ),
                  1, context.resources
                    .getDimension(R.dimen._6sdp), 0
                )
              }
            }
          }
        }
        // Children are added in drawing order: the bar first and then the text row, so the dot,
        // answer and percentage are drawn over the fill.
        innerLayout.addView(txPollAnswerDot)
        innerLayout.addView(txPollAnswer)
        // linearParams2 is already set on numberPoll, and because it is the same object the margin
        // set now still applies when the view is laid out.
        linearParams2.marginEnd = SnackbarHelper.scaledPx(context.resources, 6)
        innerLayout.addView(numberPoll)
        // With max 100, each progress value set above is read as a percentage; for example 45
        // fills 45 percent of the bar's width.
        bar.max = 100
        bar.layoutParams = optionParams
        bar.progressDrawable = ContextCompat
          .getDrawable(context, R.drawable.progress_poll_drawable)
        // The cast requires progress_poll_drawable to be a layer list with the track at index 0
        // and the fill at index 1. SRC_IN recolours each layer's shape in the given colour.
        val drawable =
          bar.progressDrawable as LayerDrawable
        val progressBackground = drawable.getDrawable(0)
        val progressForeground = drawable.getDrawable(1)
        progressBackground.setColorFilter(colorText, PorterDuff.Mode.SRC_IN)
        progressForeground.setColorFilter(colorProgress, PorterDuff.Mode.SRC_IN)
        optionRow.addView(bar)
        optionRow.addView(innerLayout)
        holder.layoutPollItemBinding!!.optionsContainer.addView(optionRow)
        // Each row gets its own empty list, shared only with its OptionClickListener, along with
        // position and option index i.
        val selectedId = ArrayList<Any>()
        optionRow.setOnClickListener(
          OptionClickListener(
            this,
            position, i, selectedId
          )
        )
      }
      // Three buttons share PollButtonListener and are told apart only by the last argument: 0 for
      // btnAddOption, 1 for btnSubmit and 2 for btnPublishLabel.
      holder.layoutPollItemBinding!!.btnAddOption.setOnClickListener(
        PollButtonListener(
          holder,
          this@PollOptionAdapter,
          position,
          0
        )
      )
      holder.layoutPollItemBinding!!.edtCreatePoll.imeOptions = EditorInfo.IME_ACTION_DONE
      holder.layoutPollItemBinding!!.edtCreatePoll
        .setRawInputType(InputType.TYPE_CLASS_TEXT)
      val questionCount = holder.layoutPollItemBinding!!.tvCharCount
      // This 200 must match QuestionLengthWatcher, which counts down from 200. The label is set to
      // the full 200 on every bind after the question text is already in place, so it shows 200
      // until the next edit updates it.
      val questionLimit = 200
      questionCount.text = SnackbarHelper.formatCount(questionLimit)
      SnackbarHelper.setMaxLength(
        holder.layoutPollItemBinding!!.edtCreatePoll,
        questionLimit
      )
      holder.layoutPollItemBinding!!.edtCreatePoll.addTextChangedListener(QuestionLengthWatcher(holder))
      holder.layoutPollItemBinding!!.btnSubmit.setOnClickListener(
        PollButtonListener(
          holder,
          this@PollOptionAdapter,
          position,
          1
        )
      )
      // Creators get their status here, with the same precedence as the viewer branch. This also
      // fills the shared sessionStatus before it goes to the menu and cancel listeners.
      if (settings.isCreatorView() == true) {
        if (!polls[position].pollStatus
        .isNullOrEmpty()
        ) sessionStatus.element =
          polls[position].pollStatus.toString()
        if (!polls[position].sessionPollStatusType
        .isNullOrEmpty()
        ) sessionStatus.element = polls[position].sessionPollStatusType.toString()
        val status = sessionStatus.element
        // Each status sets the badge text, the edit, more and share buttons and the publish label.
        // CREATED offers PUBLISH_POLL with edit. ACTION_LIVE offers END_POLL with share.
        // ENDED_CAPS shows the votes, the ended badge and more. Any other status hides edit and
        // more.
        if (status == context.resources.getString(R.string.CREATED)) {
          holder.layoutPollItemBinding!!.tvVotes.visibility = View.GONE
          holder.layoutPollItemBinding!!.tvPollStatus.text = context.resources.getString(R.string.UNPUBLISHED)
          holder.layoutPollItemBinding!!.tvPollStatus.visibility = View.GONE
          holder.layoutPollItemBinding!!.btnEdit.visibility = View.VISIBLE
          holder.layoutPollItemBinding!!.btnMore.visibility = View.GONE
          holder.layoutPollItemBinding!!.btnShare.visibility = View.GONE
          holder.layoutPollItemBinding!!.btnPublishLabel.text =
            context.resources.getString(R.string.PUBLISH_POLL)
        } else if (status == context.resources.getString(R.string.ACTION_LIVE)) {
          holder.layoutPollItemBinding!!.tvVotes.visibility = View.GONE
          holder.layoutPollItemBinding!!.tvPollStatus.text = context.resources.getString(R.string.PUBLISHED)
          holder.layoutPollItemBinding!!.tvPollStatus.visibility = View.GONE
          holder.layoutPollItemBinding!!.btnEdit.visibility = View.VISIBLE
          holder.layoutPollItemBinding!!.btnMore.visibility = View.GONE
          holder.layoutPollItemBinding!!.btnPublishLabel.text = context.resources.getString(R.string.END_POLL)
          holder.layoutPollItemBinding!!.btnShare.visibility = View.VISIBLE
        } else if (status == context.resources.getString(R.string.ENDED_CAPS)) {
          holder.layoutPollItemBinding!!.tvVotes.visibility = View.VISIBLE
          holder.layoutPollItemBinding!!.tvPollStatus.text = context.resources.getString(R.string.POLL_ENDED)
          holder.layoutPollItemBinding!!.tvPollStatus.visibility = View.VISIBLE
          holder.layoutPollItemBinding!!.btnEdit.visibility = View.GONE
          holder.layoutPollItemBinding!!.btnMore.visibility = View.VISIBLE
          // The toggle's label is the opposite of the current setting: YES_CAPS, meaning results
          // are shown, offers HIDE_RESULTS, and any other value offers SHOW_RESULTS.
          if (polls[position].isShowPollReuslt == context.resources.getString(R.string.YES_CAPS)) {
            holder.layoutPollItemBinding!!.btnToggleResults.text =
              context.resources.getString(R.string.HIDE_RESULTS)
          } else {
            holder.layoutPollItemBinding!!.btnToggleResults.text =
              context.resources.getString(R.string.SHOW_RESULTS)
          }
        } else {
          holder.layoutPollItemBinding!!.tvVotes.visibility = View.GONE
          holder.layoutPollItemBinding!!.tvPollStatus.text = context.resources.getString(R.string.UNPUBLISHED)
          holder.layoutPollItemBinding!!.tvPollStatus.visibility = View.GONE
          holder.layoutPollItemBinding!!.btnEdit.visibility = View.GONE
          holder.layoutPollItemBinding!!.btnMore.visibility = View.GONE
        }
      }
      // The card's edit and more buttons open its menu for the poll's status (FeedActionListener 7).
      val menuStatus = SurveyUploadView().apply { value = sessionStatus.element }
      holder.layoutPollItemBinding!!.btnEdit.setOnClickListener(FeedActionListener(menuStatus, this, holder, position))
      holder.layoutPollItemBinding!!.btnMore.setOnClickListener(FeedActionListener(menuStatus, this, holder, position))
      // PollResultsClickListener serves the share button with 0 and the results toggle with 1.
      holder.layoutPollItemBinding!!.btnShare.setOnClickListener(
        PollResultsClickListener(
          this,
          position, 0
        )
      )
      holder.layoutPollItemBinding!!.btnPublishLabel
        .setOnClickListener(
          PollButtonListener(
            holder,
            this@PollOptionAdapter,
            position,
            2
          )
        )
      holder.layoutPollItemBinding!!.btnToggleResults.setOnClickListener(
        PollResultsClickListener(
          this,
          position, 1
        )
      )
      holder.layoutPollItemBinding!!.btnCancel.setOnClickListener(
        PollStatusActionListener(
          sessionStatus, this, holder, position
        )
      )
    }
  }

  /**
   * Keeps a remaining-characters label in step with an option field. It reads text.length()
   * instead of s, which gives the same count when it watches that field. Its 30 must match the
   * LengthFilter in createOptionRow, and that filter keeps the label from going below 0.
   */
  class OptionLengthWatcher(
    val text: EditText, val view:
    TextView
  ) :
    TextWatcher {
    override fun beforeTextChanged(
      s: CharSequence,
      start: Int, count: Int, after: Int
    ) {
    }

    /**
     * onTextChanged runs after the text has changed, so length already counts the new character;
     * typing a fifth character leaves 25.
     */
    override fun onTextChanged(
      s: CharSequence,
      start: Int, before: Int, count: Int
    ) {
      val maxLength = 30
      val charLength = maxLength - text.length()
      view.text =
        SnackbarHelper.formatCount(charLength)
    }

    override fun afterTextChanged(s: Editable) {}
  }

  /**
   * Runs the same countdown for the question field, found through the holder's binding. It works
   * for whichever poll the holder is bound to, and its 200 must match the limit set in
   * onBindViewHolder.
   */
  class QuestionLengthWatcher(val holder: PollViewHolder) :
    TextWatcher {
    override fun beforeTextChanged(
      s: CharSequence,
      start: Int, count: Int, after: Int
    ) {
    }

    override fun onTextChanged(
      s: CharSequence,
      start: Int, before: Int, count: Int
    ) {
      // For example, a 150-character question shows 50 remaining, and an empty one shows 200.
      val maxLength = 200
      val charLength = maxLength - holder.layoutPollItemBinding!!
        .edtCreatePoll.length()
      holder.layoutPollItemBinding!!.tvCharCount.text = SnackbarHelper.formatCount(
        charLength
      )
    }

    override fun afterTextChanged(s: Editable) {}
  }

  /** The polls under the name the card menus use (FeedActionListener 7 and 8). */
  val pollList: ArrayList<PollListItem>
    get() = polls
}
