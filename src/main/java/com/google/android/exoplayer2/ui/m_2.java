package com.google.android.exoplayer2.ui;

import kotlin.jvm.internal.Intrinsics;

import contest.ContestTypeHolder;

public final class m_2 {
    /**
     * Compares against the string form of getType, so a type of 3 matches "3".
     */
    public static boolean a(ContestTypeHolder contestTypeHolder, String value) {
        return Intrinsics.areEqual(value, String.valueOf(contestTypeHolder.getType()));
    }
}
