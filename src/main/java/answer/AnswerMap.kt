package answer

/** A survey answer given as named values (an upload question's file name and location). */
class AnswerMap<K, V> : LinkedHashMap<K, V>()
