/*
 * Shows a full-screen dialog holding a draggable bottom sheet that lists houses for one map
 * marker, with a toolbar showing the marker's zone, rental count and collect icon. The host sets
 * the public listener fields, calls showDialog, then feeds data through bindMarkInfo,
 * bindHouseList and updateHouseList. Once the view exists, setupViews wires clicks, the adapter
 * and a HouseMapBottomSheetBehavior; after layout, updateLayoutHeight sizes the sheet from
 * measured heights. BottomSheetCallback fades the sub-info header while the sheet slides and
 * dismisses the dialog when the sheet is hidden. scrollState, written by that callback and by
 * showDialog, decides in onStart whether the sheet snaps back to collapsed.
 */
package com.velnono.homemodule.ui.housemap.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.house.list.HouseItem

import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.HouseResBean
import com.velnono.homemodule.ui.housemap.adapter.HouseMapHouseListAdapter
import com.velnono.homemodule.ui.housemap.bean.MarkListBean
import com.velnono.homemodule.view.HouseMapBottomSheetBehavior
import com.velnono.homemodule.view.IconFontView
import com.velnono.homemodule.view.MediumBoldTextViewOther
import com.velnono.base.widget.BltTextView
import com.map.bean.QuestionListTokerInfo

import app.common.StatusBarUtil

import kotlin.jvm.JvmName

/**
 * The host talks to this dialog only through public callbacks and bind methods; the dialog keeps
 * no house data logic of its own beyond forwarding to the adapter.
 */
