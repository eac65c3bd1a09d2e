/*
 * Compares temperature readings with a high and a low threshold, switches an alarm layout between
 * hot, cold, hot-cold and hidden, and plays or pauses a looping ringtone to match. loadSettings
 * reads the thresholds, switches and ringtone from the AppSettings alarm bean and builds the
 * MediaPlayer; it runs once when the singleton is created and must be called again after the
 * stored config changes. As a lifecycle observer it pauses the ringtone on pause, blocks restarts
 * until resume, and releases the player on destroy.
 */
package com.dc.tc101_ancel.util

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.bean.AlarmBean
import com.dc.tc101_ancel.util.widget.TemperAlarmLayout
import alarm.AlarmType

/**
 * 报警管理类
 */
class AlarmMonitor private constructor(private val context: Context) : DefaultLifecycleObserver {
    // 高报警
    var highTemp: Float = 0f

    // 低报警
    var lowTemp: Float = 0f

    // 高报警标志
    var highAlarmOpen: Boolean = false

    // 低报警标志
    var lowAlarmOpen: Boolean = false

    // 铃声标志
    var ringtoneEnabled: Boolean = false

    // 当前报警配置
    var alarmBean: AlarmBean? = null

    // MediaPlayer实例
    private var player: MediaPlayer? = null

    // 生命周期暂停标志
    private var paused = false

    // 铃声ID
    private var ringtoneRawId: Int? = null

    /**
     * Settings are read when the singleton is first created, and again by loadSettings when the
     * stored alarm config changes.
     */
    init {
        loadSettings()
    }

    /**
     * 检查温度并控制报警状态和铃声
     * @param highReading 新的高报警温度读数
     * @param lowReading 新的低报警温度读数
     * @param customAlarmLayout 自定义警报布局，用于显示/隐藏报警信息
     */
    fun checkTemperature(
        highReading: Float,
        lowReading: Float,
        customAlarmLayout: TemperAlarmLayout?
    ) {
        // With both alarms on, the combined case is tested first: with thresholds 40 and 10,
        // readings 45 and 5 show TYPE_HOT_COLD, not just TYPE_HOT. Every branch with no alarm
        // hides the layout and pauses the ringtone.
        if (highAlarmOpen && lowAlarmOpen) {
            if (highReading > highTemp && lowReading < lowTemp) {
                customAlarmLayout?.setType(AlarmType.TYPE_HOT_COLD)
                playAlarm()
            } else if (highReading > highTemp) {
                customAlarmLayout?.setType(AlarmType.TYPE_HOT)
                playAlarm()
            } else if (lowReading < lowTemp) {
                customAlarmLayout?.setType(AlarmType.TYPE_COLD)
                playAlarm()
            } else {
                customAlarmLayout?.hide()
                pauseAlarm()
            }
        } else if (highAlarmOpen) {
            if (highReading > highTemp) {
                customAlarmLayout?.setType(AlarmType.TYPE_HOT)
                playAlarm()
            } else {
                customAlarmLayout?.hide()
                pauseAlarm()
            }
        } else if (lowAlarmOpen) {
            if (lowReading < lowTemp) {
                customAlarmLayout?.setType(AlarmType.TYPE_COLD)
                playAlarm()
            } else {
                customAlarmLayout?.hide()
                pauseAlarm()
            }
        } else {
            customAlarmLayout?.hide()
            pauseAlarm()
        }
    }

    /**
     * 从头播放报警铃声（未播放且未因生命周期暂停时）
     */
    private fun playAlarm() {
        // With no player, isPlaying == false is not true, so nothing plays. The paused flag keeps
        // the ringtone silent between onPause and onResume even while readings stay out of range.
        // seekTo(0) restarts the tone from its beginning instead of resuming it mid-track.
        if (player?.isPlaying == false && paused.not()) {
            player?.seekTo(0)
            player?.start()
        }
    }

    /**
     * 暂停铃声
     */
    private fun pauseAlarm() {
        if (player?.isPlaying == true) {
            player?.pause()
        }
    }

    // 加载铃声设置和报警阈值
    fun loadSettings() {
        // The previous player is released first because the code below replaces it or sets it to
        // null.
        player?.release()
        val alarmBean = AppSettings.getInstance().alarmBean
        this.alarmBean = alarmBean
        ringtoneEnabled = alarmBean?.isRingtoneOpen ?: false
        lowAlarmOpen = alarmBean?.openLow ?: false
        highAlarmOpen = alarmBean?.openHigh ?: false
        ringtoneRawId = alarmBean?.ringtoneRawId
        // With a null bean both switches are false, so checkTemperature never compares readings
        // with these fallback thresholds.
        highTemp = alarmBean?.getCHighTemp() ?: Float.MAX_VALUE
        lowTemp = alarmBean?.getCLowTemp() ?: Float.MIN_VALUE
        if (ringtoneEnabled && ringtoneRawId != null) {
            // A player exists only when the ringtone is on and a raw id is set; otherwise
            // playAlarm and pauseAlarm find null and do nothing.
            player = MediaPlayer.create(context, ringtoneRawId!!)
            player?.isLooping = true
        } else {
            player = null
        }
    }

    /**
     * getInstance(context) builds the monitor on its first call and keeps that first context;
     * later arguments are ignored.
     */
    companion object : SingletonHolder<AlarmMonitor, Context>(::AlarmMonitor)

    // region Lifecycle
    /**
     * 在生命周期销毁时调用，释放铃声资源
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (player?.isPlaying == true) {
            player?.stop()
        }
        /**
         * After release the player is gone until loadSettings runs again.
         */
        player?.release()
        player = null
    }

    /**
     * 在生命周期暂停时调用，暂停铃声
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (player?.isPlaying == true) {
            player?.pause()
            // The flag is set only if the tone was actually playing, and onResume clears it.
            paused = true
        }
    }

    /**
     * 在生命周期恢复时调用，清除暂停标志
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Resume does not restart the tone; it restarts on the next checkTemperature call that
        // finds a reading out of range.
        paused = false
    }
    // endregion
}
