/*
 * Generic interval with inclusive bounds. A range whose start exceeds endInclusive, such as start
 * 5 and end 3, counts as empty and contains no value.
 */
package app.ranges

public interface ClosedRange<T : Comparable<T>> {

    public val start: T

    public val endInclusive: T

    public operator fun contains(value: T): Boolean = value >= start && value <= endInclusive

    public fun isEmpty(): Boolean = start > endInclusive
}
