// Stand-in for a banner library's page view holder (not served; obfuscated name kept): makes a page's view and binds its data.
package x0;

import android.content.Context;
import android.view.View;

public interface b_2<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
