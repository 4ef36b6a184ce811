/*
 * Holds the outcome of a verification attempt (attempt counts, remark codes and the selfie
 * response) and turns the remark codes into a localized message. remarksMessage maps each known
 * code to a string resource through the given Context and joins the results, one per line.
 */
package com.brirotec.app.data.remote.model

import android.content.Context
import com.brirotec.app.R

data class Payload(
    val remaining_attempt: Int?,
    val failed_attempt: Int?,
    val remarks: List<String>?,
    val selfie_response: SelfieResponse?,
    val max_attempt : Int?,
) {

    fun remarksMessage(context: Context): String {
        remarks?.let {
            // A lone similarity_low remark gets the general failed-verification text, because the
            // loop below skips that code and would otherwise return an empty string.
            if (it.size == 1 && it[0] == "similarity_low") {
                return context.getString(R.string.dialog_failed_verification_desc)
            }

            return buildString {
                // A similarity_low entry inside a longer list adds nothing to the message.
                it.forEachIndexed { index, remarks ->
                    if (remarks == "similarity_low")
                        return@forEachIndexed
                    // Numbers appear only for lists of two or more and come from list position
                    // plus one, so ["blur_high","timeout"] gives "\t1. " and then "\t2. ".
                    if (it.size > 1)
                        append("\t${index + 1}. ")
                    when (remarks) {
                        "blur_high" -> {
                            append(context.getString(R.string.dialog_failed_verification_photo_blur) + " \n")
                        }

                        "timeout" -> {
                            append(context.getString(R.string.dialog_timeout_verification_desc) + " \n")
                        }

                        "face_not_detected" -> {
                            append(context.getString(R.string.dialog_failed_verification_no_face_detected) + " \n")
                        }

                        "masks_on" -> {
                            append(context.getString(R.string.dialog_failed_verification_photo_mask) + " \n")
                        }

                        "sunglasses_on" -> {
                            append(context.getString(R.string.dialog_failed_verification_photo_glasses) + " \n")
                        }

                        "dark_high" -> {
                            append(context.getString(R.string.dialog_failed_verification_photo_dark) + " \n")
                        }

                        "failed_verification" -> {
                            append(context.getString(R.string.dialog_failed_verification_desc) + "\n")
                        }
                    }
                }
            }
        } ?: return ""
    }
}
