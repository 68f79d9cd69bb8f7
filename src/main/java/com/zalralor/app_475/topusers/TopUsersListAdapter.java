/*
 * List adapter that renders one leaderboard row per DataRow: rank, avatar, nickname and point
 * total. Avatars load asynchronously through the bitmap manager. A per-row avatarRetrieved flag
 * records the first successful load, so recycled views for that row skip the progress spinner.
 * Tapping a row opens that user's profile when the network is up.
 */
package com.zalralor.app_475.topusers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalralor.app_475.R;
import com.zalralor.app_475.user.UserProfile;
import com.zalralor.constants.IntentExtras;
import com.zalralor.dataaccess.BitmapManager;
import com.zalralor.framework.AbstractListAdapter;
import com.zalralor.helpers.App;
import com.zalralor.helpers.MoroToast;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.Utils;
import com.zalralor.helpers.ViewBuilder;
import com.zalralor.models.DataRow;
import com.zalralor.views.ThreadedImageView;

public class TopUsersListAdapter extends AbstractListAdapter {
    public final static String TAG = TopUsersListAdapter.class.getName();

    public TopUsersListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final DataRow row = items.get(position);
        // The flag is stored as the string "true" in the row itself, so it outlives view
        // recycling.
        final boolean avatarRetrieved = Utils.isTrue(row.getValue("avatarRetrieved"));

        View v = convertView;
        if (v == null) {
            holder = new ViewHolder();
            v = makeView(parent, holder);

        } else {
            holder = (ViewHolder) v.getTag();

            // A recycled view still holds the previous row's avatar; for an avatar that has never
            // loaded, the image is hidden and the spinner shown until imageFinished runs.
            if (!avatarRetrieved) {
                holder.avatar.setImageVisible(View.INVISIBLE);
                holder.avatar.setProgressVisibility(View.VISIBLE);
            }
        }

        // Rank is one-based: position 0 shows 1.
        ViewBuilder.rowNumberText(holder.position, String.valueOf(position + 1));

        String val = row.getValue(TopUsersModel.PROFILE_IMAGE);
        final BitmapManager.Parameters params = new BitmapManager.Parameters(val, holder.avatar.getImageView());

        // Requests a square AVATAR_MEDIUM size, matching the size passed to init in makeView.
        params.size = new Point(AVATAR_MEDIUM, AVATAR_MEDIUM);
        final ViewHolder capturedHolder = holder;

        // Runs when the load finishes; it reads params.success, so it must belong to the same
        // params object passed to loadBitmap.
        params.imageFinished = new Runnable() {
            public void run() {
                capturedHolder.avatar.setProgressVisibility(View.INVISIBLE);
                if (!params.success) {
                    // fall back to the default image
                    capturedHolder.avatar.getImageView().setImageResource(R.drawable.default_image);
                } else if (!avatarRetrieved) {
                    // Marks the row after its first successful load, so later views of it skip the
                    // spinner.
                    row.addValue("avatarRetrieved", "true");
                }
            }
        };

        bitmapMgr.loadBitmap(params);

        ViewBuilder.titleText(holder.nickname, row.getValue(TopUsersModel.NICKNAME));

        // For example, a total of 250 gives "250 " followed by the points string.
        String text = Strings.build(row.getValue(TopUsersModel.TOTAL), " ", activity.getString(R.string.points));
        ViewBuilder.infoText(holder.total, text, true);
        holder.total.setTextSize(13);
        return ViewBuilder.listViewRow(v, position);
    }

    private View makeView(ViewGroup parent, ViewHolder holder) {
        View v = mInflater.inflate(R.layout.top_users_item_row, parent, false);
        holder.nickname = (TextView) v.findViewById(R.id.nickname);
        holder.position = (TextView) v.findViewById(R.id.position);
        holder.total = (TextView) v.findViewById(R.id.total);
        holder.avatar = (ThreadedImageView) v.findViewById(R.id.thumb);

        holder.avatar.init(null, null, AVATAR_MEDIUM, AVATAR_MEDIUM, false);

        v.setTag(holder);
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (Utils.isNetworkUp()) {
            showProfile(position);
        } else {
            // When offline, the profile is not opened and a short toast is shown instead.
            MoroToast.makeText(R.string.not_available_offline, Toast.LENGTH_SHORT, 215132);
        }
    }

    private void showProfile(int position) {
        DataRow row = items.get(position);
        Intent intent = new Intent(App.get(), UserProfile.class);
        // The profile is identified by the row's device id, passed under the userId extra.
        intent.putExtra(IntentExtras.get("userId"), row.getValue(TopUsersModel.DEVICE_ID));
        activity.startActivity(intent);
    }

    private static class ViewHolder {
        TextView nickname;
        TextView total;
        TextView position;
        ThreadedImageView avatar;
    }

}
