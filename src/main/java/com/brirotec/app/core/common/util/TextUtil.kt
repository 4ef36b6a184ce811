/*
 * Builds a localized note that describes an attendance revision from a change-type string and
 * fills it with period text and branch names. revisedInfo matches the type, formats string
 * resources through the held Context, and reads data from the change and location configs. For the
 * combined types, it writes the shift or new-attendance line first and then appends the branch
 * line on its own line.
 */
package com.brirotec.app.core.common.util

import android.content.Context
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.scheduleCrossDate
import com.brirotec.app.data.remote.model.AttendanceChange
import com.brirotec.app.data.remote.model.LocationConfig
import java.util.Locale

class TextUtil(private val context: Context) {
    fun revisedInfo(change_type: String?,attendanceChange: AttendanceChange?,checkinConfig: LocationConfig?,checkoutConfig: LocationConfig?): String?{
        var text: String? = null
        // The case labels are lowercased literals, so change_type must already be lowercase to
        // match; for example, "BRANCH" matches no case.
        when(change_type){
            "BRANCH".lowercase(Locale.getDefault()) ->{
                // The check-in config wins, and the check-out name is used only when checkinConfig
                // is null.
                checkinConfig?.let {
                    text = context.getString(R.string.text_note_change_branch, it.name)
                } ?: checkoutConfig?.let {
                    text = context.getString(R.string.text_note_change_branch, it.name)
                }
            }

            "SHIFT".lowercase(Locale.getDefault()) ->{
                // When a previous period exists, the note is phrased as a change, otherwise as new
                // attendance; both show the current period through scheduleCrossDate. If changes
                // is null, text stays null.
                text = attendanceChange?.changes?.let {
                    it.attendance_changes?.previous?.period?.let { period ->
                        context.getString(R.string.text_note_change_attendance, attendanceChange.changes?.attendance_changes?.current?.period?.scheduleCrossDate()  )
                    } ?: run {
                        context.getString(R.string.text_note_new_attendance, attendanceChange?.changes?.attendance_changes?.current?.period?.scheduleCrossDate()  )
                    }
                }
            }

            "SHIFT_BRANCH".lowercase(Locale.getDefault()) -> {
                text = attendanceChange?.changes?.let {
                    it.attendance_changes?.previous?.period?.let { period ->
                        context.getString(R.string.text_note_change_attendance, attendanceChange.changes?.attendance_changes?.current?.period?.scheduleCrossDate()  )
                    } ?: run {
                        context.getString(R.string.text_note_new_attendance, attendanceChange.changes.attendance_changes?.current?.period?.scheduleCrossDate()  )
                    }
                }

                // The branch line is joined after a newline, so it always follows the shift note
                // set just above.
                checkinConfig?.let {
                    text += "\n" + context.getString(R.string.text_note_change_branch, it.name)
                } ?: checkoutConfig?.let {
                    text += "\n" + context.getString(R.string.text_note_change_branch, it.name)
                }
            }
            "NEW_ATTENDANCE".lowercase(Locale.getDefault()) -> {
                text = attendanceChange?.let {
                    // With no current period, the generic new-attendance note is used, and it
                    // takes no period argument.
                    if(it.changes?.attendance_changes?.current?.period == null){
                        context.getString(R.string.text_note_new_absen)
                    }else{
                        context.getString(R.string.text_note_new_attendance, attendanceChange.changes?.attendance_changes?.current?.period?.scheduleCrossDate()  )
                    }
                }
            }

            "NEW_ATTENDANCE_BRANCH".lowercase(Locale.getDefault()) -> {
                text = attendanceChange?.let {
                    if(it.changes?.attendance_changes?.current?.period == null){
                        context.getString(R.string.text_note_new_absen)
                    }else{
                        context.getString(R.string.text_note_new_attendance, attendanceChange.changes?.attendance_changes?.current?.period?.scheduleCrossDate()  )
                    }
                }

                checkinConfig?.let {
                    text += "\n" + context.getString(R.string.text_note_change_branch, it.name)
                } ?: checkoutConfig?.let {
                    text += "\n" + context.getString(R.string.text_note_change_branch, it.name)
                }
            }
        }

        // The result is null when change_type is null or matches none of the five cases.
        return text
    }
}
