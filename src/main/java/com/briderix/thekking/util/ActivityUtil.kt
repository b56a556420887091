/*
 * Each call reads one extra by key. It uses the given Bundle when that is non-null, and otherwise
 * the activity's launching Intent. A non-null bundle is used even when it lacks the key, and the
 * Intent is then not consulted.
 */
package com.briderix.thekking.util

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

/**
 * 인텐트로 전달받은 데이터를 안전하게 받는 방법.
 */
object ActivityUtil {
    /**
     * A missing key yields false from either source.
     */
    fun getBoolean(activity:Activity, bundle : Bundle?, key : String) : Boolean {
        return if (bundle != null) bundle.getBoolean(key) else activity.intent.getBooleanExtra(key, false)
    }

    /**
     * Returns null for both an absent and an empty string, so callers only ever see non-empty
     * text.
     */
    fun getString(activity:Activity, bundle : Bundle?, key : String) : String? {
        val data = if (bundle == null) activity.intent.getStringExtra(key) else bundle.getString(key)

        return if (data == null || data.length < 1) null else data
    }

    fun getInt(activity:Activity, bundle : Bundle?, key : String, defaultValue : Int) : Int {
        return if (bundle != null) bundle.getInt(key, defaultValue) else activity.intent.getIntExtra(key, defaultValue)
    }

    /**
     * Behaves like the four-argument overload with a default of 0.
     */
    fun getInt(activity:Activity, bundle : Bundle?, key : String) : Int {
        return if (bundle != null) bundle.getInt(key) else activity.intent.getIntExtra(key, 0)
    }

    /**
     * This and the following object getters return null when the key is absent or holds another
     * type.
     */
    fun getSerializable(activity:Activity, bundle : Bundle?, key : String) : Serializable? {
        return if(bundle == null) activity.intent.getSerializableExtra(key) else bundle.getSerializable(key)
    }

    fun getStringArrayList(activity:Activity, bundle : Bundle?, key : String) : ArrayList<String>? {
        return if(bundle == null) activity.intent.getStringArrayListExtra(key) else bundle.getStringArrayList(key)
    }

    fun getParcelable(activity:Activity, bundle : Bundle?, key : String) : Parcelable? {
        return if(bundle == null) activity.intent.getParcelableExtra(key) else bundle.getParcelable(key)
    }

    fun getParcelableArrayList(activity:Activity, bundle : Bundle?, key : String) : ArrayList<Parcelable>? {
        return if(bundle == null) activity.intent.getParcelableArrayListExtra(key) else bundle.getParcelableArrayList(key)
    }
}
