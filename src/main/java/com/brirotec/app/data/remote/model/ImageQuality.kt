/*
 * Reports blur and darkness as nullable flags with nullable scores, plus a nullable grayscale
 * flag.
 */
package com.brirotec.app.data.remote.model

data class ImageQuality(val blur: Boolean?,
                        val blur_score: Float?,
                        val dark: Boolean?,
                        val dark_score: Float?,
                        val grayscale: Boolean?)
