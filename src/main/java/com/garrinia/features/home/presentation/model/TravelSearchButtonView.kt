/*
 * Module without a header holding the text for a search field and a button plus a target url. Its
 * id and itemId both come from moduleId.
 */
package com.garrinia.features.home.presentation.model

class TravelSearchButtonView(
    val moduleId: Long,
    val fieldText: String,
    val buttonText: String,
    val url: String
) : ModuleView() {

    override val id: Long
        get() = moduleId

    /**
     * itemId chains through id to moduleId, so the two identifiers always agree.
     */
    override val itemId: Long
        get() = id

    override val header: ModuleHeaderView?
        get() = null

    /**
     * Every constructor field takes part, so a change in either text or in the url makes a new
     * instance unequal to the old one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelSearchButtonView) return false
        if (id != other.id) return false
        if (fieldText != other.fieldText) return false
        if (buttonText != other.buttonText) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fieldText.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String =
        "TravelSearchButtonView(id=$id, fieldText=$fieldText, buttonText=$buttonText, url=$url)"
}
