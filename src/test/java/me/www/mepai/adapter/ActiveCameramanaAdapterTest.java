package me.www.mepai.adapter;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.entity.TagUsersBean;

import static org.junit.Assert.assertEquals;

/** A tag's photographers (ActiveCameramanaAdapter): following one row. */
@RunWith(RobolectricTestRunner.class)
public class ActiveCameramanaAdapterTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void followingARowStopsThatRowsSpinnerNotTheLastBoundRows() throws Exception {
        server.loginNew(1);
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        final List<TagUsersBean.UserBean> users = new Gson().fromJson("[{\"id\":\"2\",\"is_followed\":0,\"works\":[]},{\"id\":\"3\",\"is_followed\":0,\"works\":[]}]",
                new TypeToken<List<TagUsersBean.UserBean>>() {
                }.getType());
        ActiveCameramanaAdapter adapter = new ActiveCameramanaAdapter(activity, users, false);
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        RecyclerView.ViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);
        View follow = first.itemView.findViewById(R.id.iv_active_item_add);
        follow.performClick();
        assertEquals(View.VISIBLE, follow.findViewById(R.id.image_view_loading).getVisibility());
        ServerRule.await(() -> users.get(0).is_followed == 1);
        assertEquals(View.INVISIBLE, follow.findViewById(R.id.image_view_loading).getVisibility());
    }
}
