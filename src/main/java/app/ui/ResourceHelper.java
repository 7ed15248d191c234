package app.ui;

import androidx.databinding.b_2;

public final class ResourceHelper {
    /**
     * An unknown id makes getString throw Resources.NotFoundException.
     */
    public static String getResourceString(ResourceHost host, int id, String resourceName) {
        String value = host.getResources().getString(id);
        b_2.r(value, resourceName);
        return value;
    }
}
