package com.briderix.thekking._frame.level;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.AnimatedActivity;
import app.board.adapter.LevelGuideAdapter;
import app.network.ApiService;
import app.network.BaseCallback;
import app.network.MainApiProvider;
import app.ui.LoadingDialog;

import app.core.base.ViewIds;

import com.briderix.thekking.R;
import com.briderix.thekking.network.model.LevelGuideData;

import java.util.List;

import retrofit2.Call;

/**
 * Shows the level guide rows fetched from the server, with a banner row placed first.
 */
public final class LevelGuideActivity extends AnimatedActivity {
  public final static Companion Companion = new Companion();
  /**
   * Blocks overlapping getLevelGuide requests. It is cleared inside the response callback, or when no service or call is available.
   */
  private boolean mIsLoading;
  public LevelGuideAdapter mAdapter;

  public LevelGuideActivity() {
    super(R.layout.activity_level_guide, AniType.FADE);
  }

  // 등급 안내 정보 :: 리스트 가져오기
  public final void getLevelGuide() {
    // 로딩 중이면 중복으로 호출하지 않도록 한다.
    if (mIsLoading == true) {
      return;
    }

    // 로딩 진행 중으로 표시하다.
    mIsLoading = true;

    // Shown before the request starts and hidden again when the response callback runs, or when no service or call is available.
    LoadingDialog.show(getMContext());
    ApiService apiService = MainApiProvider.INSTANCE.with(getMContext());
    if (apiService == null) {
      LoadingDialog.hide(getMContext());
      mIsLoading = false;
      return;
    }

    Call<List<LevelGuideData>> call = apiService.getLevelGuide();

    if (call != null) {
      // 등급 정보를 받아와서 Adapter 에 설정한다.
      call.enqueue(new BaseCallback<List<LevelGuideData>>(getMContext(), true) {
        @Override
        public void onResponse(boolean isSuccess, List<LevelGuideData> item, String errorMessage) {
          // Hidden first, whether the request succeeded or failed.
          LoadingDialog.hide(LevelGuideActivity.this.getMContext());

          // A failure or a null body adds nothing, not even the banner row.
          if (isSuccess == true && item != null) {
            // 리스트가 있으면 넣는다.

            // '등급 안내 정보' 상단에 배너를 넣기 위한 처리
            LevelGuideData entity = new LevelGuideData();
            // An otherwise empty entry flagged as a banner goes in ahead of the fetched rows, so
            // on success the banner always sits at position 0.
            entity.setBanner(true);
            mAdapter.add(entity);

            // 나머지 등급 정보 리스트 설정
            mAdapter.addAll(item);
            // 전체 업데이트
            mAdapter.notifyDataSetChanged();
          }

          // Empty 레이아웃 처리 :: 데이터가 없으면 표시한다.
          LevelGuideActivity.this.findViewById(ViewIds.layout_empty).setVisibility(mAdapter.getDataCount() > 0 ? View.GONE : View.VISIBLE);

          // 다시 호출 가능하도록 한다.
          mIsLoading = false;
        }
      });
    } else {
      LoadingDialog.hide(getMContext());
      mIsLoading = false;
    }
  }

  public final LevelGuideAdapter getMAdapter() {
    LevelGuideAdapter levelGuideAdapter = mAdapter;

    return levelGuideAdapter;
  }

  public final void setMAdapter(LevelGuideAdapter levelGuideAdapter) {
    mAdapter = levelGuideAdapter;
  }

  public final boolean getMIsLoading() {
    return mIsLoading;
  }

  public final void setMIsLoading(boolean isLoading) {
    mIsLoading = isLoading;
  }

  @Override
  public void initActivity(Bundle bundle) {
    initLayout();
  }

  public final void initLayout() {
    ((TextView) findViewById(ViewIds.tv_title)).setText(getString(R.string.title_info_lv));

    // 뒤로 버튼 처리
    ((ImageView) findViewById(ViewIds.btn_back)).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View view) {
        // 종료 처리
        finish();
      }
    });

    // Close 버튼은 숨긴다.
    findViewById(ViewIds.btn_close).setVisibility(View.INVISIBLE);

    // Must be created before getLevelGuide runs, because the response callback adds rows to it.
    // The recycled view pool below keeps no views of types 0, 1 and 2.
    mAdapter = new LevelGuideAdapter(this);
    ((RecyclerView) findViewById(ViewIds.list)).getRecycledViewPool().setMaxRecycledViews(0, 0);
    ((RecyclerView) findViewById(ViewIds.list)).getRecycledViewPool().setMaxRecycledViews(1, 0);
    ((RecyclerView) findViewById(ViewIds.list)).getRecycledViewPool().setMaxRecycledViews(2, 0);
    ((RecyclerView) findViewById(ViewIds.list)).setAdapter(mAdapter);

    // 등급 정보 리스트를 가져와 설정한다.
    getLevelGuide();
  }

  public final static class Companion {
    public final void open(Context context) {
      Intent intent = new Intent(context, LevelGuideActivity.class);
      // Unlike the history screen, this one is started without expecting a result.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(intent);
    }
  }
}
