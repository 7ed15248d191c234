/*
 * Field-less constants, so comparing a label with one of them means comparing it with its name().
 */
package com.torritra.enumeration

/**
 * What a note is about, as a note's label carries it ("ATTENDEE", "SPEAKER").
 */
enum class NoteType {
    ATTENDEE, SPEAKER
}
