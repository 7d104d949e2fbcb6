/*
 * Builds a strip of frame thumbnails for picking a video cover. The constructor lays out a leading
 * placeholder, then up to maxFrameCount frame items spread over the video's seconds, then a
 * closing placeholder. It then starts a background thread that grabs each frame through one shared
 * MediaMetadataRetriever. Every grabbed frame is JPEG-compressed, written to local storage and its
 * path remembered on the bean, so later requests read the saved file instead of seeking again.
 * createBigImageAtTime delivers the full-size frame for a chosen index to the callback and
 * refreshes the list. The bean list is shared between the UI thread and the worker thread, and
 * cancelCreateThubnail is the worker's only stop signal.
 */
package me.www.mepai.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.tools.ScreenUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.util.BitmapUtils;
import me.www.mepai.util.Dip2px;
import me.www.mepai.util.SDCardStoragePath;
import me.www.mepai.util.Tools;

public class VideoChangeCoverAdapter extends RecyclerView.Adapter
{
    private static String TAG = "hhhhhhh";
    // 是否取消生成每秒的视频frame
    public boolean cancelCreateThubnail = false;
    private Context context;
    /**
     * Opened on filePath in the constructor and used for every frame grab, from the worker thread
     * and from callers of createBigImageAtTime alike.
     */
    private MediaMetadataRetriever mMMR;
    private String filePath;
    private int time;
    /**
     * Item order: position 0 is the type 1 placeholder, the last position is the type 2
     * placeholder, and frame beans sit between them, so frame i is at position i + 1.
     */
    private List<VideoCoverBean> lists;
    /**
     * Receives each full-size frame and the all-done signal; may be null, in which case both are
     * skipped.
     */
    public VideoChangeAdapterCreateImageCallBack callBack;
    public int screenW;
    public int screenH;
    /**
     * Only used as a view to post list refreshes onto the UI thread from createBigImageAtTime;
     * when null those refreshes are skipped.
     */
    public ImageView showCover;//要显示的封面


    class VideoCoverBean
    {
        int time;//秒数
        /**
         * Thumbnail shown in the list; null until generated, which is how the worker and the click
         * handler know a frame still needs work.
         */
        Bitmap bitmap;
        int type;//0:表示普通. 1:表示第一个空类型,2:表示最后一个空类型
        String bigImageFilePath;//本地大图的保存地址
        /**
         * Frame position counted from 0, not counting the leading placeholder.
         */
        int index;
    }

    class VideoCoverHolder extends RecyclerView.ViewHolder
    {
        ImageView ivCover;