class HouseMapSearchHouseListDialog(
    ) : DialogFragment() {
    private lateinit var rootView: View
    /**
     * Kept so data bound before the view exists is applied later by setupViews, and so the collect
     * click knows the current state.
     */
    private var markInfo: MarkListBean? = null
    var focusChangeCallback: ((Boolean) -> Unit)? = null
    var tokerListener: TokerActionListener? = null
    var loadMoreListener: (() -> Unit)? = null
    var itemClickListener: ((HouseResBean, Boolean) -> Unit)? = null
    private var bottomSheetBehavior: HouseMapBottomSheetBehavior<View>? = null
    /**
     * Last sheet state reported to BottomSheetCallback; 0 means no state has been recorded since
     * showDialog.
     */
    private var scrollState: Int = 0

    private val houseAdapter = HouseMapHouseListAdapter()

    /**
     * True when setImmersiveStatusBar reports success; setupViews then pads the toolbar top by the
     * status bar height so its content clears the bar.
     */
    private var hasStatusBarInset: Boolean = false


    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        return Dialog(requireActivity(), R.style.BottomSheetDialogFx).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Runs while the dialog is built, before onViewCreated, so hasStatusBarInset is known
            // when setupViews reads it.
            hasStatusBarInset = StatusBarUtil.setImmersiveStatusBar(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_house_map_search_house_list, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwarded after super so the host hears of every dismissal, including those started by
        // hiding the sheet.
        dismissListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Re-enters the collapsed state on a fresh show (showDialog resets scrollState to 0) or after the
        // sheet was last hidden, which dismissed it.
        if (scrollState == 0 || scrollState == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior?.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        setupViews(view)
    }

    private fun setupViews(view: View) {
        // Applies any mark info bound before the view existed; with none stored this returns at
        // once.
        bindMarkInfo(markInfo)
        requireView().findViewById<TextView>(R.id.tvSubdistrictDetail).setOnClickListener {
            openSubdistrictDetail()
        }
        requireView().findViewById<IconFontView>(R.id.ic_collapse).setOnClickListener {
            bottomSheetBehavior?.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN)
        }
        requireView().findViewById<IconFontView>(R.id.ic_collect1).setOnClickListener {
            // Sends the opposite of the current state: remark "1" is shown as collected, so a
            // click asks for true only when not yet collected.
            focusChangeCallback?.invoke(markInfo?.remark != "1")
        }
        view.setOnClickListener {
            bottomSheetBehavior?.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN)
        }

        if (hasStatusBarInset) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_toolbar)
                .setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0)
        }
        houseAdapter.setEnableLoadMore(true)
        // The adapter calls this when the list nears its end; the host is expected to reply
        // through updateHouseList, which appends, unlike bindHouseList, which replaces.
        houseAdapter.setOnLoadMoreListener({
            loadMoreListener?.invoke()
        }, requireView().findViewById(R.id.lv_hot_subdistrict_house_list))
        houseAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            // Only HouseItem rows are forwarded; any other row type the adapter returns is
            // ignored.
            when (item) {
                is HouseItem -> {
                    itemClickListener?.invoke(item.house, item.isRecommend)
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.lv_hot_subdistrict_house_list)
            ?.adapter = houseAdapter

        val behavior = HouseMapBottomSheetBehavior.from<View>(requireView().findViewById(R.id.rl_house_list))
        // Behavior does not exist before this point, so setCancelable calls made earlier only
        // reach the dialog; this line carries that value over.
        behavior.setHideable(isCancelable)
        behavior.setBottomSheetCallback(BottomSheetCallback())
        bottomSheetBehavior = behavior

        ((requireView().findViewById<ConstraintLayout>(R.id.cl_toolbar).layoutParams as CoordinatorLayout.LayoutParams)
            .behavior as HouseMapTitleBarBehavior<View>).visibilityListener = (object :
            HouseMapTitleBarBehavior.OnVisibilityChangedListener {
            override fun onVisibilityChanged(fx: Boolean) {
                dialog?.window?.apply {
                    // true switches the status bar to light mode, false to dark mode, following
                    // the title bar's visibility.
                    if (fx) {
                        StatusBarUtil.setStatusBarLightMode(this)
                    } else {
                        StatusBarUtil.setStatusBarDarkMode(this)
                    }
                }
            }
        })

        // Posted so the heights read in updateLayoutHeight are measured values; read directly here
        // they could still be zero.
        requireView().findViewById<ConstraintLayout>(R.id.cl_toolbar).post {
            updateLayoutHeight(view)
        }
    }

    // Peeks the sheet at 60% of the root height and fits the list below the toolbar.
    private fun updateLayoutHeight(
        view: View
    ) {
        // For example, a 2000 px root gives a peek height of 1200 px.
        val maxHeight = view.height * 0.6F
        bottomSheetBehavior?.setPeekHeight(maxHeight.toInt())
        // How much taller the sub-info header is than the toolbar; with 300 and 200 px this is 100
        // px, so the expanded offset is -100 and the list gets the coordinator height minus 100.
        val translationY = requireView().findViewById<ConstraintLayout>(
            R.id.cl_sub_info
        ).height - requireView().findViewById<ConstraintLayout>(
            R.id.cl_toolbar
        ).height
        bottomSheetBehavior?.setExpandedOffset(-translationY)
        val rl_house_list = requireView().findViewById<LinearLayout>(R.id.rl_house_list)
        val layoutParams = rl_house_list.layoutParams as ViewGroup.MarginLayoutParams
        val height =
            requireView().findViewById<CoordinatorLayout>(R.id.coordinatorLayout).height - translationY
        // Layout params are reassigned only when the height changes, avoiding a needless layout
        // request.
        if (layoutParams.height != height) {
            layoutParams.height = height
            requireView().findViewById<LinearLayout>(
                R.id.rl_house_list
            ).layoutParams = layoutParams
        }
    }

    fun updateCollectIcon(isCollected: Boolean) {
        // Without an attached activity there is no context for colors, so nothing is changed.
        val context = activity ?: return
        if (isCollected) {
            requireView().findViewById<IconFontView>(R.id.ic_collect1)
                .setText(R.string.blt_xin_shoucang)
            requireView().findViewById<IconFontView>(R.id.ic_collect1)
                .setTextColor(ContextCompat.getColor(context, R.color.color_ff3e33))
        } else {
            requireView().findViewById<IconFontView>(R.id.ic_collect1)
                .setText(R.string.blt_xin_shoucang1)
            requireView().findViewById<IconFontView>(R.id.ic_collect1)
                .setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        }
    }

    fun bindMarkInfo(markInfo: MarkListBean?) {
        // Null input leaves the previously stored info in place rather than clearing it.
        if (markInfo == null) return
        this.markInfo = markInfo
        // Stores the info first, then updates views only if the toolbar view exists; otherwise
        // setupViews applies it later.
        view?.findViewById<ConstraintLayout>(R.id.cl_toolbar)?.let {
            requireView().findViewById<MediumBoldTextViewOther>(
                R.id.tv_title
            ).text = markInfo.zone
            requireView().findViewById<MediumBoldTextViewOther>(
                R.id.tv_subdistrict_title
            ).text = markInfo.zone
            requireView().findViewById<TextView>(
                R.id.tv_house_desc
            ).text = " · ${
                markInfo.id?.split("  ")?.getOrNull(1) ?: ""
            }在租"
            updateCollectIcon(markInfo.remark == "1")
        }
    }

    fun openSubdistrictDetail() {
        Bundle().apply {

        }
    }

    fun bindHouseList(data: HouseListBean) {
        houseAdapter.setNewHouseList(data.list, data.rec_list, data.rec_desc)
        houseListData = data
    }

    fun updateHouseList(
        list: List<HouseResBean>?, newFollowList: List<HouseResBean>?, recDesc: String?
    ) {
        houseAdapter.addHouseList(list, newFollowList, recDesc)
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // Keeps the sheet's hideable flag matching cancelability once the behavior exists; when it
        // is null, setupViews applies isCancelable instead.
        bottomSheetBehavior?.setHideable(cancelable)
    }

    inner class BottomSheetCallback : HouseMapBottomSheetBehavior.Callback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Slide events can arrive when the view is gone; returning here keeps the requireView
            // calls below from throwing.
            if (view?.findViewById<ConstraintLayout>(R.id.cl_toolbar) == null) {
                return
            }
            if (bottomSheet.top < requireView().findViewById<ConstraintLayout>(R.id.cl_toolbar).height) {
                // Alpha is the sheet top as a share of toolbar height: top 50 px with a 200 px
                // toolbar gives 0.25, and a negative top is clamped to 0.
                val scale =
                    (bottomSheet.top - 0F) / requireView().findViewById<ConstraintLayout>(R.id.cl_toolbar).height
                val alpha = scale.coerceAtLeast(0F)
                requireView().findViewById<ConstraintLayout>(R.id.cl_sub_info).alpha = alpha
                // Above the toolbar line the top message replaces the switcher and portrait, and
                // only the collapse icon stays clickable; the else branch restores the opposite.
                requireView().findViewById<TextSwitcher>(R.id.tvTokerMsg).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivHeadPortrait).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvTopTokerMsg).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvSubdistrictDetail).isClickable = false
                requireView().findViewById<IconFontView>(R.id.ic_collapse).isClickable = true
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.cl_sub_info).alpha = 1F
                requireView().findViewById<TextSwitcher>(R.id.tvTokerMsg).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivHeadPortrait).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvTopTokerMsg).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvSubdistrictDetail).isClickable = true
                requireView().findViewById<IconFontView>(R.id.ic_collapse).isClickable = false
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Hiding the sheet dismisses the dialog, so the collapse icon and a tap on the root view both
            // close it by going through the sheet.
            if (newState == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN) {
                try {
                    // Any exception from dismiss is swallowed, so the new state is still recorded
                    // below.
                    dismiss()
                } catch (e: Exception) {
                }
            }
            scrollState = newState
        }
    }

    fun showDialog(manager: FragmentManager) {
        try {
            // Resetting to 0 makes onStart collapse the sheet when the dialog shows again.
            scrollState = 0
            // Returns the list to its first item before showing again, when the view and a layout
            // manager are present.
            view?.findViewById<RecyclerView>(R.id.rvCommunityInfo)?.layoutManager?.let {
                (it as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            }
            show(
                manager,
                "HouseMapSearchHouseListDialog"
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The property focusChangeCallback already has a JVM setter named setFocusChangeCallback with
     * the same parameter type, so this function needs a different JVM name to avoid a signature
     * clash.
     */
    @JvmName("setFocusChangeCallback1")
    fun setFocusChangeCallback(callback: (Boolean) -> Unit) {
        focusChangeCallback = callback
    }

    /**
     * Contract the host implements and assigns to tokerListener for clicks, exposure and actions
     * on toker entries.
     */
    @JvmSuppressWildcards
    interface TokerActionListener {
        fun onTokerClick(item: QuestionListTokerInfo)
        fun onTokerExposed(item: Map<String, Any?>?, tokerTv: BltTextView)
        fun onTokerAction(
            actionType: String, url: String?
        )
    }

    private var houseListData: HouseListBean? = null
    var dismissListener: DialogInterface.OnDismissListener? = null
}
