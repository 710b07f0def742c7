package app.upload

// 进度更新常量。

/** 进度延迟更新间隔 (ms) */
internal const val DELAY_MILLIS = 500L

/** 进度缩放比 */
internal const val PROGRESS_SCALE = 0.99f
