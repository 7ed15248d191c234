/*
 * Field-less constants, so each kind is known only by its name and ordinal.
 */
package com.torritra.enumeration

/** The kinds of contest (ALL: no filter in the contest list). */
enum class ContestType {
    ALL,
    ENTRY,
    RESPONSE,
    QUIZ
}
