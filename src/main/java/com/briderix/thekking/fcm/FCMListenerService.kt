/*
 * Receives Firebase messages and token refreshes and shows them to the user. onMessageReceived
 * turns a message's notification part into PushData, and setNormalNoti picks either a system
 * notification through sendNotification when the app is in the background or an in-app
 * CustomNotification posted on the main thread when it is in the foreground. updateToken keeps the
 * server and the locally cached PUSH_TOKEN in step, sending only when the token differs from the
 * cached one. Each system notification reuses the id and request code IntentCode.REQUEST, so a
 * newer one replaces the one already shown.
 */
package com.briderix.thekking.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.briderix.thekking.R
import com.briderix.thekking._frame.intro.IntroActivity
import com.briderix.thekking.application.Foreground
import com.briderix.thekking.common.custom.CustomNotification
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.LocalKey
import com.briderix.thekking.network.API
import com.briderix.thekking.network.ResponseCallback
import com.briderix.thekking.network.model.SingleData
import com.briderix.thekking.util.SPUtil
import com.briderix.thekking.util.clog
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.ResponseBody

class FCMListenerService : FirebaseMessagingService() {

    companion object {
        fun cancelNotification(context: Context, notification_id: Int) {

            val nManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nManager.cancel(notification_id)
        }

        fun updateToken(context: Context, token: String, listener: (() -> Unit)? = null) {
            // Equal tokens skip the network and call the listener at once; if API.with returns
            // null, nothing is sent and the listener is not called.
            if (token != SPUtil.getString(LocalKey.PUSH_TOKEN)) {
                API.with(context)?.updatePushToken(SingleData(token))?.enqueue(object : ResponseCallback<ResponseBody>(context, false) {
                    override fun onResponse(bSuccess: Boolean, responseData: ResponseBody?, errorMsg: String?) {
                        if (bSuccess) {
                            SPUtil.write(LocalKey.PUSH_TOKEN, token)
                        } else {
                            // Clearing the cache on failure makes the next call with the same
                            // token differ from the stored value, so it is sent again.
                            SPUtil.remove(LocalKey.PUSH_TOKEN)
                        }
                        listener?.invoke()
                    }
                })
            } else {
                listener?.invoke()
            }
        }

    }

    /**
     * Messages without a notification part, such as data-only ones, are logged but produce nothing
     * on screen.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val context = this
        // Foreground state is read once when the message arrives and decides which display path is
        // taken.
        val bForeground = Foreground.get(application).isForeground
        clog("pushpush notification !! " + message.notification)
        clog("pushpush data !! " + message.data)

        message.notification?.let { notification ->

            val data = PushData(
                seq = 0,
                title = notification.title,
                body = notification.body,
                image = notification.imageUrl?.toString(),
                alram = true
            )

            // alram is always true here, so a background message always reaches sendNotification.
            setNormalNoti(context, bForeground, true, data)
        }

    }


    /**
     * Blocks the calling thread while downloading; a null or malformed address, a network error or
     * an undecodable image all end in the catch and return null, which leaves the notification
     * without a large icon.
     */
    fun getBitmapfromUrl(imageUrl: String?): Bitmap? {
        var connection: HttpURLConnection? = null
        return try {
            val url = URL(imageUrl)
            connection = url.openConnection() as HttpURLConnection
            connection.setDoInput(true)
            connection.connect()
            val input = connection.getInputStream()
            input.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()

            null
        } finally {
            // Runs after use has closed the stream, on success and on failure alike.
            connection?.disconnect()
        }
    }


    fun setNormalNoti(context: Context, bForeground: Boolean, alram: Boolean, data: PushData) {
        // In the background with alram false, nothing is shown at all.
        if (!bForeground) {
            if (alram) {
                val i: Intent = Intent(this, IntroActivity::class.java)
                sendNotification(context, i, data)
            }

        } else {
            // Posted to the main looper because Firebase delivers messages on a background thread,
            // and only the body is shown in the foreground view.
            Handler(Looper.getMainLooper()).post {
                CustomNotification.show(applicationContext, data.body)
            }
        }
    }


    override fun onNewToken(token: String) {
        val context = this
        updateToken(context, token)
        clog("UPDATE PUSH TOKEN $token")
    }


    private fun sendNotification(context: Context, intent: Intent, data: PushData) {

        val channelId = getString(R.string.default_notification_channel_id)

        intent.run {
            // Assigning flags replaces any flags already set on the intent instead of adding to
            // them.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Android 12 and later require an explicit mutability flag; with a fixed request code,
        // FLAG_UPDATE_CURRENT makes each new notification update the single shared pending intent.
        val mPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, IntentCode.REQUEST /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(context, IntentCode.REQUEST /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // Pattern timings in milliseconds: start after 0, vibrate 400, pause 100, vibrate 100.
        val notificationVibrate = longArrayOf(0, 400, 100, 100)
        val b = getBitmapfromUrl(data.image)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(data.title)
            .setContentText(data.body)
            .setLargeIcon(b)
            .setAutoCancel(true)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(mPendingIntent)

        // These builder settings govern sound and vibration only below Android 8; from then on the
        // channel's settings apply.
        if (data.alram == false) {
            notificationBuilder.run {
                setVibrate(longArrayOf(0))
                setSound(null)
            }

        } else {
            notificationBuilder.run {
                setVibrate(notificationVibrate)
                setSound(soundUri)
            }
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Once a channel with this id exists, re-creating it does not change its sound or
            // vibration, so the alram branch below takes effect only for the first creation.
            val channel = NotificationChannel(
                channelId,
                getString(R.string.default_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            channel.run {
                enableLights(true)
                lightColor = getColor(R.color.colorPrimary)
                setShowBadge(true)
            }

            if (data.alram == false) {
                channel.run {
                    enableVibration(false)
                    vibrationPattern = longArrayOf(0, 0, 0, 0)
                    setSound(null, null)
                }


            } else {
                val attributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()

                channel.run {
                    enableVibration(true)
                    vibrationPattern = notificationVibrate
                    setSound(
                        soundUri,
                        attributes
                    )
                }

            }


            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id replaces any notification still shown from an earlier message.
        notificationManager.notify(IntentCode.REQUEST /* ID of notification */, notificationBuilder.build())
    }

}
