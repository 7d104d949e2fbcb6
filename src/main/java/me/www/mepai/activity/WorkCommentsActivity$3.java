/*
 * Click listener that captures a WorkCommentsActivity and a content string when built; onClick
 * passes only itself and the view, so the string is reached through its field.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class WorkCommentsActivity$3 implements View.OnClickListener {
    final WorkCommentsActivity this$0;
    final String val$content;

    WorkCommentsActivity$3(WorkCommentsActivity workcommentsactivity, String content) {
        this$0 = workcommentsactivity;
        val$content = content;
    }

    public void onClick(View view) {
        OmasStub.omasVoid(774, new Object[]{this, view});
    }
}
