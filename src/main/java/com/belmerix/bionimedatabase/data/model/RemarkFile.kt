package com.belmerix.bionimedatabase.data.model

// used for images and files in remark entity
data class RemarkFile(
    var fileName: String,
    var url: String,
)
