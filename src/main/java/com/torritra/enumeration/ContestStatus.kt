/*
 * The constants carry no fields, so name() is the only value each one offers.
 */
package com.torritra.enumeration

/** A contest's phase, as the contest calls send and filter it. */
enum class ContestStatus {
    UPCOMING,
    ONGOING,
    ENDED
}
