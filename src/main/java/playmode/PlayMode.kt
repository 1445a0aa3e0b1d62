package playmode

import app.format.PlayerPrefs

/**
 * What comes after a chapter, per the mode kept in PlayerPrefs ("play_mode"): 0 plays the queue in
 * order and stops after its last chapter, 1 repeats the chapter that ended, 2 loops the queue.
 * Skipping with next or previous always moves, whatever the mode.
 */
class PlayMode private constructor() {

    fun getMode(): Int = PlayerPrefs.getPlayMode()

    /**
     * The index to play after [index] in a queue of [size]; -1 means stop. [completed] is true
     * when the chapter played to its end. Index -1 (nothing chosen yet) leads to the first one.
     */
    fun resolveIndex(completed: Boolean, size: Int, index: Int): Int {
        if (size <= 0) return -1
        val mode = getMode()
        if (completed && mode == REPEAT_ONE && index in 0 until size) return index
        return when {
            index + 1 < size -> index + 1
            mode == LOOP -> 0
            else -> -1
        }
    }

    /**
     * The index before [index]; from the first chapter the loop mode goes round to the last one.
     */
    fun resolvePreviousIndex(size: Int, index: Int): Int {
        if (size <= 0) return -1
        if (index > 0) return minOf(index, size) - 1
        return if (getMode() == LOOP) size - 1 else 0
    }

    companion object {
        const val ORDER = 0
        const val REPEAT_ONE = 1
        const val LOOP = 2
        const val MODE_COUNT = 3

        private val TEXTS = arrayOf("顺序播放", "单曲循环", "列表循环")

        @JvmField
        val current = PlayMode()

        fun getPlayModeText(): String = TEXTS.getOrElse(current.getMode()) { TEXTS[ORDER] }
    }
}
