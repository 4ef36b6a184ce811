/*
 * Contract for an upload job: start it, cancel it, and read its tracking figures.
 */
package com.brirotec.app.core.shared.upload

interface FileUploader {
  fun start()

  fun cancel()

  fun getTrackingData(): FileUploaderData
}
