/*
 * Runs a Facebook login through a LoginButton and trades the resulting access token for a Firebase
 * sign-in, then reports the Firebase user's uid and email to a three-string listener. startLogin
 * creates a fresh CallbackManager, registers a FacebookLoginCallback on the button and clicks it.
 * The hosting activity must forward its onActivityResult to onFacebookLoginResultCheck so the
 * manager can deliver the outcome. On success the nested FacebookFirebaseListener handles the
 * Firebase task, either hiding the loading dialog and calling the listener, or showing an error
 * toast. The CallbackManager is the shared state: it is replaced for each login and cleared once a
 * Firebase user is obtained.
 */
package app.login.facebook;

import android.content.Intent;
import android.view.View;

import app.activity.AnimatedActivity;
import app.ui.LoadingDialog;
import app.ui.ToastUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.briderix.thekking.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookLoginHelper {
   /**
    * Null until startLogin runs, and set back to null after a successful Firebase sign-in yields a
    * user; results that arrive while it is null are dropped.
    */
   private CallbackManager mCallbackManager;
   private AnimatedActivity mContext;
   /**
    * Called as (uid, email, third value); this helper always passes null as the third argument.
    */
   private final Function3<String, String, String, Unit> mListener;

   public FacebookLoginHelper(AnimatedActivity mContext, Function3<? super String, ? super String, ? super String, Unit> mListener) {
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      Intrinsics.checkNotNullParameter(mListener, "mListener");
      this.mContext = mContext;
      this.mListener = (Function3)mListener;
   }

   public final CallbackManager getMCallbackManager() {
      return this.mCallbackManager;
   }

   public final AnimatedActivity getMContext() {
      return this.mContext;
   }

   public final Function3<String, String, String, Unit> getMListener() {
      return this.mListener;
   }

   /**
    * Must be called from the activity's onActivityResult, or the registered FacebookCallback never
    * fires. Does nothing when no login is in progress.
    */
   public final void onFacebookLoginResultCheck(int requestCode, int resultCode, Intent data) {
      CallbackManager callbackManager = this.mCallbackManager;
      if (callbackManager != null) {
         callbackManager.onActivityResult(requestCode, resultCode, data);
      }

   }

   public final void setMCallbackManager(CallbackManager mCallbackManager) {
      this.mCallbackManager = mCallbackManager;
   }

   public final void setMContext(AnimatedActivity mContext) {
      Intrinsics.checkNotNullParameter(mContext, "<set-?>");
      this.mContext = mContext;
   }

   public final void startLogin(View view, LoginButton button) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(button, "button");
      // Each call gets a new manager, so every login has its own callback registry.
      this.mCallbackManager = CallbackManager.Factory.create();
      // The email and public_profile permissions are set before the click starts the flow.
      button.setPermissions(new String[]{"email", "public_profile"});
      button.registerCallback(this.mCallbackManager, new FacebookLoginCallback(this, button));
      // Starts the button's own login flow as if the user had tapped it; the result comes back
      // through onActivityResult.
      button.performClick();
   }

   /**
    * Cancel and error both hide the loading dialog here; on success, hiding it is left to the
    * Firebase listener.
    */
   public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
      public final FacebookLoginHelper helper;
      public final LoginButton button;

      public FacebookLoginCallback(FacebookLoginHelper helper, LoginButton button) {
         this.helper = helper;
         this.button = button;
      }

      @Override
      public void onCancel() {
         LoadingDialog.hide((AnimatedActivity)this.helper.getMContext());
      }

      @Override
      public void onError(FacebookException error) {
         Intrinsics.checkNotNullParameter(error, "error");
         FacebookLoginHelper facebookLoginHelper = this.helper;
         String errorText = facebookLoginHelper.getMContext().getString(R.string.error_google_login);
         // Shows the localized error text followed directly by the exception's string form, with
         // no separator.
         ToastUtils.show((AnimatedActivity)facebookLoginHelper.getMContext(), errorText + error.toString());
         LoadingDialog.hide((AnimatedActivity)this.helper.getMContext());
      }

      @Override
      public void onSuccess(LoginResult loginResult) {
         Intrinsics.checkNotNullParameter(loginResult, "loginResult");
         AccessToken accessToken = loginResult.getAccessToken();
         Intrinsics.checkNotNullExpressionValue(accessToken, "loginResult.accessToken");
         // Turns the Facebook access token into a Firebase credential; the Firebase sign-in then
         // continues asynchronously in FacebookFirebaseListener.
         AuthCredential credential = FacebookAuthProvider.getCredential(accessToken.getToken());
         Intrinsics.checkNotNullExpressionValue(credential, "FacebookAuthProvider.get…Result.accessToken.token)");
         FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener((OnCompleteListener)(new FacebookLoginHelper.FacebookLoginCallback.FacebookFirebaseListener(this)));
         // Unregistering and the Facebook logout run as soon as the Firebase sign-in is started,
         // not when it completes, so the Facebook SDK session ends while the Firebase task is
         // still pending.
         this.button.unregisterCallback(this.helper.getMCallbackManager());
         LoginManager.getInstance().logOut();
      }

      public final class FacebookFirebaseListener<TResult> implements OnCompleteListener<AuthResult> {
         public final FacebookLoginHelper.FacebookLoginCallback callback;

         public FacebookFirebaseListener(FacebookLoginHelper.FacebookLoginCallback callback) {
            this.callback = callback;
         }

         @Override
         public final void onComplete(Task<AuthResult> task) {
            Intrinsics.checkNotNullParameter(task, "task");
            // On success, the uid and email are read from FirebaseAuth's current user rather than
            // from the task result.
            if (task.isSuccessful()) {
               FirebaseAuth auth = FirebaseAuth.getInstance();
               Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
               FirebaseUser currentUser = auth.getCurrentUser();
               // If no current user is set, nothing happens: the dialog stays up and the callback
               // manager is kept.
               if (currentUser != null) {
                  LoadingDialog.hide((AnimatedActivity)this.callback.helper.getMContext());
                  Function3 listener = this.callback.helper.getMListener();
                  if (listener != null) {
                     String uid = currentUser.getUid();
                     Intrinsics.checkNotNullExpressionValue(uid, "obj.uid");
                     // Email may be null here; for Facebook logins the third argument is always
                     // null.
                     Unit result = (Unit)listener.invoke(uid, currentUser.getEmail(), (Object)null);
                  }

                  // Clearing the manager turns later onFacebookLoginResultCheck calls into no-ops
                  // until the next startLogin.
                  this.callback.helper.setMCallbackManager((CallbackManager)null);
               }
            } else {
               AnimatedActivity context;
               String message;
               // Rethrows the task's exception so the catch clauses can pick the message by type:
               // a user collision maps to error_user_exists, and anything else maps to its
               // localized message. If the task holds no exception, the null check's own exception
               // falls into the generic branch.
               try {
                  Exception exception = task.getException();
                  Intrinsics.checkNotNull(exception);
                  throw exception;
               } catch (FirebaseAuthUserCollisionException e) {
                  message = this.callback.helper.getMContext().getString(R.string.error_user_exists);
                  Intrinsics.checkNotNullExpressionValue(message, "mContext.getString(R.string.error_user_exists)");
                  context = this.callback.helper.getMContext();
               } catch (Exception e) {
                  context = this.callback.helper.getMContext();
                  message = e.getLocalizedMessage();
               }

               // The loading dialog is not hidden on this failure path.
               ToastUtils.show((AnimatedActivity)context, message);
            }

         }
      }
   }
}
