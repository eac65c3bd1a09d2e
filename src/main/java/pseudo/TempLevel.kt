package pseudo

/** The three colour stops of a custom pseudo-colour palette. */
enum class TempLevel {
    /**
     * Declared from lowest stop to highest, so ordinal follows that order.
     */
    MIN, MIDDLE, MAX
}