        public VideoCoverHolder(View itemView)
        {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_video_cover);
        }
    }

    /**
     * Last path segment of filePath, used as the folder name for this video's saved frames.
     */
    private String videoName;

    /**
     * The two methods run on different threads: allThubnailImageCreateSuccess on the UI thread via
     * runOnUiThread, createBigImageAtTime on whatever thread called the adapter method.
     */
    public interface VideoChangeAdapterCreateImageCallBack
    {
        void createBigImageAtTime(int timeIndex, Bitmap bit);
        void allThubnailImageCreateSuccess();
    }

    /**
     * Takes the video length in seconds and its path; the retriever is opened and the worker
     * started before this returns, while callBack and showCover are public fields assigned
     * afterwards.
     */
    public VideoChangeCoverAdapter(final Context context, int time, String filePath)
    {
        super();
        this.context = context;
        this.screenW = ScreenUtils.getScreenWidth(context);
        this.screenH = ScreenUtils.getScreenHeight(context);
        List<VideoCoverBean> lists = new ArrayList<>();
        VideoCoverBean bean = new VideoCoverBean();
        bean.type = 1;
        lists.add(bean);
        // maxFrameCount is already 15 here because field initializers run before the constructor
        // body, even though the field is declared further down.
        if (time > maxFrameCount)//超过最大帧数,按间隔取帧
        {
            // Spreads the samples over seconds 0 to time - 1: with time 30, ddd is 29/15 ≈ 1.93,
            // so i = 1 gives second 2, i = 7 gives second 14 and i = 14 gives second 28.
            double ddd = (time - 1) / (double) maxFrameCount;
            for (int i = 0; i < maxFrameCount; i++)
            {
                VideoCoverBean bbb = new VideoCoverBean();
                bbb.time = (int) Math.ceil(ddd * i);
                bbb.type = 0;
                bbb.index = i;
                lists.add(bbb);
            }
        }
        else
        {
            // Up to maxFrameCount seconds there is one frame per second; time 0 gives no frame
            // beans, only the two placeholders.
            for (int i = 0; i < time; i++)
            {
                VideoCoverBean bbb = new VideoCoverBean();
                bbb.time = i;
                bbb.type = 0;
                bbb.index = i;
                lists.add(bbb);
            }
        }
        VideoCoverBean endBean = new VideoCoverBean();
        endBean.type = 2;
        lists.add(endBean);
        this.lists = lists;
        this.time = time;
        this.filePath = filePath;
        if (Tools.NotNull(filePath))
        {
            // Keeps the text after the last slash, e.g. /sdcard/a/clip.mp4 gives clip.mp4.
            String[] pp = filePath.split("/");
            if (Tools.NotNull(pp))
            {
                int spit = pp.length;
                if (spit >= 1)
                {
                    videoName = pp[spit - 1];
                }
            }
        }
        // setDataSource throws on a path it cannot open, which aborts construction before the
        // worker starts.
        mMMR = new MediaMetadataRetriever();
        mMMR.setDataSource(filePath);
        initAllThubnailImage();
    }

    // 视频帧的最大数量
    private int maxFrameCount = 15;

    /**
     * Builds the path relative to VIDEO_FRAME_IMAGE_PATH, keyed by the bean's second: second 5 of
     * clip.mp4 maps to clip.mp4/5.jpeg, or VideoFrame/5.jpeg when no video name was found. A null
     * bean yields an empty string.
     */
    private String bigImageSavePath(VideoCoverBean bean)
    {
        String contentStr = "";
        if (Tools.NotNull(bean))
        {
            if (Tools.NotNull(videoName))
            {
                contentStr = videoName + "/" + bean.time + ".jpeg";
            }
            else
            {
                contentStr = "VideoFrame/" + bean.time + ".jpeg";
            }
        }
        return contentStr;
    }

    // 压缩bitmap
    private Bitmap compressBitmap(Bitmap image, long maxSize)
    {
        Bitmap bit = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Re-encodes, stepping quality down by 10 per pass, until the encoded size in whole KB
        // (integer division by 1024) no longer exceeds maxSize; callers pass 2 * 1024, i.e. 2048
        // KB.
        while (baos.toByteArray().length / 1024 > maxSize)
        {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        // Decodes the compressed JPEG bytes into a new Bitmap, which carries the compression loss
        // but keeps the original dimensions.
        bit = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
        return bit;
    }

    /**
     * Returns a frame for the bean, preferring a previously saved file over a new seek. The frame
     * is always compressed and saved; with isSave true the compressed copy is scaled to thumbnail
     * size and returned, with false the uncompressed frame is returned. Any exception yields null.
     */
    private Bitmap createThumbnailAtTime(String filePath, VideoCoverBean coverBean, boolean isSave)
    {
        try
        {
            String imageName = bigImageSavePath(coverBean);
            Bitmap bitmap = null;
            if (Tools.NotNull(imageName))
            {
                String saveImageFilePath = SDCardStoragePath.VIDEO_FRAME_IMAGE_PATH + imageName;
                File ppp = new File(saveImageFilePath);
                if (ppp.exists())
                {
                    bitmap = BitmapFactory.decodeFile(SDCardStoragePath.VIDEO_FRAME_IMAGE_PATH + imageName);
                }
            }
            if (bitmap == null)
            {
                // Seconds become microseconds; OPTION_CLOSEST_SYNC picks the nearest sync frame,
                // so the image can differ from the exact second.
                bitmap = mMMR.getFrameAtTime((long) coverBean.time * 1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            }
            if (bitmap != null)
            {
                Bitmap resultBit = null;
                resultBit = compressBitmap(bitmap, 2 * 1024);
                if (resultBit != null)
                {
                    // Saving records bigImageFilePath on the bean, which createBigImageAtTime
                    // later reads instead of seeking.
                    saveImageToLocal(coverBean, resultBit);
                }
                if (isSave)
                {
                    if (resultBit != null)
                    {
                        resultBit = scaleThumbnailBitmap(resultBit);
                    }
                    if (resultBit != null)
                    {
                        return resultBit;
                    }
                    else
                    {
                        // Falls back to the unscaled frame when compression or scaling gave null.
                        return bitmap;
                    }
                }
                return bitmap;
            }
        }
        catch (Exception e)
        {
        }
        return null;
    }
    
    /**
     * Takes a 0-based frame index, finds the matching bean, gets its full-size frame from the
     * saved file or the retriever, and hands it to callBack. It returns null in every case, so
     * callers get the image only through the callback, and it runs on the calling thread.
     */
    public Bitmap createBigImageAtTime(int index)
    {
        int beanIndex = index;
        // An index equal to maxFrameCount is clamped to the last frame, index 14 with the default
        // 15.
        if (index == maxFrameCount)
        {
            beanIndex = index - 1;
        }
        VideoCoverBean bean = null;
        boolean isReduceSize = true;
        if (Tools.NotNull(lists))
        {
            int count = lists.size();
            // Frame i lives at position i + 1 because of the leading placeholder; if that position
            // holds a placeholder, the item before it is used. With time 10 and index 10, position
            // 11 is the closing placeholder, so position 10 (second 9) is chosen.
            if (count > beanIndex + 1)
            {
                bean = lists.get(beanIndex + 1);
                if (bean.type != 0)
                {
                    bean = lists.get(beanIndex);
                }
            }
        }

        if (bean != null)
        {
            Bitmap resultBit = null;
            // Seeks to the bean's time in seconds, so time 5 is 5,000,000 µs.
            long ss = (long) bean.time *  1000000;
            // A saved path whose file is gone leaves resultBit null, so nothing is delivered; only
            // a bean with no saved path triggers a fresh seek.
            if (Tools.NotNull(bean.bigImageFilePath))
            {
                File file = new File(bean.bigImageFilePath);
                if (file.exists())
                {
                    resultBit = BitmapFactory.decodeFile(bean.bigImageFilePath);;
                    if (resultBit != null)
                    {
                        isReduceSize = false;//本地保存的图已经压缩过了,不再压缩
                    }
                }
            }
            else
            {
                resultBit = mMMR.getFrameAtTime(ss, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            }
            if (resultBit != null)
            {
                if (isReduceSize)
                {
                    resultBit = compressBitmap(resultBit, 2 * 1024);
                }
                if (resultBit != null)
                {
                    // Writes the file again and refreshes bigImageFilePath, even for a bitmap that
                    // was just read from that file.
                    saveImageToLocal(bean, resultBit);
                    // A bean the worker has not reached yet gets its thumbnail here; the refresh
                    // is posted through showCover because this method may run off the UI thread.
                    if (bean.bitmap == null)
                    {
                        bean.bitmap = scaleThumbnailBitmap(resultBit);
                        if (showCover != null)
                        {
                            showCover.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                    if (callBack != null)
                    {
                        // Passes the caller's original index, not the clamped beanIndex, together
                        // with the full-size bitmap.
                        callBack.createBigImageAtTime(index, resultBit);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Scales by the larger of the two ratios so the shorter side becomes 100dp and the aspect
     * ratio is kept: if 100dp is 300px, a 1920x1080 frame gets scale 300/1080 ≈ 0.278 and becomes
     * 533x300.
     */
    private Bitmap scaleThumbnailBitmap(Bitmap resultBit)
    {
        if (resultBit != null)
        {
            int width = resultBit.getWidth();
            int height = resultBit.getHeight();
            double thubnailImageSize = Dip2px.dpToPx(100);
            double widthS = thubnailImageSize / width;
            double heightS = thubnailImageSize / height;
            double scale = Math.max(widthS, heightS);
            double scaleW = width * scale;
            double scaleH = height * scale;
            if (scaleW > 0 && scaleH > 0)
            {
                resultBit = Bitmap.createScaledBitmap(resultBit, (int) scaleW, (int) scaleH, false);
            }
        }
        return resultBit;
    }

    /**
     * Entry point for the worker and the click handler; it always saves and scales to thumbnail
     * size.
     */
    public Bitmap createThumbnailAtTime(VideoCoverBean video)
    {
        return createThumbnailAtTime(filePath, video, true);
    }

    /**
     * Overwrites bigImageFilePath with whatever saveVideoFrameImage returns for this bean's
     * relative name; skipped when Tools.NotNull rejects either argument.
     */
    private void saveImageToLocal(VideoCoverBean bean, Bitmap bit)
    {
        if (Tools.NotNull(bean) && Tools.NotNull(bit))
        {
            bean.bigImageFilePath = BitmapUtils.saveVideoFrameImage(bigImageSavePath(bean), bit);
        }
    }

    @Override
    public int getItemCount()
    {
        if (lists != null)
        {
            return lists.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Item types double as view types: 0 for frames, 1 and 2 for the placeholders.
        if (lists != null)
        {
            return lists.get(position).type;
        }
        return 1;
    }

    /**
     * Fills thumbnails on a new thread, one bean at a time in list order, skipping placeholders
     * and beans that already have a bitmap. The flag is checked before each bean, so cancelling
     * stops only after the current frame finishes. The refresh and completion callback run only if
     * not cancelled and only when context is an Activity.
     */
    public void initAllThubnailImage()
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                for (int i = 0; i < lists.size(); i++)
                {
                    if (cancelCreateThubnail)
                    {
                        break;
                    }
                    VideoCoverBean bean = lists.get(i);
                    if (bean.bitmap == null && bean.type == 0)
                    {
                        // Written on the worker thread and read by onBindViewHolder on the UI
                        // thread; rows show it after the final notifyDataSetChanged or another
                        // rebind.
                        bean.bitmap = createThumbnailAtTime(bean);
                    }
                }
                if (!cancelCreateThubnail)
                {
                    if ((context instanceof Activity))
                    {
                        ((Activity) context).runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                notifyDataSetChanged();
                                if (callBack != null)
                                {
                                    callBack.allThubnailImageCreateSuccess();
                                }
                            }
                        });
                    }
                }
            }
        }).start();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        int type = getItemViewType(position);
        // Types 1 and 2 show no image and are sized to half the screen width by 100dp.
        if (type != 0)
        {
            VideoCoverHolder videoCoverHolder = (VideoCoverHolder) holder;
            ViewGroup.LayoutParams layoutParams = videoCoverHolder.ivCover.getLayoutParams();
            int scw = screenW;
            layoutParams.width = scw / 2;
            layoutParams.height = Dip2px.dpToPx(100);
        }
        else
        {
            final VideoCoverHolder videoCoverHolder = (VideoCoverHolder) holder;
            final VideoCoverBean bean = lists.get(position);
            if (bean.bitmap != null)
            {
                videoCoverHolder.ivCover.setImageBitmap(bean.bitmap);
            }
            else
            {
                // Clears any image left from a recycled view and lets a tap generate the missing
                // thumbnail.
                videoCoverHolder.ivCover.setImageBitmap(null);
                videoCoverHolder.ivCover.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Runs on the UI thread, so the tap blocks until the frame is grabbed,
                        // compressed, saved and scaled.
                        Bitmap bbb = createThumbnailAtTime(bean);
                        if (bbb != null)
                        {
                            bean.bitmap = bbb;
                            videoCoverHolder.ivCover.setImageBitmap(bbb);
                        }
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View inflate = null;
        // Every view type uses the same item layout; onBindViewHolder tells placeholders and
        // frames apart.
        inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_change_cover_item, parent, false);
        VideoCoverHolder holder = new VideoCoverHolder(inflate);
        return holder;
    }
}
