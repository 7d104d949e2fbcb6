/*
 * Keeps one draft text in its own private preferences file, separate from SharedSaveUtils.
 * saveContent overwrites it asynchronously with apply, and getContent returns "" when nothing has
 * been saved.
 */
package me.www.mepai.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 编辑内容临时缓存工具类
 */
public class SpHelper {

  private static final String SP_FILE_NAME = "edit_content_cache";
  private static final String KEY_CONTENT = "key_content";
  
  
  private SharedPreferences mSp;

  
  public SpHelper(Context context) {
    mSp = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
  }
  
  public String getContent() {
    return mSp.getString(KEY_CONTENT, "");
  }
  
  public void saveContent(String content) {
    mSp.edit().putString(KEY_CONTENT, content).apply();
  }
  
}
