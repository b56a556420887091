/*
 * Signs in with a Google account and trades its ID token for a Firebase credential, then reports
 * the Firebase user's uid and email to a three-string listener. startLogin signs out of Firebase,
 * builds sign-in options that request an ID token for the default web client id plus the email,
 * and launches the Google sign-in activity with the RC_SIGN_IN request code. The hosting activity
 * must pass its result to onGoogleLoginResultCheck. That method shows a loading dialog, reads the
 * account and starts the Firebase sign-in, whose completion listener hides the dialog and either
 * calls the listener or shows an error toast.
 */
package app.login.google;

import android.content.Intent;

import b.m.d.c_2;

import app.activity.AnimatedActivity;
import app.constants.RequestCodes;
import app.format.CommonExtensionsKt;
import app.ui.LoadingDialog;
import app.ui.ToastUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.briderix.thekking.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoogleLoginHelper {
   private AnimatedActivity mContext;
   /**
    * Called as (uid, email, null); this helper never fills the third argument.
    */
   private final Function3<String, String, String, Unit> mListener;

   public GoogleLoginHelper(AnimatedActivity mContext, Function3<? super String, ? super String, ? super String, Unit> mListener) {
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      Intrinsics.checkNotNullParameter(mListener, "mListener");
      this.mContext = mContext;
      this.mListener = (Function3)mListener;
   }

   public final AnimatedActivity getMContext() {
      return this.mContext;
   }

   public final Function3<String, String, String, Unit> getMListener() {
      return this.mListener;
   }

   public final void onGoogleLoginResultCheck(int requestCode, int resultCode, Intent data) {
      // Results with any other request code are ignored, so the activity can forward every result
      // here.
      if (requestCode == RequestCodes.ResultCodes.INSTANCE.getRC_SIGN_IN()) {
         LoadingDialog.show((AnimatedActivity)this.mContext, 0);
         Task<GoogleSignInAccount> accountTask = GoogleSignIn.getSignedInAccountFromIntent(data);

         try {
            // getResult rethrows a failed Google sign-in as ApiException, which is handled below
            // using its status code.
            GoogleSignInAccount account = (GoogleSignInAccount)accountTask.getResult(ApiException.class);
            if (account != null) {
               // Only the ID token is used; the access-token argument is null.
               AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), (String)null);
               Intrinsics.checkNotNullExpressionValue(credential, "GoogleAuthProvider.getCredential(it.idToken, null)");
               Task signInTask = FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener((OnCompleteListener)(new OnCompleteListener<AuthResult>() {
                  @Override
                  public final void onComplete(Task<AuthResult> task) {
                     Intrinsics.checkNotNullParameter(task, "task");
                     // The dialog is hidden before branching, so both success and failure clear
                     // it.
                     LoadingDialog.hide((AnimatedActivity)GoogleLoginHelper.this.getMContext());
                     if (task.isSuccessful()) {
                        FirebaseAuth auth = FirebaseAuth.getInstance();
                        Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
                        FirebaseUser currentUser = auth.getCurrentUser();
                        if (currentUser != null) {
                           String uid = currentUser.getUid();
                           Intrinsics.checkNotNullExpressionValue(uid, "obj.uid");
                           GoogleLoginHelper.this.getMListener().invoke(uid, currentUser.getEmail(), null);
                           // Firebase is signed out right after the listener runs, so no Firebase
                           // user remains signed in after a successful login; the caller gets only
                           // the uid and email.
                           FirebaseAuth.getInstance().signOut();
                        }
                     } else {
                        AnimatedActivity context;
                        String message;
                        // Throwing the stored exception lets the catch clauses choose the message:
                        // a collision gives error_user_exists, and anything else gives its
                        // localized message. A missing exception reaches the generic branch
                        // through the null check's own exception.
                        try {
                           Exception exception = task.getException();
                           Intrinsics.checkNotNull(exception);
                           throw exception;
                        } catch (FirebaseAuthUserCollisionException e) {
                           message = GoogleLoginHelper.this.getMContext().getString(R.string.error_user_exists);
                           Intrinsics.checkNotNullExpressionValue(message, "mContext.getString(R.string.error_user_exists)");
                           context = GoogleLoginHelper.this.getMContext();
                        } catch (Exception e) {
                           context = GoogleLoginHelper.this.getMContext();
                           message = e.getLocalizedMessage();
                        }

                        ToastUtils.show((AnimatedActivity)context, message);
                     }

                  }
               }));
               // addOnCompleteListener returns the same task, so a started sign-in returns here;
               // the toast below runs only when the account is null.
               if (signInTask != null) {
                  return;
               }
            }

            AnimatedActivity activity = this.mContext;
            String errorText = this.mContext.getString(R.string.error_google_login);
            // The error text is followed by the suffix 02 when the account is null; the dialog
            // shown above is not hidden on this path.
            ToastUtils.show((AnimatedActivity)activity, errorText + "02");
         } catch (ApiException e) {
            final class HideLoadingAction extends Lambda implements Function0 {
               public HideLoadingAction() {
                  super(0);
               }

               @Override
               public Object invoke() {
                  this.hideLoading();
                  return Unit.INSTANCE;
               }

               public final void hideLoading() {
                  LoadingDialog.hide(GoogleLoginHelper.this.getMContext());
               }
            }

            // Passes 100L and a HideLoadingAction to AsyncTimer; the action hides the loading
            // dialog. A toast then shows the error text followed by the API status code.
            CommonExtensionsKt.AsyncTimer(100L, (Function0)(new HideLoadingAction()));
            AnimatedActivity activity = this.mContext;
            String errorText = this.mContext.getString(R.string.error_google_login);
            ToastUtils.show(activity, errorText + e.getStatusCode());
            e.printStackTrace();
         }
      }

   }

   public final void setMContext(AnimatedActivity mContext) {
      Intrinsics.checkNotNullParameter(mContext, "<set-?>");
      this.mContext = mContext;
   }

   public final void startLogin() {
      // Clears any current Firebase user before the Google flow starts.
      FirebaseAuth.getInstance().signOut();
      // requestIdToken supplies the ID token that onGoogleLoginResultCheck turns into a Firebase
      // credential, and requestEmail asks for the account email.
      GoogleSignInOptions options = (new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)).requestIdToken(this.mContext.getString(R.string.default_web_client_id)).requestEmail().build();
      GoogleSignInClient client = GoogleSignIn.getClient((c_2)this.mContext, options);
      c_2 activity = this.mContext;
      Intrinsics.checkNotNullExpressionValue(client, "mGoogleSignInClient");
      // The result reaches the activity's onActivityResult with RC_SIGN_IN and must be forwarded
      // to onGoogleLoginResultCheck.
      activity.startActivityForResult(client.getSignInIntent(), RequestCodes.ResultCodes.INSTANCE.getRC_SIGN_IN());
   }
}
