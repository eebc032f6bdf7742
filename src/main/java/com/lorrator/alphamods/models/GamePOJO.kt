/*
 * Holds one game's id, title, link, last-updated text, icon link and icon URI as strings, set
 * together by the full constructor.
 */
package com.lorrator.alphamods.models

class GamePOJO {
    /**
     * Only id has a public setter; the others can be assigned only inside this class.
     */
    lateinit var id : String
    lateinit var title: String
        private set
    lateinit var link: String
        private set
    lateinit var lastUpdated : String
        private set
    lateinit var iconLink: String
        private set
    lateinit var iconUri: String
        private set

    constructor(id : String, title: String, link : String, lastUpdated: String, iconLink: String, iconUri: String){
        this.id = id;
        this.title = title;
        this.link = link
        this.lastUpdated = lastUpdated
        this.iconLink = iconLink
        this.iconUri = iconUri
    }

    /**
     * Leaves every property unset, so reading one before assignment throws
     * UninitializedPropertyAccessException.
     */
    constructor()
}
