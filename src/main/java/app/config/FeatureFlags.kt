/*
 * Holds one mutable switch, exposed to Java as a plain static field.
 */
package app.config

/** Switches of the build: [enabled] turns the app-update check off (it is on in this build). */
object FeatureFlags {
    @JvmField
    var enabled: Boolean = false
}
