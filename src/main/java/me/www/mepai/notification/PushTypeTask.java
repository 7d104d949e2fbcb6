/*
 * Saves the type and parameter of a tapped push into shared preferences under msg_type and
 * msg_type_param, clearing both keys first.
 */
package me.www.mepai.notification;

import android.content.Context;
import android.os.AsyncTask;

import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.Tools;

/**
 * 友盟设置pushType的异步任务
 */
public class PushTypeTask extends AsyncTask<Void,Integer,Integer>{
  private Context context;
  private int type;
  private String param;
  public PushTypeTask(Context context, int type, String param) {
    this.context = context;
    this.type = type;
    this.param = param;
  }

  @Override
  protected void onPreExecute() {
    // This runs on the calling thread inside execute(), before the background step writes the new
    // values, so both keys are reset to -1 and empty first.
    SharedSaveUtils.getInstance(context).setInt("msg_type",-1);
    SharedSaveUtils.getInstance(context).setString("msg_type_param","");
  }

  @Override
  protected Integer doInBackground(Void... v) {
    SharedSaveUtils.getInstance(context).setInt("msg_type",type);
    SharedSaveUtils.getInstance(context)
        .setString("msg_type_param",Tools.isEmpty(param) ? "":param);
    return null;
  }

  @Override
  protected void onPostExecute(Integer integer) {

  }
}
