package com.belmerix.bionimeutilsandroid.vo.type

/**
 * MIME types of the files the app lets users pick, download and pack. ERROR marks a file type that
 * is none of these.
 */
enum class MimeType(val value: String) {
    DOC("application/msword"),
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    PDF("application/pdf"),
    ZIP("application/zip"),
    ERROR("")
}
