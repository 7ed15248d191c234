package com.torritra.models

/**
 * A meeting slot of the schedule-meeting sheet; the callers only hold a list of them.
 */
class MeetingSlots
