/*
 * Keeps one app-private SharedPreferences file, named after the package, in a singleton so any
 * caller can read and write typed values by key. init must run before any other call, because
 * every method uses the lateinit field and throws otherwise. Writes use an editor saved with
 * apply. Reads fall back to zero, false, an empty string or null when a key is absent. String
 * lists are stored as one JSON array string and parsed back on read.
 */
package com.briderix.thekking.util

import android.content.Context
import android.content.SharedPreferences

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException

object SPUtil {
    private lateinit var preferences: SharedPreferences  //전역변수

    fun init(context: Context) {
        preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    fun remove(strKey: String) {
        val editor = preferences.edit()
        editor.remove(strKey)
        editor.apply()
    }

    fun getPreference(): SharedPreferences {
        return preferences
    }

    fun write(strKey: String, obj: Any?) {
        val editor = preferences.edit() //에디터 생성
        // Values of any other type, null included, match no branch, so apply saves an empty edit
        // and the key keeps its old value.
        when (obj) {
            is String -> editor.putString(strKey, obj)
            is Int -> editor.putInt(strKey, obj)
            is Long -> editor.putLong(strKey, obj)
            is Boolean -> editor.putBoolean(strKey, obj)
            is Float -> editor.putFloat(strKey, obj)
            is Set<*> -> @Suppress("UNCHECKED_CAST") editor.putStringSet(strKey, obj as Set<String>)
        }
        editor.apply()
    }

    fun getString(strKey: String): String {
        return preferences.getString(strKey, "") ?: ""
    }

    fun getInt(strKey: String, i: Int = 0): Int {
        return preferences.getInt(strKey, i)
    }

    fun getLong(strKey: String): Long {
        return preferences.getLong(strKey, 0)
    }

    fun getBoolean(strKey: String): Boolean {
        return preferences.getBoolean(strKey, false)
    }

    fun getFloat(strKey: String): Float {
        return preferences.getFloat(strKey, 0f)
    }

    fun getStringSet(strKey: String): MutableSet<String>? {
        return preferences.getStringSet(strKey, null)
    }

    fun setStringArray(key: String, values: ArrayList<String>) {
        val editor = preferences.edit()
        val array = JSONArray()
        for (i in values.indices) {
            array.put(values[i])
        }
        // An empty list stores null, which removes the key, so getStringArray later returns an
        // empty list without parsing anything.
        if (values.isNotEmpty()) {
            editor.putString(key, array.toString())
        } else {
            editor.putString(key, null)
        }
        editor.apply()
    }

    fun getStringArray(key: String): ArrayList<String?> {
        val json = preferences.getString(key, null)
        val urls = ArrayList<String?>()
        if (json != null) {
            try {
                val array = JSONArray(json)
                for (i in 0 until array.length()) {
                    val url = array.optString(i)
                    urls.add(url)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return urls
    }

}
