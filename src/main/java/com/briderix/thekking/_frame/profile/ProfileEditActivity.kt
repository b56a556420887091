/*
 * Lets the signed-in user change nickname, password and profile photo, then sends the change to
 * the server. initLayout fills the fields from AppData and wires the buttons. PhotoUtil picks a
 * photo and writes its local path into mChangeParameter.pic. On save, changeProfile checks the
 * input; when pic is a newly picked path, uploadProfile uploads it first and swaps in the returned
 * id, then saveProfile sends the parameter. A successful save sets a refresh result and closes
 * with the shared-element transition.
 */
package com.briderix.thekking._frame.profile

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.briderix.thekking.R
import com.briderix.thekking.application.AppConfig
import com.briderix.thekking.application.AppData
import com.briderix.thekking.application.AppPath
import com.briderix.thekking.application.Keys
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.common.custom.CustomToast
import com.briderix.thekking.common.dialog.SelectBox
import com.briderix.thekking.common.extension.intoProfile
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.common.extension.toRequestPartFile
import com.briderix.thekking.common.permission.PermissionsChecker
import com.briderix.thekking.databinding.ActivityProfileEditBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.def
import com.briderix.thekking.network.API
import com.briderix.thekking.network.APIFile
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.ObjectIDData
import com.briderix.thekking.network.model.ProfileChangeParameter
import com.briderix.thekking.util.AES256Cipher
import com.briderix.thekking.util.PhotoUtil

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class ProfileEditActivity : _BaseActivity(R.layout.activity_profile_edit, _BaseActivity.ACTIVITY_ANIMATION.SIDE_RIGHT) {
    private lateinit var binding : ActivityProfileEditBinding
    /**
     * Read once at construction and used only to seed mChangeParameter.pic; other code calls
     * AppData.get() again.
     */
    val user = AppData.get()
    lateinit var mPhoto: PhotoUtil
    /**
     * Shared edit state: pic holds the stored value, a local file path from PhotoUtil, a server id
     * after upload, or null after delete.
     */
    var mChangeParameter: ProfileChangeParameter = ProfileChangeParameter()

    companion object {
        fun open(context: AppCompatActivity, view: View) {
            val intent = Intent(context, ProfileEditActivity::class.java)
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The caller gets IntentCode.RESULT.REFRESH back only after a successful save; the
            // given view is the shared element for the entry animation.
            context.startActivityForResult(intent, IntentCode.REQUEST, ActivityOptionsCompat.makeSceneTransitionAnimation(context, view, context.getString(R.string.pair_profileImage)).toBundle())
        }
    }

    override fun onBackPressed() {
        // Reverses the shared-element transition, and the save path closes through here too.
        supportFinishAfterTransition()
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivityProfileEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initLayout()
    }

    override fun OnPermissionGrantResult(bGrant: Boolean) {
        if(bGrant)
            // The camera opens here when permission had to be granted first; see the camera branch
            // below.
            mPhoto.openCarmera()
    }

    fun initLayout() {
        AppPath.createProjectDirectory(this)
        setPermissionCloseMesssage(getString(R.string.cancel))

        //비 SNS는 닉네임 이미지 비밀번호 변경
        if(AppData.get().sns) {
            binding.edPw.visibility = View.GONE
        }

        binding.includeTopNavi.tvTitle.text = getString(R.string.title_profile_chage)
        binding.edNick.setText(AppData.get().nick)
        binding.ivProfileDetail.intoProfile(AppData.get().pic)


        mPhoto = PhotoUtil(this, true, object : PhotoUtil.OnPhotoGetListener {
            override fun OnResult(bSuccess: Boolean, path: String?) {
                if(bSuccess) {
                    mChangeParameter.pic = path
                    // Memory and disk caches are skipped so the preview always loads the picked
                    // file fresh.
                    Glide.with(mContext)
                        .load(mChangeParameter.pic)
                        .placeholder(AppConfig.PLACEHOLDER.PROFILE)
                        .error(AppConfig.PLACEHOLDER.PROFILE_ERROR)
                        .circleCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.ivProfileDetail)
                }
                else CustomToast.show(mContext, getString(R.string.error_load_failed))
            }
        })

        binding.includeTopNavi.btnClose.visibility = View.INVISIBLE
        binding.includeTopNavi.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnSave.setOnClickListener {
            changeProfile()
        }



        binding.ivEditPhoto.setClickAnimationListener  {
            // Delete is offered only when the user has a stored picture.
            var arrSelect = arrayOf(R.string.camera, R.string.albums)

            if (AppData.get().pic != null && AppData.get().pic != def.OBJECT_ID_NULL) {
                arrSelect = arrayOf(R.string.camera, R.string.albums, R.string.delete)
            }



            // The handler branches on resource id rather than index because the list is two or
            // three items long.
            SelectBox.open(mContext, arrSelect.toIntArray(), -1, getString(R.string.title_profile_photo_change), object : SelectBox.OnSelectedListener {
                override fun OnSelected(nSel: Int, resID: Int) {
                    when(resID) {
                        R.string.albums -> mPhoto.openGallery()
                        R.string.camera -> {
                            // The camera opens here only when grantPermissions returns true;
                            // otherwise OnPermissionGrantResult opens it after a grant.
                            if(PermissionsChecker.grantPermissions(mContext, Manifest.permission.CAMERA))
                                mPhoto.openCarmera()
                        }
                        R.string.delete -> {
                            binding.ivProfileDetail.intoProfile(def.OBJECT_ID_NULL)
                            // A null pic makes changeProfile skip the upload and save with no
                            // picture.
                            mChangeParameter.pic = null
                        }
                    }
                }
            })
        }

        // Seeded with the current picture so an unchanged photo fails the upload test in
        // changeProfile.
        mChangeParameter.pic = user.pic
    }

    fun changeProfile() {
        val nick = binding.edNick.text.toString().trim()
        // Checked after trimming: if SIZE_MIN_NICK were 2, " a " becomes "a", length 1, and is
        // rejected.
        if(nick.length < AppConfig.SIZE_MIN_NICK) {
            CustomToast.show(mContext,String.format(getString(R.string.error_short_nickname), AppConfig.SIZE_MIN_NICK))
            return
        }

        if(!AppData.get().sns) {
            val pw = binding.edPw.text.toString().trim()
            // An empty password leaves pw unset, so the password is not changed.
            if(pw.isNotEmpty()) {
                if(pw.isNotEmpty()) {
                    if (pw.length < AppConfig.SIZE_MIN_PW) {
                        CustomToast.show(mContext, String.format(getString(R.string.error_short_password), AppConfig.SIZE_MIN_PW))
                        return
                    }
                }
                mChangeParameter.pw = pw
            }
        }

        mChangeParameter.nick = nick

        // Upload is chosen only for a non-null pic that differs from the stored one and is not
        // OBJECT_ID_NULL, which is a newly picked local path; otherwise pic is saved as it stands.
        if(mChangeParameter.pic != null && mChangeParameter.pic != AppData.get().pic && mChangeParameter.pic != def.OBJECT_ID_NULL)
            uploadProfile(mChangeParameter.pic)
        else saveProfile()
    }

    fun saveProfile() {
        CustomLoading.show(mContext)
        API.with(mContext)?.changeProfile(mChangeParameter)?.enqueue(object : ResponseCallback<ResponseBody>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, responseData: ResponseBody?, errorMsg: String?) {
                // Loading is hidden for both outcomes; on failure the screen stays open so the
                // user can retry.
                CustomLoading.hide(mContext)
                if(bSuccess) {
                    setResult(IntentCode.RESULT.REFRESH)
                    onBackPressed()
                }
            }
        })
    }

    fun uploadProfile(path: String?) {
        // A null path or a failed conversion shows save-failed and returns before the loading
        // indicator is shown.
        val data = path?.toRequestPartFile() ?: run {
            CustomToast.show(mContext, getString(R.string.error_save_failed))
            return
        }

        // The encrypted key and the "PROFILE" type go as plain text parts beside the file part.
        val key = AES256Cipher.Enc(Keys.getAKey() ?: "").toRequestBody()
        val type = "PROFILE".toRequestBody()
        CustomLoading.show(mContext)

        APIFile.with(mContext)?.uploadProfile(key, type, data)?.enqueue(object : ResponseCallback<ObjectIDData>(mContext, true) {
            override fun onResponse(bSuccess: Boolean, responseData: ObjectIDData?, errorMsg: String?) {
                // Loading is hidden before chaining because saveProfile shows it again.
                CustomLoading.hide(mContext)
                if(bSuccess) {
                    if(responseData != null) {
                        if(responseData._id != null) {
                            // The server id replaces the local path, so the profile change refers
                            // to the uploaded object; a missing body or id shows save-failed
                            // instead.
                            mChangeParameter.pic = responseData._id
                            saveProfile()
                            return
                        }
                    }
                    CustomToast.show(mContext, getString(R.string.error_save_failed))
                }

            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PhotoUtil needs the camera and gallery results to finish a pick and call OnResult.
        mPhoto.onActivityResult(requestCode, resultCode, data)
    }
}
