/*
 * Shows a screen of five history buttons and opens HistoryDetailActivity with the zero-based index
 * of whichever button onClick receives. initActivity hides the close button, sends the back button
 * to back navigation and sets the title, and Companion.open launches the screen for a result.
 */
package com.briderix.thekking._frame.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.AnimatedActivity;
import app.format.CommonExtensionsKt;
import app.constants.RequestCodes;

import app.core.base.ViewIds;

import com.briderix.thekking.R;

import java.util.Objects;

import kotlin.Unit;

public final class HistoryActivity extends AnimatedActivity implements View.OnClickListener {
  public final static Companion Companion = new Companion();

  public HistoryActivity() {
    super(R.layout.activity_history, AniType.FADE);
  }

  @Override
  public void initActivity(Bundle bundle) {
    findViewById(ViewIds.btn_close).setVisibility(View.INVISIBLE);
    // The lambda returns Unit.INSTANCE because the Kotlin extension expects a function returning
    // Unit.
    CommonExtensionsKt.setClickAnimationListener((ImageView) findViewById(ViewIds.btn_back), (v) -> {
      onBackPressed();
      return Unit.INSTANCE;
    });
    ((TextView) findViewById(ViewIds.tv_title)).setText(getString(R.string.title_history_point));
  }

  @Override
  public void onClick(View v) {
    // Stays -1 only when the view matches none of the five buttons, and then nothing opens; for
    // example, btn_history_3 gives position 2.
    int historyPosition = -1;
    if (Objects.equals(v, findViewById(ViewIds.btn_history_1))) {
      historyPosition = 0;
      HistoryDetailActivity.Companion.open(getMContext(), historyPosition);
      return;
    } else if (Objects.equals(v, findViewById(ViewIds.btn_history_2))) {
      historyPosition = 1;
      HistoryDetailActivity.Companion.open(getMContext(), historyPosition);
      return;
    } else if (Objects.equals(v, findViewById(ViewIds.btn_history_3))) {
      historyPosition = 2;
      HistoryDetailActivity.Companion.open(getMContext(), historyPosition);
      return;
    } else if (Objects.equals(v, findViewById(ViewIds.btn_history_4))) {
      historyPosition = 3;
      HistoryDetailActivity.Companion.open(getMContext(), historyPosition);
      return;
    } else if (Objects.equals(v, findViewById(ViewIds.btn_history_5))) {
      historyPosition = 4;
      HistoryDetailActivity.Companion.open(getMContext(), historyPosition);
      return;
    }
  }

  public final static class Companion {
    public final void open(AppCompatActivity context) {
      Intent intent = new Intent(context, HistoryActivity.class);
      // If a HistoryActivity is already in the task, the activities above it are cleared.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // The shared request code lets the caller pick out this screen's result in onActivityResult.
      context.startActivityForResult(intent, RequestCodes.INSTANCE.getREQUEST());
    }
  }
}
