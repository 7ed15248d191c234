package com.google.android.exoplayer2.ui;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import app.meeting.ContestTypeHolder;

public final class m_2 {
    /**
     * Compares against the string form of getType, so a type of 3 matches "3".
     */
    public static boolean a(ContestTypeHolder contestTypeHolder, String value) {
        return Intrinsics.areEqual(value, String.valueOf(contestTypeHolder.getType()));
    }

    /**
     * Whether value is the simple name of kClass, as the screens' source names are: ResultTarget's
     * class matches "ResultTarget".
     */
    public static boolean a(KClass<?> kClass, String value) {
        return Intrinsics.areEqual(value, JvmClassMappingKt.getJavaClass(kClass).getSimpleName());
    }
}
