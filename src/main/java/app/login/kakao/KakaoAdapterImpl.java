/*
 * Gives the Kakao SDK its configuration: the application context comes from the Context passed to
 * the constructor, and each getSessionConfig call returns a new KakaoSessionConfig with fixed
 * settings.
 */
package app.login.kakao;

import android.content.Context;

import com.kakao.auth.ApprovalType;
import com.kakao.auth.AuthType;
import com.kakao.auth.IApplicationConfig;
import com.kakao.auth.ISessionConfig;
import com.kakao.auth.KakaoAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class KakaoAdapterImpl extends KakaoAdapter {
   private final Context context;

   public KakaoAdapterImpl(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   @Override
   public IApplicationConfig getApplicationConfig() {
      // The returned config reads the stored context on every call.
      return new IApplicationConfig() {
         @Override
         public final Context getApplicationContext() {
            return KakaoAdapterImpl.this.getContext();
         }
      };
   }

   public final Context getContext() {
      return this.context;
   }

   @Override
   public ISessionConfig getSessionConfig() {
      return new KakaoSessionConfig();
   }

   /**
    * Fixed session settings: individual approval, the KAKAO_LOGIN_ALL auth type, form data saved,
    * and both secure mode and the webview timer turned off.
    */
   public static final class KakaoSessionConfig implements ISessionConfig {
      @Override
      public ApprovalType getApprovalType() {
         return ApprovalType.INDIVIDUAL;
      }

      @Override
      public AuthType[] getAuthTypes() {
         return new AuthType[]{AuthType.KAKAO_LOGIN_ALL};
      }

      @Override
      public boolean isSaveFormData() {
         return true;
      }

      @Override
      public boolean isSecureMode() {
         return false;
      }

      @Override
      public boolean isUsingWebviewTimer() {
         return false;
      }
   }
}
