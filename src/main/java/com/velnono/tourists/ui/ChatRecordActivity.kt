/*
 * Shows a paged chat history for the planId passed in the intent and plays audio messages in a
 * pop-up dialog. onCreate reads planId, then initView wires the list and its scroll listener, and
 * loadData asks the presenter for page pageNumber. When the list settles at its top, the next page
 * is requested; showChatRecord prepends the page, and showChatError rolls the page counter back.
 * When the adapter reports an audio URL, showAudioDialog builds a seek bar, play button and time
 * label around one AudioPlayer held in a field, which dialog cancel and onDestroy release.
 */
package com.velnono.tourists.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import audio.AudioPlayer
import app.clue.chat.ChatRecordAdapter
import app.push.ChatRecordPresenter
import app.push.PushParamsContract
import app.tourists.view.ClueChatView
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.entity.ClueChatRecordEntity
import java.text.SimpleDateFormat
import java.util.TimeZone

class ChatRecordActivity : BaseMvpActivity<PushParamsContract>(), ClueChatView, View.OnClickListener {
    private var planId: String? = null
    private var chatAdapter: ChatRecordAdapter? = null

    // 格式化音频时间
    private val timeFormat = SimpleDateFormat("m:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * 1-based page requested by loadData, raised by the top-of-list scroll listener and lowered
     * again by showChatError, so a failed page is asked for again on the next scroll to the top.
     */
    var pageNumber = 1
    override fun getLayoutId(): Int {
        return R.layout.activity_chat_record
    }

    override fun initView() {
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
        chatAdapter = ChatRecordAdapter(this)
        // 设置 URL 接收监听器
        chatAdapter!!.setOnUrlReceivedListener { url: String? -> onUrlReceived(url) }
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).adapter = chatAdapter
        // Reacts only when scrolling has settled with item 0 fully visible, so each settled scroll
        // to the top asks for at most one more page of older messages.
        findViewById<RecyclerView>(R.id.rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                        if (firstVisibleItemPosition == 0) {
                            // 在顶部滑动，加载下一页数据
                            pageNumber++
                            loadData()
                        }
                    }
                }
            }
        })
    }


    override fun initData() {}

    override fun loadData() {
        // id is the planId from the intent, P is the page and S is the page size of 20; planId!!
        // throws if the activity was started without a planId extra.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["id"] = planId!!
        params["P"] = pageNumber
        params["S"] = 20

        presenter.requestWithParams(params, pageNumber == 1)
    }

    override fun createPresenter(): PushParamsContract {
        return ChatRecordPresenter(this)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.ivBack) {
                finish()
            }
        }
    }

    private var audioPlayer: AudioPlayer? = null

    // 处理 URL 接收
    private fun onUrlReceived(url: String?) {
        if (url != null) {
            // 根据接收到的 URL 弹出音频播放窗口
            showAudioDialog(url)
        }
    }

    private fun showAudioDialog(url: String) {
        val audioItemView = LayoutInflater.from(this).inflate(R.layout.audio_list_item, null)
        val seekBar = audioItemView.findViewById<SeekBar>(R.id.audio_seekbar)
        val btnPlay = audioItemView.findViewById<ImageView>(R.id.audio_play)
        val time = audioItemView.findViewById<TextView>(R.id.audio_time)
        // Each dialog gets a new player that replaces the field, so only the latest one is
        // released on cancel or when the activity is destroyed.
        audioPlayer = AudioPlayer(seekBar, this)
        // 设置完成监听器
        audioPlayer!!.mediaPlayer.setOnCompletionListener { onPlaybackCompleted(btnPlay, seekBar, it) }
        time.text = "0:00/0:00"
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Converts the bar position to milliseconds: with max 100 and a 200000 ms track,
                // progress 25 gives 25*200000/100 = 50000. The value is only stored here, and
                // onStopTrackingTouch applies it.
                this.progress = progress * audioPlayer!!.mediaPlayer.duration / seekBar.max
                // Redraws the label on every progress change as current position/duration, using
                // the m:ss formatter.
                time.text = (timeFormat.format(audioPlayer!!.mediaPlayer?.currentPosition) + "/"
                        + timeFormat.format(audioPlayer!!.mediaPlayer.duration))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                audioPlayer?.mediaPlayer?.seekTo(progress)
            }

            // Seek target in milliseconds from the last onProgressChanged; it starts at 0, so
            // releasing the thumb before any change seeks to the start.
            var progress = 0
        })
        btnPlay.setOnClickListener(View.OnClickListener { onPlayButtonClick(url, btnPlay, it) })
        val builder = AlertDialog.Builder(this)
        builder.setView(audioItemView)
        builder.setCancelable(true)
        builder.setOnCancelListener { dialog: DialogInterface -> onDialogCancel(dialog) }
        val dialog = builder.create()
        dialog.show()
    }

    private fun onDialogCancel(dialog: DialogInterface) {
        // Cancelling (back or outside tap) releases the player; onDestroy releases it too.
        audioPlayer?.release()
    }

    // 播放按钮的处理
    private fun onPlayButtonClick(url: String, btnPlay: ImageView, v: View) {
        // The first matching branch wins: a prepared player gets its source from the URL, a
        // playing player is paused, and anything else is resumed with play. The trim drops leading
        // and trailing characters up to and including space, such as newlines.
        if (audioPlayer != null && audioPlayer!!.isPrepared) {
            audioPlayer!!.setSource(url.trim { it <= ' ' })
            btnPlay.setImageResource(R.mipmap.pause)
        } else if (audioPlayer != null && audioPlayer!!.isPlaying) {
            btnPlay.setImageResource(R.mipmap.play)
            audioPlayer!!.pause()
        } else {
            btnPlay.setImageResource(R.mipmap.pause)
            audioPlayer!!.play()
        }
    }

    /**
     * Puts the play icon back and pins the bar at its maximum so the dialog shows a finished
     * track.
     */
    private fun onPlaybackCompleted(btnPlay: ImageView, seekBar: SeekBar, mp: MediaPlayer) {
        btnPlay.setImageResource(R.mipmap.play)
        seekBar.progress = seekBar.max
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).setStatusBarPadding(findViewById<ConstraintLayout>(R.id.clToolbar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        // planId must be set before loadData runs, because loadData dereferences it with !!.
        planId = intent.getStringExtra("planId")
        initView()
        loadData()
    }

    override fun showChatRecord(result: ClueChatRecordEntity) {
        if (result.list != null && result.list.size > 0) {
            // Reverses the page in place before prepending, so the last element of the response
            // ends up at the top of the list.
            result.list.reverse()
            chatAdapter?.prependMessages(result.list)
            // On page 1 the list scrolls to its last item; on later pages it scrolls to the last
            // newly prepended row. For example, 20 prepended rows give position 19, just above the
            // rows already shown.
            if (pageNumber == 1) (findViewById<RecyclerView>(R.id.rv)).smoothScrollToPosition(chatAdapter?.itemCount!! - 1) else (findViewById<RecyclerView>(R.id.rv)).smoothScrollToPosition(result.list.size - 1)
        }
    }

    override fun showChatError(msg: String?) {
        // Undoes the scroll listener's increment so the same page is requested again; page 1 is
        // never lowered.
        if (pageNumber > 1) pageNumber--
    }

    override fun onDestroy() {
        // Releases the player before the base class tears down the activity.
        audioPlayer?.release()
        super.onDestroy()
    }
}
