/*
 * onCreate builds the avatar, nickname and detail views, then asks DataAccess for the profile URL
 * of the userId extra, with this activity as the listener. onDataReady and onDataError may arrive
 * off the UI thread, so both post their view work through a handler created with the activity. The
 * avatar loads through a BitmapManager, whose threads are cancelled in onDestroy.
 */
package com.zalralor.app_475.user;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalralor.app_475.R;
import com.zalralor.constants.IntentExtras;
import com.zalralor.dataaccess.BitmapManager;
import com.zalralor.dataaccess.DataAccess;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.helpers.MoroToast;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.ViewBuilder;
import com.zalralor.models.DataRow;

/**
 * A user's profile: avatar, nickname, rank, points and badges, loaded from the server.
 */
public class UserProfile extends AbstractActivityII implements DataAccess.OnDataListener {
    private BitmapManager bitmapMgr = new BitmapManager(getClass().getSimpleName());
    /**
     * Built while the activity is constructed on the main thread, so posted work runs on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private ImageView avatar;
    private TextView nickname, details;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        avatar = new ImageView(this);
        nickname = new TextView(this);
        details = new TextView(this);
        layout.addView(avatar);
        layout.addView(nickname);
        layout.addView(details);
        setContentView(layout);
        ViewBuilder.windowBackground(layout);
        configActionBar(getString(R.string.profile));

        String userId = getIntent().getStringExtra(IntentExtras.get("userId"));
        // The userId is URL-encoded into the query, and because the listener is this activity, the
        // answer arrives in onDataReady or onDataError.
        DataAccess.newInstance().getData(Strings.build(confMan.getValue(R.string.K_SERVER_URL), "/profile?user_id=",
                Uri.encode(userId)), "UserProfile", this);
    }

    public void onDataReady(Object data) {
        // The row is taken on the calling thread before the post; the reply must hold at least one
        // row, because get(0) throws on an empty list.
        final DataRow user = ((UserProfileModel) data).getData().get(0);
        handler.post(new Runnable() {
            public void run() {
                ViewBuilder.titleText(nickname, user.getValue(R.string.K_NICKNAME));
                // The profile_details format string receives the rank, the total and the badges,
                // in that order.
                ViewBuilder.infoText(details, getString(R.string.profile_details, user.getValue(R.string.K_RANK),
                        user.getValue(R.string.K_TOTAL), user.getValue(R.string.K_BADGES)), false);
                bitmapMgr.loadBitmap(new BitmapManager.Parameters(user.getValue(R.string.K_PROFILE_IMAGE), avatar));
            }
        });
    }

    public void onDataError(Exception e) {
        handler.post(new Runnable() {
            public void run() {
                // Only a short toast appears on failure, and the views keep whatever they showed
                // before.
                MoroToast.makeText(R.string.load_failed, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bitmapMgr.destroy();
    }
}
