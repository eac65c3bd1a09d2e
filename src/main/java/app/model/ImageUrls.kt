/*
 * Serializable holder for an image's thumbnail and original URLs, both empty strings by default.
 */
package app.model

import java.io.Serializable

class ImageUrls : Serializable {

    var thumbnailUrl: String = ""
    var originUrl: String = ""
}
