/*
 * Builds a share picture and saves it as a JPEG. The intent supplies an image URL, an optional
 * cover resource and an output path. loadUrl shows the image through Glide and, on the IO
 * dispatcher, fetches it at full size and blurs it into the background. After a short pause it
 * captures the image area, with the cover and the clock and date text, writes it to outFile and
 * finishes. All asynchronous work runs in coroutineScope, which onDestroy cancels.
 */
package account

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.device.StorageUtils
import app.mine.util.ViewCapture
import app.ui.input.BlurHelper
import app.ui.input.DateFormatter
import app.ui.input.ToastUtils
import app.ui.list.BaseActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 生成图片的Activity，生成完毕后会保存到本地。
 * 传入 全路径保存地址、底图地址 即可。
 */
class BuildSharePictureActivity : BaseActivity() {

    /** 图片域 */
    private lateinit var imageRootView: View

    /** 背景图像 */
    private lateinit var bgImageView: ImageView

    /** 图片 */
    private lateinit var pictureImageView: ImageView

    /** 图片蒙版 */
    private lateinit var pictureCoverImageView: ImageView

    /** 加载图像 */
    private lateinit var lottieAnimationView: LottieAnimationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取传递进来的 Picture连接
        url = intent.getStringExtra("intentKeyUrl")
        // The default is 0, so a missing extra leaves the cover view untouched, because only
        // positive ids are applied below.
        coverResId = intent.getIntExtra("intentKeyCover", 0)
        // 生成的图片 输出地址
        val pictureOutFilePath = intent.getStringExtra("intentKeyOutFilePath")
        // With no output path, a fixed file name in the cache directory is used, so each run
        // overwrites the previous result.
        outFile = File(pictureOutFilePath ?: "${StorageUtils.getCacheDirPath(this)}/sharePictureTemp.jpg")

        //取控件
        bgImageView = findViewById(R.id.bgView)
        pictureImageView = findViewById(R.id.pictureView)
        pictureCoverImageView = findViewById(R.id.pictureCoverView)

        if (coverResId > 0) {
            pictureCoverImageView.setImageResource(coverResId)
        }

        imageRootView = findViewById(R.id.imageLayout)

        //加载动画
        lottieAnimationView = findViewById(R.id.lottieAnimationView)
        lottieAnimationView.apply {
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
            setAnimation(R.raw.json_loading)
            playAnimation()
        }

        //设置文字
        val textClock: TextView = findViewById(R.id.textClock)
        val textDate: TextView = findViewById(R.id.textDate)
        val formatClock = DateFormatter.format("")
        val formatDate = DateFormatter.format("")
        val weekdayName = DateFormatter.getWeekdayName()
        textClock.text = formatClock
        textDate.text = "$weekdayName $formatDate"

        //加载
        if (url == null) {
            // Without a URL the activity ends at once, and the result carries no path because a
            // null bitmap never compresses.
            callbackResult(null)
        } else {
            loadUrl(url!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lottieAnimationView.cancelAnimation()
        // Cancelling the scope stops a pending fetch, delay or capture, so none of them touches
        // views or the result after destruction.
        coroutineScope.cancel()
    }


    private var url: String? = null

    /** 背景View 覆盖物。 */
    private var coverResId: Int = 0

    /** 输出文件 */
    private lateinit var outFile: File

    /** 回调结果 */
    private fun callbackResult(bitmap: Bitmap? = null) {
        coroutineScope.launch {
            val boolean = withContext(Dispatchers.IO) {
                val fos = FileOutputStream(outFile)
                // A null bitmap yields false, but the stream has already been opened, so outFile
                // is still created or truncated.
                val boolean = bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos) ?: false
                fos.flush()
                fos.close()
                boolean
            }
            val intent = Intent()
            // The path extra is added only when compression succeeded, so a result without it
            // means no picture was written.
            if (boolean) {
                intent.putExtra("intentKeyOutFilePath", outFile.path)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /** 加载图片 */
    private fun loadUrl(url: String) {
        val imageView = pictureImageView
        // This load only displays the picture; the blocking load below fetches a separate
        // original-size bitmap for the blurred background.
        Glide.with(imageView)
            .load(url)
            .into(imageView)

        coroutineScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    val get = Glide.with(pictureImageView.context)
                        .asBitmap()
                        .load(url)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                    // Any exception from the fetch or the blur is caught and turned into null,
                    // which the failure branch below handles.
                    val bitmap = BlurHelper.blur(bgImageView.context, get, 25, false)
                    bitmap
                } catch (e: Exception) {
                    null
                }
            }

            //加载图片失败，回调
            if (null == bitmap) {
                // The activity finishes here without calling setResult, so the caller receives the
                // default result and no path.
                ToastUtils.showOnUiThreadRes(pictureImageView.context, R.string.tip_loading_image_fail)
                finish()
                return@launch
            }

            // 放到控件
            bgImageView.setImageBitmap(bitmap)

            // The pause gives the views time to draw the new background before capture; the
            // foreground Glide load is not awaited.
            delay(300)

            //生成图片
            val boolean = withContext(Dispatchers.IO) {
                // The capture covers the whole image layout, including picture, cover and text; a
                // null capture yields false and no path extra.
                val imageBitmap = ViewCapture.capture(imageRootView)
                val fos = FileOutputStream(outFile)
                val boolean = imageBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos) ?: false
                fos.flush()
                fos.close()
                boolean
            }

            //结果回调
            val intent = Intent()
            if (boolean) {
                intent.putExtra("intentKeyOutFilePath", outFile.path)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /** 协程作用域 */
    private val coroutineScope = MainScope()

    override fun getLayoutResId(): Int {
        return R.layout.activity_build_share_picture
    }

    override fun isFullscreen(): Boolean {
        return false
    }

    override fun supportsNotch(): Boolean {
        return false
    }

}
