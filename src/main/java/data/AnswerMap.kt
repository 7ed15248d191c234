package data

/**
 * A kept answer's fields by name (a survey answer, a setting), whose entries can be looked up
 * as [SettingsEntry]s.
 */
open class AnswerMap<K, V> : LinkedHashMap<K, V>() {

    /** One entry's value. */
    class SettingsEntry(@JvmField val value: Any?)

    /** The entry of [key], or null when there is none. */
    fun find(key: Any?): SettingsEntry? = if (containsKey(key)) SettingsEntry(get(key)) else null
}
