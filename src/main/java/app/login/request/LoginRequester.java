/*
 * Sends a login request and reports the outcome to a three-argument listener. It fills in the
 * device language, shows a loading dialog and enqueues the call. On a successful reply with data,
 * it stores the key and customer before invoking the listener.
 */
package app.login.request;

import android.content.Context;

import app.config.CustomerStore;
import app.network.ApiService;
import app.network.BaseCallback;
import app.network.MainApiProvider;
import app.ui.LoadingDialog;

import com.briderix.thekking.application.Keys;
import com.briderix.thekking.network.model.CustomerData;
import com.briderix.thekking.network.model.LoginData;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public final class LoginRequester {
    public final void request(
            @NotNull Context context, @NotNull CustomerStore app,
            @Nullable LoginData data, @NotNull Function3<? super Boolean, ? super String, ? super CustomerData, Unit> listener
    ) {
        final String lang = CustomerStore.Companion.getLanguage(context);
        Ref.ObjectRef<LoginData> parameter = new Ref.ObjectRef<>();
        parameter.element = null;
        // A null argument becomes a LoginData carrying only lang. A supplied object is reused, and
        // the next line overwrites its language on the caller's instance.
        parameter.element = data == null ? new LoginData(null, null, 0, 0, null, null, null, null, null, null, null, null, null, null, lang) : data;
        parameter.element.setLang(lang);
        LoadingDialog.show(context);
        ApiService apiService = MainApiProvider.INSTANCE.with(context);
        // When no service or call is available, nothing is enqueued and the listener is not
        // invoked.
        if(apiService != null) {
            Call<CustomerData> call = apiService.login(parameter.element);
            if(call != null) {
                // This is true only when atype is present and equals 0.
                boolean isTypeZero = (parameter.element.getAtype() != null && parameter.element.getAtype() == 0);
                call.enqueue(new BaseCallback<CustomerData>(context, isTypeZero) {
                    @Override
                    public void onResponse(boolean success, @Nullable CustomerData data, @Nullable String message) {
                        // The dialog is hidden whether or not the call succeeded, and the listener
                        // then receives success, message and possibly null data.
                        LoadingDialog.hide(context);
                        if(success) {
                            if(data != null) {
                                Keys.INSTANCE.setAKey(context, data.getAkey());
                                // The notice moves to the store and is cleared before app.set, so
                                // neither the stored customer nor the listener's data carries it.
                                app.setNotice(data.getNotice());
                                data.setNotice(null);
                                app.set(data);
                            }
                        }
                        listener.invoke(success, message, data);
                    }
                });
            }
        }
    }

    public static final LoginRequester INSTANCE = new LoginRequester();
}
