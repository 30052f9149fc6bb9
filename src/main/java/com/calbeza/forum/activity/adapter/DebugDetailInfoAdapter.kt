/*
 * Shows DebugBean entries as name and value rows, with an optional copy-to-clipboard card and an
 * optional QR code image. setData swaps the list and rebinds everything. onBindViewHolder then
 * picks the horizontal plain-value layout or the card-plus-copy layout from isHasCopy. When
 * codeImg is non-empty, createQRcodeImage encodes it with ZXing's QRCodeWriter into a BitMatrix,
 * turns that into a row-major ARGB pixel array and sets the resulting Bitmap on the row's
 * ImageView.
 */
package com.calbeza.forum.activity.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.calbeza.forum.R
import com.calbeza.forum.entity.DebugBean
import com.miterix.utilslibrary.DeviceUtils

import java.util.Hashtable

class DebugDetailInfoAdapter(private val mContext: Context) : RecyclerView.Adapter<ViewHolder>() {

    private var list: List<DebugBean>? = null

    fun setData(list: List<DebugBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * A null list yields zero rows, so onBindViewHolder is not reached before setData.
     */
    override fun getItemCount(): Int = if (null != list) list!!.size else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemHold(LayoutInflater.from(mContext).inflate(R.layout.item_debug_info_detail, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean: DebugBean? = list?.get(position)
        val hold: ItemHold = holder as ItemHold
        hold.typeName.text = bean?.typeName
        // A null bean or null isHasCopy counts as false and takes the plain-value branch.
        if (bean?.isHasCopy ?: false) {
            hold.typeValueV.text = bean?.typeValue
            hold.card.visibility = View.VISIBLE
            hold.typeValueH.visibility = View.GONE
            hold.copy.visibility = View.VISIBLE
            // The clip is copied with a null label, and a null typeValue is copied as an empty
            // string before a short confirmation toast.
            hold.copy.setOnClickListener {
                val cmb = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText(null, bean?.typeValue ?: ""))
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Hiding the card and copy views here is needed because a recycled holder may still
            // show them from a copy-enabled row.
            hold.typeValueH.text = bean?.typeValue
            hold.typeValueH.visibility = View.VISIBLE
            hold.card.visibility = View.GONE
            hold.copy.visibility = View.GONE
        }
        // The QR image is drawn only when codeImg is non-empty. Otherwise img is cleared here.
        if (!TextUtils.isEmpty(bean?.codeImg)) {
            createQRcodeImage(bean?.codeImg, hold.img)
        } else {
            hold.img.setImageDrawable(null)
        }
    }

    /**
     * Runs on the calling thread during binding, and a WriterException is only printed, which
     * leaves iv as it was.
     */
    fun createQRcodeImage(url: String?, iv: ImageView) {
        try {
            // Both sides come from the same 200dp value, so the image is square, and if dp2px
            // returned 600 the buffer would hold 360000 ints.
            val W: Int = DeviceUtils.dp2px(mContext, 200f)
            val H: Int = DeviceUtils.dp2px(mContext, 200f)
            // A null or empty url returns before encoding, so iv keeps whatever it showed before.
            if (url == null || "" == url || url.length < 1) {
                return
            }
            val hints: Hashtable<EncodeHintType, String> = Hashtable()
            // The UTF-8 character set hint lets non-ASCII text be encoded.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8")
            // 图像数据转换，使用了矩阵转换
            val bitMatrix: BitMatrix = QRCodeWriter().encode(
                    url,
                    BarcodeFormat.QR_CODE, W, H, hints
            )
            // The pixel array is row-major with index y*W+x, so with W = 600 the module at x = 5,
            // y = 2 lands at 1205.
            val pixels = IntArray(W * H)
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个循环是图片横列扫描的结果
            var y: Int = 0
            while (y < H) {
                var x: Int = 0
                while (x < W) {
                    if (bitMatrix.get(x, y))
                        // In ARGB, -0x1000000 is 0xFF000000 (opaque black) for set modules and
                        // -0x1 is 0xFFFFFFFF (opaque white) for the rest.
                        pixels[y * W + x] = -0x1000000
                    else
                        pixels[y * W + x] = -0x1
                    x++
                }
                y++
            }

            val bitmap: Bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888)
            // A stride of W matches the row-major layout that the loops filled in.
            bitmap.setPixels(pixels, 0, W, 0, 0, W, H)

            iv.setImageBitmap(bitmap)

        } catch (e: WriterException) {

            e.printStackTrace()
        }
    }


    inner class ItemHold : ViewHolder {

        var typeName: TextView
        var typeValueH: TextView
        var card: CardView
        var typeValueV: TextView
        var copy: TextView
        var img: ImageView

        constructor(itemView: View) : super(itemView) {
            typeName = itemView.findViewById(R.id.des_debug_info_item)
            typeValueH = itemView.findViewById(R.id.value_debug_info_item)
            card = itemView.findViewById(R.id.card_debug_info_item)
            typeValueV = itemView.findViewById(R.id.name_debug_info_item)
            copy = itemView.findViewById(R.id.copy_debug_info_item)
            img = itemView.findViewById(R.id.codeIv_debug_info_item)
        }
    }

}
