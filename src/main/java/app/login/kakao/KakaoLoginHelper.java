/*
 * Logs in with Kakao and reports the user's id, email and nickname to a three-string listener.
 * startLogin registers a KakaoSessionCallback on the current Kakao Session, at most one at a time
 * as tracked by the callback field, and opens the session through KakaoTalk. The activity must
 * forward its results to onKakaoResultCheck so the session can finish. When the session opens, the
 * callback requests the user profile, hides the loading dialog, calls the listener and then closes
 * the session. remove unregisters the callback so that a later startLogin registers a fresh one.
 */
package app.login.kakao;

import android.content.Context;
import android.content.Intent;

import app.activity.AnimatedActivity;
import app.ui.LoadingDialog;
import app.ui.ToastUtils;
import app.util.CLog;

import com.kakao.auth.AuthType;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;
import com.kakao.util.exception.KakaoException;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class KakaoLoginHelper {
   /**
    * Non-null while it is registered with the current Session; remove sets it back to null.
    */
   private KakaoLoginHelper.KakaoSessionCallback callback;
   private final AnimatedActivity context;
   private final Function3<String, String, String, Unit> mListener;

   public KakaoLoginHelper(AnimatedActivity context, Function3<? super String, ? super String, ? super String, Unit> mListener) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(mListener, "mListener");
      this.context = context;
      this.mListener = (Function3)mListener;
   }

   public final AnimatedActivity getContext() {
      return this.context;
   }

   public final Function3<String, String, String, Unit> getMListener() {
      return this.mListener;
   }

   public final void onKakaoResultCheck(int requestCode, int resultCode, Intent data) {
      // Passes every activity result to the current Session without filtering by request code.
      Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data);
   }

   public final void remove() {
      Session.getCurrentSession().removeCallback(this.callback);
      this.callback = (KakaoLoginHelper.KakaoSessionCallback)null;
   }

   public final void startLogin() {
      // This guard stops repeated startLogin calls from adding a second callback; until remove
      // runs, the first one stays registered.
      if (this.callback == null) {
         this.callback = new KakaoLoginHelper.KakaoSessionCallback(this.context, this.mListener);
         Session.getCurrentSession().addCallback(this.callback);
      }

      // Opens the session with KAKAO_TALK on every call, even when a callback was already
      // registered.
      Session.getCurrentSession().open(AuthType.KAKAO_TALK, this.context);
   }

   /**
    * Static, so it keeps its own references to the context and listener instead of to the helper.
    */
   public static final class KakaoSessionCallback implements ISessionCallback {
      private final Context context;
      private final Function3<String, String, String, Unit> mListener;

      public KakaoSessionCallback(Context context, Function3<? super String, ? super String, ? super String, Unit> mListener) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(mListener, "mListener");
         this.context = context;
         this.mListener = (Function3)mListener;
      }

      public final Context getContext() {
         return this.context;
      }

      public final Function3<String, String, String, Unit> getMListener() {
         return this.mListener;
      }

      @Override
      public void onSessionOpenFailed(KakaoException exception) {
         Context context = this.context;
         // A null exception still produces a toast, because StringBuilder appends the text "null".
         StringBuilder builder = (new StringBuilder()).append("Kakao Login Failed 1 : ");
         String message;
         if (exception != null) {
            message = exception.getMessage();
         } else {
            message = null;
         }

         ToastUtils.show(context, builder.append(message).toString());
      }

      @Override
      public void onSessionOpened() {
         // The dialog is shown only after the session opens. Every branch of the profile request
         // below hides it, except a null response, which throws first.
         LoadingDialog.show(this.context, 0);
         UserManagement.getInstance().me((MeV2ResponseCallback)(new MeV2ResponseCallback() {
            @Override
            public void onFailure(ErrorResult result) {
               LoadingDialog.hide(KakaoLoginHelper.KakaoSessionCallback.this.getContext());
               Context context = KakaoLoginHelper.KakaoSessionCallback.this.getContext();
               StringBuilder builder = (new StringBuilder()).append("Kakao Login Failed 2 : ");
               String message;
               if (result != null) {
                  message = result.getErrorMessage();
               } else {
                  message = null;
               }

               ToastUtils.show(context, builder.append(message).toString());
            }

            @Override
            public void onSessionClosed(ErrorResult result) {
               LoadingDialog.hide(KakaoLoginHelper.KakaoSessionCallback.this.getContext());
               Context context = KakaoLoginHelper.KakaoSessionCallback.this.getContext();
               StringBuilder builder = (new StringBuilder()).append("Kakao Login Failed : ");
               String message;
               if (result != null) {
                  message = result.getErrorMessage();
               } else {
                  message = null;
               }

               ToastUtils.show(context, builder.append(message).toString());
            }

            @Override
            public void onSuccess(MeV2Response response) {
               if (response == null) {
                  throw new IllegalStateException("session response null".toString());
               } else {
                  String logMessage = "result " + response.toString();
                  new CLog(logMessage);
                  LoadingDialog.hide(KakaoLoginHelper.KakaoSessionCallback.this.getContext());
                  Function3 listener = KakaoLoginHelper.KakaoSessionCallback.this.getMListener();
                  // The numeric Kakao id becomes its decimal string, so 12345 gives "12345".
                  String id = String.valueOf(response.getId());
                  // A missing email or nickname property becomes an empty string, so the listener
                  // receives three non-null values.
                  String property = (String)response.getProperties().get("email");
                  String nickname = "";
                  String email = property;
                  if (property == null) {
                     email = "";
                  }

                  property = (String)response.getProperties().get("nickname");
                  if (property != null) {
                     nickname = property;
                  }

                  listener.invoke(id, email, nickname);
                  // Closing the session after the listener runs means each login ends with no
                  // Kakao session left open.
                  Session.getCurrentSession().close();
               }
            }
         }));
      }
   }
}
