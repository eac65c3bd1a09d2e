package alarm

/** Which temperature alarms are on: high only, low only, or both. */
enum class AlarmType {
    /**
     * Reordering these changes their ordinal values, and renaming changes name().
     */
    TYPE_HOT, TYPE_COLD, TYPE_HOT_COLD
}
