/*
 * Appends the filename to sb and returns the builder's whole text, earlier contents first.
 */
package com.google.android.exoplayer2.ui;

import com.torritra.models.dorteRex.ProductFilesModel;

public final class p_2 {
    public static String a(ProductFilesModel productFilesModel, StringBuilder sb) {
        sb.append((Object) productFilesModel.getFilename());
        return sb.toString();
    }
}
