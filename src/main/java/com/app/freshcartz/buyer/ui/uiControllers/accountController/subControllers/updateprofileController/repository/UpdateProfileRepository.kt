/*
 * Sends three profile requests (field update, picture removal and picture upload) asynchronously
 * through an APIInterface that each instance builds once from the application-wide client. Every
 * method reports its result through an optional ResponseHandler and passes back the caller's tag
 * so one handler can tell the calls apart. An HTTP 2xx reply goes to onSuccess with the raw
 * Response. A non-2xx reply or a transport failure goes to onFailur wrapped in an Exception, and a
 * null listener means the result is dropped. getInstance keeps one shared instance beside the
 * injectable constructor.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.repository

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.network.APIClient
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.UpdateProfileImageResponse
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Repository to handle Resources */
class UpdateProfileRepository @Inject
constructor() {
    // Built at construction, so MyApplication.instances must already be set, or the !! throws a
    // NullPointerException.
    private val apiInterface: APIInterface = APIClient.getClient(MyApplication.instances!!)
        .create(APIInterface::class.java)

    companion object {
        // Filled on the first getInstance call and returned unchanged after that; objects created
        // through the @Inject constructor are separate from it.
        private var holder: UpdateProfileRepository? = null

        fun getInstance(): UpdateProfileRepository {
            if (this.holder == null) {
                holder = UpdateProfileRepository()
            }
            return holder!!
        }
    }


    fun updateprofile(tag: Int, name: String?, phone: String?,
                   country_id: String?,state_id: String?,city: String?,dob: String?, listner: ResponseHandler?) {
        // The nullable fields go to the API exactly as given.
        val call = apiInterface.updateProfile(name, phone,country_id,state_id,city,dob)
        // enqueue returns at once, and the result arrives later in one of the two callbacks below.
        call!!.enqueue(object : Callback<CommonData> {
            override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {

                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        // response.message() is the HTTP reason phrase, so the error body never
                        // reaches the listener.
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<CommonData>, t: Throwable) {
                // The failed call is cancelled before the failure is reported.
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }


    // Follows the same success and failure routing as updateprofile, but sends no profile data.
    fun removePIC( tag: Int,  listner: ResponseHandler?) {
        val call = apiInterface.removeProfilePic()
        call!!.enqueue(object : Callback<CommonData> {
            override fun onResponse(call: Call<CommonData>, response: Response<CommonData>) {

                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<CommonData>, t: Throwable) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }


    fun updateprofileImage(
        tag: Int,
        profile_image: File?,
        listner: ResponseHandler?) {
        // profile_image must be non-null; the !! two lines down throws otherwise.
        val mediaType_IMAGE = MediaType.parse("image/*")
        val multiImage = RequestBody.create(mediaType_IMAGE, profile_image)
        // The file goes in a multipart field named cropped_image, and the file's own name is sent
        // as the filename.
        val fileToUpload = MultipartBody.Part.createFormData("cropped_image", profile_image!!.name, multiImage)
        // A fixed plain-text part is sent with the image part.
        val body = RequestBody.create(MediaType.parse("text/plain"), "demo_avatar")
        val call = apiInterface.uploadProfilePic(fileToUpload, body)
        // The listener receives the raw UpdateProfileImageResponse Response and unwraps it itself.
        call!!.enqueue(object : Callback<UpdateProfileImageResponse> {
            override fun onResponse(call: Call<UpdateProfileImageResponse>, response: Response<UpdateProfileImageResponse>) {

                if (listner != null) {
                    if (response.isSuccessful) {
                        listner.onSuccess(tag, response)
                    } else {
                        listner.onFailur(Exception(response.message()))
                    }
                }
            }

            override fun onFailure(call: Call<UpdateProfileImageResponse>, t: Throwable) {
                call.cancel()
                if (listner != null) {
                    listner.onFailur(Exception(t.localizedMessage))
                }
            }
        })
    }

}
