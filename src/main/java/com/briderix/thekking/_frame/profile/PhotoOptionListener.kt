/*
 * Handles a choice from the profile photo select box: capture opens the camera once camera
 * permission is granted, gallery opens the picker, and delete resets the profile image and clears
 * the pending picture.
 */
package com.briderix.thekking._frame.profile

import android.widget.ImageView
import com.briderix.thekking.R
import com.briderix.thekking.common.dialog.SelectBox
import com.briderix.thekking.common.extension.intoProfile
import com.briderix.thekking.common.permission.PermissionsChecker
import com.briderix.thekking.defined.def

class PhotoOptionListener(private val activity: ProfileEditActivity) : SelectBox.OnSelectedListener {
    override fun OnSelected(position: Int, id: Int) {
        // Branches on the option's string resource id and ignores position; any other id does
        // nothing.
        when (id) {
            R.string.capture -> {
                // If grantPermissions returns false, the camera is not opened.
                if (PermissionsChecker.grantPermissions(activity.mContext, android.Manifest.permission.CAMERA)) {
                    activity.mPhoto.openCarmera()
                }
            }
            R.string.gallery -> {
                activity.mPhoto.openGallery()
            }
            R.string.delete -> {
                activity.findViewById<ImageView>(R.id.iv_profile_detail).intoProfile(def.OBJECT_ID_NULL)
                activity.mChangeParameter.pic = null
            }
        }

    }

}
