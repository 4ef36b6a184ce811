/*
 * Tracking figures an uploader reports: its execution time and its number of files.
 */
package com.brirotec.app.core.shared.upload

data class FileUploaderData(
  val executionTime: Long,
  val totalFile: Int,
)
