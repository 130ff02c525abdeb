/*
 * Detects a burst of count clicks made within duration milliseconds. It keeps a sliding window of
 * the latest count click times. When the oldest and newest times fall within duration, it reports
 * Success and clears the window. Otherwise it reports Loading with the number of clicks still
 * missing.
 */
package com.belmerix.bionimeutilsandroid

import android.os.SystemClock
import com.belmerix.bionimeutils.Result

/**
 * @param duration is milliseconds.
 *
 */
class MultipleClickEvent(private val count: Int = 10, private val duration: Long = 3000) {

    var hitsTimeArray = LongArray(count)

    fun multipleClick(block: (Result<Int>) -> Unit) {
        //dest：目标数组
        //sourceIndex：开始复制的地方，索引
        //destIndex：开始往目标放的地方，索引
        //count：复制多少
        System.arraycopy(hitsTimeArray, 1, hitsTimeArray, 0, hitsTimeArray.lastIndex)
        //數組長度為10
        //Ex. 從第一格開始複製9個到目標數組(第0格)
        hitsTimeArray[hitsTimeArray.lastIndex] = SystemClock.uptimeMillis()
        //最後一個array設定為當前時間
        if ((hitsTimeArray.last() - hitsTimeArray.first()) <= duration) {
            //如果最後的時間 - 第一個 <= 指定時間
            block(Result.Success(0))
            // Clearing the window means the next burst needs count new clicks.
            hitsTimeArray = LongArray(count)
            //把點擊事件次數歸零，重新計算
        } else {
            //點擊事件需要這些click在指定毫秒內完成
            block(Result.Loading(count - hitsTimeArray.count {
                (hitsTimeArray[hitsTimeArray.lastIndex] - it) < duration
            }))
        }
    }
}
