/*
 * Declares an empty marker type that upload input data implements through FileUploadBaseDataImpl.
 */
package com.brirotec.app.core.shared.upload

interface FileUploadBaseData
