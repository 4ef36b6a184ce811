package com.brirotec.shared.commons.helper

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Keeps a screen's state across process recreation in a file of the app's private cache instead of
 * the instance-state Bundle, which a large form would overflow. One file per screen class (the
 * owner); values keep their types (an Int comes back as an Int).
 */
class SaveInstanceHelper(private val owner: Any) {

    private fun file(context: Context) = File(context.cacheDir, "saved_instance_${owner.javaClass.name}")

    /** Replaces the screen's saved snapshot; the values must be serializable. */
    fun saveInstance(context: Context, values: HashMap<String, *>) {
        ObjectOutputStream(file(context).outputStream()).use { it.writeObject(values) }
    }

    /** The last snapshot, or null when none was saved or it can't be read. */
    @Suppress("UNCHECKED_CAST")
    fun getSavedInstance(context: Context): Map<String, Any?>? = runCatching {
        ObjectInputStream(file(context).inputStream()).use { it.readObject() as? Map<String, Any?> }
    }.getOrNull()

    fun clearSavedInstance(context: Context) {
        file(context).delete()
    }
}
