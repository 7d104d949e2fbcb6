/*
 * Implements RichTextEditor.g_2 for a PushArticleActivity; doSomeThing boxes the index and the
 * needAdd flag and passes them with this to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import io.github.yedaxia.richeditor.RichTextEditor;

class PushArticleActivity$7 implements RichTextEditor.g_2 {
    final PushArticleActivity activity;

    PushArticleActivity$7(PushArticleActivity pushArticleActivity) {
        activity = pushArticleActivity;
    }

    public void doSomeThing(int index, boolean needAdd) {
        OmasStub.omasVoid(1157, new Object[]{this, Integer.valueOf(index), Boolean.valueOf(needAdd)});
    }
}
