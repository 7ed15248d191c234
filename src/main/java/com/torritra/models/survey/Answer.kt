/*
 * Keeps a file answer as map entries under the keys "name" and "location" rather than in fields,
 * so the answer is the map itself.
 */
package com.torritra.models.survey

/**
 * A file given as a survey answer: its name and where the uploaded file is, kept as the named
 * values (name, location) the answer is sent and cleared as.
 */
class Answer(name: String? = null, location: String? = null) : data.AnswerMap<String, Any?>() {
    /**
     * Both keys are put even when their values are null. The two properties below read and write
     * these same entries.
     */
    init {
        put("name", name)
        put("location", location)
    }

    var name: String?
        get() = get("name") as String?
        set(value) { put("name", value) }

    var location: String?
        get() = get("location") as String?
        set(value) { put("location", value) }
}
