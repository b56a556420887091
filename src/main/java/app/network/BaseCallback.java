/*
 * Adapts Retrofit's Callback so that transport failures, non-200 replies and 200 replies with a
 * null body all reach one abstract onResponse(isSuccess, value, message). On any failure,
 * showError looks up a message for the error code and can show it as a toast. It then reports the
 * failure with a null value.
 */
package app.network;

import android.content.Context;
import android.view.Gravity;

import app.ui.ToastUtils;
import com.briderix.thekking.util.clog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<T> {
    /**
     * Keeps the latest non-null error code. A call to showError(null) leaves it unchanged.
     */
    private String lastErrorCode;
    private Context mContext;
    private boolean mIsShowFailedMsg;
    private int mGravity;

    /**
     * Leaves mContext null, so errors never show a toast and the message passed on is always "".
     */
    public BaseCallback() {}

    public BaseCallback(Context context, boolean isShowFailedMsg) {
        mContext = context;
        mIsShowFailedMsg = isShowFailedMsg;
        mGravity = Gravity.CENTER;
    }

    public BaseCallback(Context context, boolean isShowFailedMsg, int gravity) {
        mContext = context;
        mIsShowFailedMsg = isShowFailedMsg;
        mGravity = gravity;
    }

    /**
     * The message stays "" unless there is both a context and a code. For example, a non-null code
     * with a context is looked up through ErrorMessages. A toast appears only when the flag is set
     * and the message is non-empty, but onResponse(false, null, msg) is called every time.
     */
    public final void showError(String errorCode) {
        if (errorCode != null) {
            lastErrorCode = errorCode;
        }
        String msgToShow = "";

        Context context = mContext;
        if (context != null) {
            if (errorCode != null) {
                msgToShow = ErrorMessages.Companion.get(context, errorCode);
            }
            if (msgToShow.length() != 0 && mIsShowFailedMsg) {
                ToastUtils.show(context, msgToShow, mGravity, 1);
            }
        }

        onResponse(false, null, msgToShow);
    }

    public final String getLastErrorCode() {
        return lastErrorCode;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        new clog("!!!!!!!!!!!!!!!!!!!!!!!!!!!", "onFailure " + (t != null ? t.getMessage() : null));
        // A null throwable, or one with no message, becomes the code "error".
        String errorCode = t != null && t.getMessage() != null ? t.getMessage() : "error";
        showError(errorCode);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T data = response.body();
        // Only exactly 200 counts as success. Other 2xx codes, such as 201, take the error-body
        // path.
        if (response.code() == 200) {
            if (data != null) {
                onResponse(true, response.body(), null);
            } else {
                showError(null);
            }
        } else {
            ResponseBody errorBody = response.errorBody();
            String errorCode;
            try {
                // Reads the error body text and uses it as the error code. An IOException is
                // rethrown unchecked through sneakyThrow.
                errorCode = errorBody != null ? errorBody.string() : "";
            } catch (IOException e) {
                throw BaseCallback.<RuntimeException>sneakyThrow(e);
            }
            new clog("!!!!!!!!!!!!!!!!!!!!!!!!!!!", errorCode);
            showError(errorCode);
        }
    }

    public abstract void onResponse(boolean isSuccess, T value, String message);

    // Rethrows the checked exception unwrapped, since onResponse cannot declare it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
