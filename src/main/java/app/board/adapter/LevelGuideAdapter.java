/*
 * Shows a level guide as a list: a header row for banner items and one row per level with its
 * number, name, point range, icon and a reward button. Binding reads the customer record loaded
 * once in the constructor to decide which rows offer a reward. Tapping a row opens a detail dialog
 * with the level's reward and tip. Tapping the reward button animates it and then runs
 * requestLevelReward, which checks that the reward period is open, calls the server and, once the
 * user confirms the success message, marks the item as received, redraws the list and posts a
 * LevelRewardEvent.
 */
package app.board.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LoadMoreAdapter;
import app.config.CustomerStore;
import app.format.TextFormats;
import app.model.LevelRewardEvent;
import app.network.ApiService;
import app.network.BaseCallback;
import app.network.MainApiProvider;
import app.notice.popup.MessageBox;
import app.notice.popup.VoteDialogs;
import app.reward.ViewAnimator;
import app.ui.DialogHelper;
import app.ui.LoadingDialog;

import com.briderix.thekking.R;
import com.briderix.thekking.network.model.CustomerData;
import com.briderix.thekking.network.model.LevelGuideData;
import com.briderix.thekking.network.model.SingleData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import java.util.Arrays;

/**
 * Paging and item storage come from LoadMoreAdapter; this subclass supplies the view types, the
 * row binding and the reward flow.
 */
