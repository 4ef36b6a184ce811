/*
 * Lists the upload methods a factory can be chosen for: MULTIPART or TUS_IO.
 */
package com.brirotec.app.core.shared.upload

enum class FileUploaderType {
  MULTIPART,
  TUS_IO
}
