/*
 * Open, empty base class that upload data extends, so factory set methods can accept it.
 */
package com.brirotec.app.core.shared.upload

open class FileUploadBaseDataImpl : FileUploadBaseData