public final class LevelGuideAdapter
        extends LoadMoreAdapter<LevelGuideData>
{

    private final Context mContext;
    /**
     * Read once at construction, so a level the user gains later does not change which reward
     * buttons show until a new adapter is built.
     */
    private final CustomerData mUser;
    private final LayoutInflater inflater;

    public LevelGuideAdapter(Context mContext)
    {
        this.mContext = mContext;
        mUser = new CustomerStore(mContext).get();
        inflater = LayoutInflater.from( mContext);
    }

    @Override
    public int getItemViewType(int position)
    {
        LevelGuideData obj = getItem(position);
        // Banner items map to type 0 and every other item to type 1; onCreateViewHolder picks the
        // header or row layout from this value.
        return !obj.isBanner() ? 1 : 0;
    }

    public final class LevelViewHolder
            extends RecyclerView.ViewHolder
    {

        /**
         * The holder keeps no view references, so onBindViewHolder looks up each child view by id
         * on every bind.
         */
        public LevelViewHolder(final Context context, View itemView)
        {
            super(itemView);
        }

    }

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Context context = mContext;
        View view = inflater.inflate(viewType == 0 ? R.layout.item_levelup_guide_header : R.layout.item_levelup_guide, parent ,false);
        return new LevelViewHolder(context, view);
    }

    /**
     * Position 0 gets only the base class binding, so the header row is not filled in here; every
     * other position is filled from the item at that position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int levelIdx)
    {
        super.onBindViewHolder(viewHolder, levelIdx);
        LevelViewHolder holder = (LevelViewHolder) viewHolder;
        final LevelGuideData item = getItem(levelIdx);
        TextView tv1;
        TextView tv2;
        TextView tv3;
        LinearLayout l1;
        int colorId, bgColorId;
        View itemView = viewHolder.itemView;
        if(levelIdx > 0)
        {
            String max = TextFormats.toComma(item.getMax());
            // rows past the ninth show no upper bound
            if(levelIdx > 9) max = " ";
            tv1 = itemView.findViewById(R.id.tv_1);
            tv1.setText( TextFormats.toLevel( item.getLv()) );
            // A recycled tv_1 that was once bound at position 1 lost its compound drawables; the
            // array saved in its tag is put back so other rows show them again.
            Object savedDrawables = tv1.getTag(R.id.tv_1);
            if(savedDrawables instanceof Drawable[])
            {
                Drawable[] d = (Drawable[]) savedDrawables;
                tv1.setCompoundDrawables(d[0], d[1], d[2], d[3]);
            }
            tv2 = itemView.findViewById(R.id.tv_2);
            tv2.setText( TextFormats.toLevelName(item.getLv(), mContext));
            tv3 = itemView.findViewById(R.id.tv_3);
            tv3.setText( String.format(TextFormats.toComma(item.getMin()) + "~" + max) );
            // Rows alternate backgrounds by position parity, e.g. position 4 is gray and position
            // 5 white; the same color goes on the layout and on both text views so the row reads
            // as one band.
            if(levelIdx % 2 == 0)
            {
                l1 = itemView.findViewById(R.id.layout_tv_1);
                colorId = R.color.levelupguide_gray;
            }
            else
            {
                l1 = itemView.findViewById(R.id.layout_tv_1);
                colorId = R.color.white;
            }
            bgColorId = ContextCompat.getColor(mContext, colorId);
            l1.setBackgroundColor(bgColorId);
            tv2.setBackgroundColor(bgColorId);
            tv3.setBackgroundColor(bgColorId);

            // The row position, not the item's level, is compared with the user's level: for a
            // user at level 3, positions 2 and 3 can show a button, position 4 and above cannot,
            // and position 1 never does.
            if( mUser.getLevel() >= levelIdx && levelIdx > 1 )
            {
                Boolean isReward = item.getReward_received();
                // A null received flag keeps the button hidden; true shows the disabled gift icon
                // and false the active one.
                if( isReward != null )
                {
                    int id = isReward ? R.drawable.icon_gift_unable : R.drawable.icon_gift;
                    ((ImageView) itemView.findViewById(R.id.btn_reward)).setImageResource(id);
                    itemView.findViewById(R.id.btn_reward).setVisibility(View.VISIBLE);
                }
                else
                    itemView.findViewById(R.id.btn_reward).setVisibility(View.INVISIBLE);
            }
            else
            {
                itemView.findViewById(R.id.btn_reward).setVisibility(View.INVISIBLE);
                if(levelIdx == 1)
                {
                    // The drawables are saved only the first time, so a later bind at position 1
                    // does not overwrite the saved set with the already-cleared one.
                    if(tv1.getTag(R.id.tv_1) == null)
                        tv1.setTag(R.id.tv_1, tv1.getCompoundDrawables());
                    ((TextView) itemView.findViewById(R.id.tv_1)).setCompoundDrawables(null,null,null,null);
                }
            }

            ((ImageView) itemView.findViewById(R.id.iv_lv)).setImageResource(TextFormats.toLevelIcon(item.getLv(), mContext));

            // Only positions above 1 get the detail and reward handlers; other rows have the item
            // listener cleared so a recycled view does not keep a handler from an earlier item.
            if(levelIdx > 1)
            {
                itemView.findViewById(R.id.btn_reward).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public final void onClick(View view)
                    {
                        // The reward request starts only when the overshoot animation invokes this
                        // callback.
                        ViewAnimator.INSTANCE.makeOvershoot(view, new Function0<Unit>()
                        {
                            @Override
                            public Unit invoke()
                            {
                                requestLevelReward(levelIdx, item);
                                return Unit.INSTANCE;
                            }
                        });
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public final void onClick(View it)
                    {
                        openDetail(item);
                    }
                });
            }
            else
                itemView.setOnClickListener(null);
        }
    }



    /**
     * The dialog shows the item's reward and tip text; the OK button cancels it and the destroy
     * callback does nothing.
     */
    public final void openDetail(LevelGuideData obj)
    {
        DialogHelper.showDialog(mContext, R.layout.dialog_level_reward_detail, "LEVEL_UP_REWARD_INFO",new DialogHelper.DialogListener()
        {
            @Override
            public void onCreatedView(Dialog dlg, String tag)
            {
                if (dlg != null)
                {
                    TextView tv1 = dlg.findViewById(R.id.tv_guide1);

                    tv1.setText(obj.getReward());
                    TextView tv2 = dlg.findViewById(R.id.tv_guide2);

                    tv2.setText(obj.getTip());
                    dlg.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public final void onClick(View it)
                        {
                            dlg.cancel();
                        }
                    });
                }
            }

            @Override
            public void onDestroyedView(Dialog dlg, String tag)
            {

            }
        });
    }

    /**
     * Runs in two stages: VoteDialogs.isProgress reports whether the reward period is open, and
     * only then is the level sent to the server. position is used again at the end to find the
     * item to mark, so it must still refer to obj when the success message is confirmed.
     */
    public final void requestLevelReward(int position, final LevelGuideData obj)
    {
        (new VoteDialogs(mContext)).isProgress(0, null, false, new Function1<Boolean, Unit>()
        {
            @Override
            public Unit invoke(Boolean isProgress)
            {
                // A closed period only shows a message; no request is sent and no item changes.
                if( !isProgress )
                {
                    MessageBox.Companion.openSingle(getMContext(), getMContext().getString(R.string.msg_reward_progress_ended), new MessageBox.ConfirmListener()
                    {
                        @Override
                        public void OnYes()
                        {

                        }
                    });
                }
                else
                {
                    // The loading dialog is hidden in onResponse, once the server replies.
                    LoadingDialog.show(getMContext(), 0);
                    ApiService api = MainApiProvider.INSTANCE.with(getMContext());
                    if (api != null)
                    {
                        // The server receives the item's level as a string wrapped in SingleData.
                        Call<ResponseBody> data = api.requestLevelReward(new SingleData(String.valueOf(obj.getLv())));
                        if (data != null)
                            data.enqueue( new BaseCallback<ResponseBody>(getMContext(), true) {
                                @Override
                                public void onResponse(boolean isRequest, ResponseBody oData, String message)
                                {
                                    LoadingDialog.hide(getMContext());
                                    // Only a successful request leads anywhere; on failure the
                                    // list stays as it was.
                                    if (isRequest)
                                    {
                                        String format = getMContext().getString(R.string.msg_level_reward_received);
                                        Object[] args = new Object[]{ obj.getReward() };
                                        // The message text is built by inserting the item's reward
                                        // into the received-reward string resource.
                                        String text = String.format(format, Arrays.copyOf(args, 1));
                                        MessageBox.Companion.openSingle(getMContext(), text, new MessageBox.ConfirmListener()
                                        {
                                            @Override
                                            public void OnYes()
                                            {
                                                // The received flag is set only when the user
                                                // presses Yes on the message; the whole list is then
                                                // redrawn so the row shows the disabled icon, and
                                                // other listeners are told through the default
                                                // EventBus.
                                                getItem(position).setReward_received( true);
                                                notifyDataSetChanged();
                                                EventBus.getDefault().post(new LevelRewardEvent());
                                            }
                                        });
                                    }

                                }

                            });



                    }

                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Accessors that the anonymous callbacks above use to reach the adapter's context.
     */
    public final Context getMContext()
    {
        return mContext;
    }

    public final CustomerData getMUser()
    {
        return mUser;
    }
}
