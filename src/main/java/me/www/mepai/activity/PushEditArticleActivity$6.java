/*
 * Receives the rich editor's focus report for lastFocusIndex. The int is autoboxed by the Object
 * array, while the flag is boxed explicitly, and both are forwarded to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import io.github.yedaxia.richeditor.RichTextEditor;

class PushEditArticleActivity$6 implements RichTextEditor.g_2 {
    final PushEditArticleActivity this$0;

    PushEditArticleActivity$6(PushEditArticleActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void doSomeThing(int lastFocusIndex, boolean hasFocus) {
        OmasStub.omasVoid(2735,new Object[]{this, lastFocusIndex, Boolean.valueOf(hasFocus)});
    }
}
